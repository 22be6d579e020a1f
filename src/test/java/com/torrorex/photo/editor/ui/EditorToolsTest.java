package com.torrorex.photo.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Photo editor, part 2: beautify, brush, mosaic and light, started as the photo page starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    private Uri picture;

    @Before
    public void setUp() throws Exception {
        Host.start();
        picture = EditPictures.quarterPicture();
    }

    private static Bitmap saved(Intent share) {
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        return BitmapFactory.decodeFile(share.getStringExtra(ShareActivity.EXTRA_SHARE_URL));
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static int brightness(int color) {
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    @Test
    public void beautifySavesALighterPictureAndHoldShowsTheOriginal() throws Exception {
        final SkinActivity skin = EditPictures.start(SkinActivity.class, picture);
        idleUntil(() -> skin.processedBitmap != null && !skin.processing);
        assertEquals(5, ((SeekBar) skin.findViewById(R.id.bar_whitening)).getProgress());

        View compare = skin.findViewById(R.id.tv_compare);
        long t = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(skin.originalBitmap, ((BitmapDrawable) skin.photoView.getDrawable()).getBitmap());
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(skin.processedBitmap, ((BitmapDrawable) skin.photoView.getDrawable()).getBitmap());

        skin.findViewById(R.id.btn_ok).performClick();
        Bitmap result = saved(EditPictures.awaitStarted(skin));
        assertTrue(brightness(result.getPixel(120, 90)) > brightness(Color.BLUE) + 60);
        assertTrue(brightness(result.getPixel(20, 20)) > brightness(Color.RED) + 60);
    }

    @Test
    public void beautifyBackAfterMovingTheBarAsksAndSaves() throws Exception {
        final SkinActivity skin = EditPictures.start(SkinActivity.class, picture);
        idleUntil(() -> !skin.processing);
        SeekBar bar = skin.findViewById(R.id.bar_whitening);
        skin.onProgressChanged(bar, 9, true);
        bar.setProgress(9);
        skin.onStopTrackingTouch(bar);
        idleUntil(() -> !skin.processing);
        skin.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitConfirmDialog);
        dialog.findViewById(R.id.tv_save).performClick();
        Bitmap result = saved(EditPictures.awaitStarted(skin));
        assertTrue(brightness(result.getPixel(120, 90)) > brightness(Color.BLUE) + 100);
    }

    @Test
    public void brushStrokeIsSavedAndUndoTakesTheLastStrokeBack() throws Exception {
        GraffitiActivity graffiti = EditPictures.start(GraffitiActivity.class, picture);
        drag(graffiti.paintView, 20, 90, 60, 90);
        graffiti.findViewById(R.id.tv_right).performClick();
        drag(graffiti.paintView, 100, 90, 150, 90);
        graffiti.findViewById(R.id.btn_ok).performClick();

        Bitmap result = saved(EditPictures.awaitStarted(graffiti));
        assertEquals(160, result.getWidth());
        int stroke = result.getPixel(125, 90);
        assertTrue(Color.red(stroke) > 180 && Color.blue(stroke) < 120);
        assertTrue(Color.blue(result.getPixel(40, 90)) > 200);
        assertTrue(Color.blue(result.getPixel(125, 110)) > 200);
    }

    @Test
    public void brushBackAfterAStrokeAsksAndCancelLeavesWithoutSaving() throws Exception {
        GraffitiActivity graffiti = EditPictures.start(GraffitiActivity.class, picture);
        graffiti.onBackPressed();
        assertTrue(graffiti.isFinishing());

        graffiti = EditPictures.start(GraffitiActivity.class, picture);
        drag(graffiti.paintView, 20, 90, 60, 90);
        graffiti.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitConfirmDialog);
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(graffiti.isFinishing());
        assertEquals(null, shadowOf(graffiti).getNextStartedActivity());
    }

    @Test
    public void mosaicTurnsTheTouchedPlaceIntoBlocks() throws Exception {
        Bitmap checks = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 120; y++) {
                checks.setPixel(x, y, (x / 2 + y / 2) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        final MosaicActivity mosaic = EditPictures.start(MosaicActivity.class,
                EditPictures.index(checks, "checks.png"));
        idleUntil(() -> mosaic.mosaicAttached && mosaic.mosaicView.getWidth() > 0);
        View view = mosaic.mosaicView;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP,
                view.getWidth() / 2f, view.getHeight() / 2f, 0));
        mosaic.findViewById(R.id.btn_ok).performClick();

        Bitmap result = saved(EditPictures.awaitStarted(mosaic));
        assertTrue(edges(result, 74, 86, 60) <= 2);
        assertTrue(edges(result, 4, 16, 110) >= 5);
    }

    /** How often a row turns between dark and light. */
    private static int edges(Bitmap bitmap, int from, int to, int y) {
        int count = 0;
        for (int x = from; x < to; x++) {
            if (Math.abs(brightness(bitmap.getPixel(x + 1, y)) - brightness(bitmap.getPixel(x, y))) > 300) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void lightBarBrightensThePreviewAndTheSavedPicture() throws Exception {
        final LightActivity light = EditPictures.start(LightActivity.class, picture);
        SeekBar bar = light.findViewById(R.id.bar_light);
        bar.setProgress(80);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idleUntil(() -> light.adjustedBitmap != light.originalBitmap
                && ((BitmapDrawable) light.previewView.getDrawable()).getBitmap() == light.adjustedBitmap);

        View compare = light.findViewById(R.id.tv_compare);
        long t = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(light.originalBitmap, ((BitmapDrawable) ((ImageView) light.previewView).getDrawable()).getBitmap());
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));

        light.findViewById(R.id.btn_ok).performClick();
        Bitmap result = saved(EditPictures.awaitStarted(light));
        assertTrue(brightness(result.getPixel(120, 90)) >= brightness(Color.BLUE) + 100);
    }
}
