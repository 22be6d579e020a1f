package com.torrorex.photo.privacylib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.ImageItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.PrefUtils;
import com.torrorex.photo.privacylib.util.StringUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Resetting the PIN by picking the photos hidden in the vault among blurred gallery photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PwdResetActivityTest {

    private PwdResetActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        List<MediaRecord> photos = StringUtils2.loadMedia(context, null, false);
        for (MediaRecord photo : photos.subList(0, 2)) {
            FileConstants.hide(context, photo, PrefUtils.getPrivacyPhotoDir(context));
            PhotoRepository.addRecord(PhotoRepository.KIND_HIDDEN, photo);
        }
        activity = Robolectric.buildActivity(PwdResetActivity.class).setup().visible().get();
        GridView grid = (GridView) activity.findViewById(ResourceIds.Id.gridView);
        for (long end = System.currentTimeMillis() + 10000; grid.getAdapter() == null; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("the quiz did not load");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.selectedCount);
        assertEquals(12, activity.imageItems.size());
    }

    /** Taps the photos of the quiz whose correct flag is the one given, at most count of them. */
    private void pick(boolean correct, int count) {
        GridView grid = (GridView) activity.findViewById(ResourceIds.Id.gridView);
        for (int i = 0; i < activity.imageItems.size() && count > 0; i++) {
            ImageItem item = activity.imageItems.get(i);
            if (item.correct == correct) {
                grid.getChildAt(i - grid.getFirstVisiblePosition()).performClick();
                assertTrue(item.checked);
                count--;
            }
        }
    }

    @Test
    public void theHiddenPhotosLeadToANewPin() {
        pick(true, 2);
        activity.findViewById(ResourceIds.Id.btn_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("start_lock_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPicksCountAgainstTheDailyTries() {
        pick(true, 1);
        pick(false, 1);
        activity.findViewById(ResourceIds.Id.btn_sure).performClick();
        assertEquals("Wrong photos, 9 tries left today", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PrefUtils.getResetCount(activity));
        assertFalse(activity.isFinishing());

        // The tenth wrong answer of the day closes the quiz.
        PrefUtils.setResetCount(activity, 9);
        activity.findViewById(ResourceIds.Id.btn_sure).performClick();
        assertEquals("Too many wrong tries today, try again tomorrow", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
