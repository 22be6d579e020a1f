package com.torrorex.photo.privacylib.activity;

import static com.torrorex.photo.privacylib.activity.PrivacyActivityTest.drag;
import static com.torrorex.photo.privacylib.activity.PrivacyActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.data.PhotoRepository;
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

import java.io.File;

/** The recycle bin: photos deleted from the gallery wait there 7 days and can be restored. */
@RunWith(RobolectricTestRunner.class)
public class RecycleActivityTest {

    private Context context;
    private MediaRecord photo;

    @Before
    public void setUp() throws Exception {
        Host.start();
        context = RuntimeEnvironment.getApplication();
        photo = StringUtils2.loadMedia(context, null, false).get(0);
    }

    /** What the gallery's delete hands over (MediaStoreUtils.addToPrivacy). */
    private MediaRecord deleteFromGallery() {
        MediaRecord record = new MediaRecord();
        record.recordId = photo.recordId;
        record.path = photo.path;
        record.title = photo.title;
        record.type = MediaRecord.TYPE_PHOTO;
        assertNotNull(PhotoRepository.insertRecord(context, record));
        return record;
    }

    @Test
    public void aGalleryDeleteWaitsSevenDaysInTheBinAndRestores() throws Exception {
        MediaRecord deleted = deleteFromGallery();
        assertFalse(new File(photo.path).exists());
        assertTrue(StringUtils2.loadMedia(context, null, false).stream().noneMatch(r -> r.path.equals(photo.path)));

        RecycleActivity bin = Robolectric.buildActivity(RecycleActivity.class).setup().visible().get();
        GridView grid = (GridView) bin.findViewById(ResourceIds.Id.recycle_gridview);
        waitUntil(() -> bin.allPhotos.size() == 1 && grid.getChildCount() > 0);
        assertEquals("7 days left", ((TextView) grid.getChildAt(0).findViewById(ResourceIds.Id.item_tv_size)).getText().toString());

        drag(grid, 0, 0);
        assertTrue(bin.allPhotos.get(0).checked);
        bin.findViewById(ResourceIds.Id.layout_reduction).performClick();
        // The empty layout shows once the restore has finished.
        waitUntil(() -> bin.findViewById(ResourceIds.Id.layout_empty).isShown());
        assertTrue(bin.allPhotos.isEmpty());
        assertTrue(new File(photo.path).isFile());
        assertTrue(StringUtils2.loadMedia(context, null, false).stream().anyMatch(r -> r.path.equals(photo.path)));
        assertTrue(PhotoRepository.loadRecycled(context).isEmpty());
        assertNotNull(deleted.displayName);
    }

    @Test
    public void recordsOlderThanSevenDaysAreRemovedOnOpen() throws Exception {
        FileConstants.hide(context, photo, PrefUtils.getPublicPrivacyPhotoDir(context));
        photo.recycleTime = System.currentTimeMillis() - 8 * 24 * 3600 * 1000L;
        PhotoRepository.addRecord(PhotoRepository.KIND_RECYCLED, photo);

        RecycleActivity bin = Robolectric.buildActivity(RecycleActivity.class).setup().visible().get();
        waitUntil(() -> PhotoRepository.loadRecycled(context).isEmpty());
        assertTrue(bin.allPhotos.isEmpty());
        assertFalse(new File(photo.displayName).exists());
        assertEquals(View.VISIBLE, bin.findViewById(ResourceIds.Id.layout_empty).getVisibility());
    }
}
