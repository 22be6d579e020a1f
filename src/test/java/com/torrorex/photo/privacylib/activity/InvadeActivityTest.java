package com.torrorex.photo.privacylib.activity;

import static com.torrorex.photo.privacylib.activity.PrivacyActivityTest.items;
import static com.torrorex.photo.privacylib.activity.PrivacyActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.util.PrivateDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The intruder photos: a tap shows one in the viewer, and the list can be emptied. */
@RunWith(RobolectricTestRunner.class)
public class InvadeActivityTest {

    @Test
    public void aTapShowsThePhotoAndEmptyDeletesThemAll() throws Exception {
        Host.start();
        File dir = new File(PrivateDirs.getInvadePhotoDir(RuntimeEnvironment.getApplication()));
        File sample = new File(android.os.Environment.getExternalStorageDirectory(), "Download/sea.jpg");
        Files.copy(sample.toPath(), new File(dir, "IMG_1.jpg").toPath());
        Files.copy(sample.toPath(), new File(dir, "IMG_2.jpg").toPath());

        InvadeActivity activity = Robolectric.buildActivity(InvadeActivity.class).setup().visible().get();
        GridView grid = (GridView) activity.findViewById(ResourceIds.Id.invade_gridview);
        assertEquals(2, items(grid));
        View second = grid.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("privacy_type", -1));
        assertEquals(1, viewer.getIntExtra("position", -1));
        // The viewer only shows intruder photos: turning to portrait keeps its restore and delete bar away.
        MediaPagerActivity pager = Robolectric.buildActivity(MediaPagerActivity.class, viewer).setup().get();
        pager.onConfigurationChanged(pager.getResources().getConfiguration());
        assertEquals(View.GONE, pager.findViewById(ResourceIds.Id.layout_tooler).getVisibility());

        activity.findViewById(ResourceIds.Id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.tv_del).performClick();
        waitUntil(() -> activity.findViewById(ResourceIds.Id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, dir.listFiles().length);
    }
}
