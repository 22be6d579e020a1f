package com.torrorex.photo.collagewiz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.view.CollageForeImageView;
import com.torrorex.photo.collagewiz.view.gestureview.CollageGestureImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The collage screen: photos laid into a template's cells, other templates and tabs, saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The album page's intent with the first sample photos, as AlbumBottomBar builds it. */
    static CollageActivity open(int photos) throws InterruptedException {
        ArrayList<String> paths = new ArrayList<String>();
        for (String name : new String[]{"flower.jpg", "sand.jpg", "sea.jpg", "Camera/IMG_20240105_091500.jpg"}) {
            File file = new File(android.os.Environment.getExternalStorageDirectory(),
                    name.startsWith("Camera") ? "DCIM/" + name : "Download/" + name);
            if (paths.size() < photos) {
                paths.add(file.getAbsolutePath());
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putStringArrayListExtra("select_picture_path", paths);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().visible()
                .windowFocusChanged(true).get();
        waitUntil(() -> activity.canvasRoot.getChildCount() == photos + 1);
        return activity;
    }

    @Test
    public void threePhotosFillTheThreeCellsOfTheTemplate() throws Exception {
        CollageActivity activity = open(3);
        for (int i = 0; i < 3; i++) {
            CollageGestureImageView cell = (CollageGestureImageView) activity.canvasRoot.getChildAt(i);
            assertNotNull(cell.getDrawingBmp());
            assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
        }
        assertTrue(activity.canvasRoot.getChildAt(3) instanceof CollageForeImageView);
    }

    @Test
    public void anotherTemplateOrTabLaysThePhotosOutAgain() throws Exception {
        CollageActivity activity = open(2);
        FrameLayout.LayoutParams before = (FrameLayout.LayoutParams) activity.canvasRoot.getChildAt(1).getLayoutParams();
        int beforeTop = before.topMargin;
        int beforeLeft = before.leftMargin;
        // The strip: "more" first, then the two templates for two photos; the second one stacks them.
        RecyclerView strip = (RecyclerView) activity.findViewById(R2.Id.recyclerView);
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout.LayoutParams after = (FrameLayout.LayoutParams) activity.canvasRoot.getChildAt(1).getLayoutParams();
        assertTrue(beforeTop != after.topMargin || beforeLeft != after.leftMargin);

        // The creative tab brings its own (portrait) template.
        int squareWidth = activity.canvasRoot.getLayoutParams().width;
        activity.findViewById(R2.Id.fragment_chuangyi).performClick();
        waitUntil(() -> activity.canvasRoot.getLayoutParams().width < squareWidth);
        assertEquals(3, activity.canvasRoot.getChildCount());
    }

    @Test
    public void aPhotoMovesInItsCellAndATapOpensItsPopup() throws Exception {
        CollageActivity activity = open(2);
        CollageGestureImageView cell = (CollageGestureImageView) activity.canvasRoot.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The landscape photo is wider than its tall cell: a drag to the left moves it.
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 60, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 60, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 20, 60, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 20, 60, 0));
        assertTrue(cell.getLastMoveX() < 0);
        assertEquals(0f, cell.getLastMoveY(), 0f);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
    }

    @Test
    public void savingWritesThePictureAndOpensSharing() throws Exception {
        CollageActivity activity = open(2);
        activity.findViewById(R2.Id.save_button).performClick();
        waitUntil(activity::isFinishing);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareCollageActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("collage_pic_saved_path");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(activity.canvasRoot.getWidth(), saved.getWidth());
        assertEquals(share.getIntExtra("thumbnail_height", 0), saved.getHeight());
    }

    @Test
    public void withoutATemplateForThePhotosTheScreenCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putStringArrayListExtra("select_picture_path", new ArrayList<String>(Arrays.asList("/sdcard/Download/sea.jpg")));
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().visible()
                .windowFocusChanged(true).get();
        waitUntil(activity::isFinishing);
        assertEquals("The templates could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPhotosTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putStringArrayListExtra("select_picture_path", new ArrayList<String>());
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
