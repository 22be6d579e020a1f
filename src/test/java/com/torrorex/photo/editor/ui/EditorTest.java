package com.torrorex.photo.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.httplibrary.analytics.SafeLogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Photo editor, part 1: each screen started as the photo page's edit tools start it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private Context context;
    private Uri picture;

    @Before
    public void setUp() throws Exception {
        Host.start();
        context = RuntimeEnvironment.getApplication();
        SafeLogManager.instance = null;
        picture = EditPictures.quarterPicture();
    }

    private static Bitmap saved(Intent share) {
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra(ShareActivity.EXTRA_SHARE_URL);
        assertTrue(path, new File(path).exists());
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void cropWithOneToOneSavesSquarePictureIntoGalleryAndOpensShare() throws Exception {
        CropActivity crop = EditPictures.start(CropActivity.class, picture);
        RecyclerView ratios = crop.findViewById(R.id.crop_size_recyclerView);
        ratios.getChildAt(1).performClick();
        crop.findViewById(R.id.btn_ok).performClick();

        Intent share = EditPictures.awaitStarted(crop);
        Bitmap result = saved(share);
        assertEquals(result.getWidth(), result.getHeight());
        assertTrue(result.getWidth() > 40);
        assertTrue(crop.isFinishing());
        Cursor row = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[]{share.getStringExtra(ShareActivity.EXTRA_SHARE_URL)}, null);
        assertEquals(1, row.getCount());
        row.close();
    }

    @Test
    public void irregularCropSavesTheDrawnRegionAsPngAndSharesItsMediaRow() throws Exception {
        CropActivity crop = EditPictures.start(CropActivity.class, picture);
        crop.findViewById(R.id.tv_irregular).performClick();
        crop.findViewById(R.id.btn_ok).performClick();
        assertEquals(context.getString(R.string.edit_txt_irregular_empty), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        View mask = crop.findViewById(R.id.iv_mask);
        long t = SystemClock.uptimeMillis();
        float[][] stroke = {{60, 60}, {200, 60}, {200, 160}, {60, 160}, {60, 60}};
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 60, 0));
        for (float[] p : stroke) {
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, p[0], p[1], 0));
        }
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 60, 0));
        for (int i = 0; i < 200 && crop.findViewById(R.id.iv_preview).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, crop.findViewById(R.id.btn_irregular_reset).getVisibility());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.iv_preview).getVisibility());

        crop.findViewById(R.id.btn_ok).performClick();
        Intent share = EditPictures.awaitStarted(crop);
        long id = share.getLongExtra(ShareActivity.EXTRA_SHARE_ID, -1);
        Cursor row = context.getContentResolver().query(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id),
                new String[]{"_data"}, null, null, null);
        assertTrue(row.moveToFirst());
        String path = row.getString(0);
        row.close();
        assertTrue(path.endsWith(".png"));
        Bitmap result = BitmapFactory.decodeFile(path);
        assertEquals(140, result.getWidth());
        assertEquals(100, result.getHeight());
        assertEquals(0, Color.alpha(result.getPixel(result.getWidth() - 2, 1)));
        assertEquals(255, Color.alpha(result.getPixel(result.getWidth() / 2, result.getHeight() / 2)));
    }

    @Test
    public void rotateRightSavesThePictureTurnedClockwise() throws Exception {
        RotateActivity rotate = EditPictures.start(RotateActivity.class, picture);
        rotate.findViewById(R.id.btn_right).performClick();
        rotate.findViewById(R.id.btn_ok).performClick();

        Bitmap result = saved(EditPictures.awaitStarted(rotate));
        assertTrue(result.getHeight() > result.getWidth());
        int w = result.getWidth(), h = result.getHeight();
        assertTrue(Color.red(result.getPixel(w * 3 / 4, h / 4)) > 200);
        assertTrue(Color.blue(result.getPixel(w / 4, h / 4)) > 200);
    }

    @Test
    public void freeAngleBarShowsItsHintAndTurnsThePicture() throws Exception {
        RotateActivity rotate = EditPictures.start(RotateActivity.class, picture);
        SeekBar bar = rotate.findViewById(R.id.bar_rotate);
        ((SeekBar.OnSeekBarChangeListener) bar).onStartTrackingTouch(bar);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((SeekBar.OnSeekBarChangeListener) bar).onProgressChanged(bar, 75, true);
        assertEquals(30, rotate.rotateAngle);
    }

    @Test
    public void backAfterAChangeAsksToSaveAndSaves() throws Exception {
        RotateActivity rotate = EditPictures.start(RotateActivity.class, picture);
        rotate.onBackPressed();
        assertTrue(rotate.isFinishing());

        rotate = EditPictures.start(RotateActivity.class, picture);
        rotate.findViewById(R.id.btn_horizontal).performClick();
        rotate.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitConfirmDialog);
        assertFalse(rotate.isFinishing());
        dialog.findViewById(R.id.tv_save).performClick();

        Bitmap result = saved(EditPictures.awaitStarted(rotate));
        assertTrue(Color.red(result.getPixel(result.getWidth() - 5, 5)) > 200);
    }

    @Test
    public void filterThumbnailChangesThePixelsAndRiseIsReportedAsRise() throws Exception {
        FilterActivity filter = EditPictures.start(FilterActivity.class, picture);
        ViewGroup thumbnails = filter.findViewById(R.id.images_layout);
        assertEquals(17, thumbnails.getChildCount());
        thumbnails.getChildAt(10).performClick();
        filter.findViewById(R.id.btn_ok).performClick();

        Bitmap result = saved(EditPictures.awaitStarted(filter));
        assertEquals(160, result.getWidth());
        assertNotEquals(Color.BLUE, result.getPixel(120, 90));
        assertTrue(Color.red(result.getPixel(120, 90)) > 0);
        String events = context.getSharedPreferences("httplibrary", 0).getString("safe_log_single", "");
        assertTrue(events, events.contains("\"aw\":\"Rise\""));

        // Another filter tapped before Rise gives way to it: the same pixels are saved.
        filter = EditPictures.start(FilterActivity.class, picture);
        thumbnails = filter.findViewById(R.id.images_layout);
        thumbnails.getChildAt(7).performClick();
        thumbnails.getChildAt(10).performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        assertTrue(result.sameAs(saved(EditPictures.awaitStarted(filter))));
    }

    @Test
    public void filmCaptionRefusesAnEmptyCaptionThenSavesTheBand() throws Exception {
        MovieActivity movie = EditPictures.start(MovieActivity.class, picture);
        movie.findViewById(R.id.btn_ok).performClick();
        assertEquals(context.getString(R.string.edit_txt_subtitle_edit_no), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(movie).getNextStartedActivity());

        movie.findViewById(R.id.tv_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_movie)).setText("Summer");
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Summer", movie.captionView.getText().toString());
        movie.findViewById(R.id.btn_ok).performClick();

        Bitmap result = saved(EditPictures.awaitStarted(movie));
        assertEquals(movie.findViewById(R.id.layout_content).getWidth(), result.getWidth());
        assertEquals(movie.findViewById(R.id.layout_image).getHeight(), result.getHeight());
    }

    @Test
    public void shareScreenSaysWhenNoAppSharesElseOpensTheChooser() throws Exception {
        File file = new File(context.getFilesDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, ShareActivity.class).putExtra(ShareActivity.EXTRA_SHARE_URL, file.getPath());
        ShareActivity share = org.robolectric.Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        share.findViewById(R.id.share_crop_pic_btn).performClick();
        assertEquals(context.getString(R.string.edit_tip_no_share), ShadowToast.getTextOfLatestToast());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "some.app";
        app.activityInfo.name = "some.app.Send";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), app);
        share.findViewById(R.id.share_crop_pic_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aPictureThatDoesNotDecodeClosesTheScreen() throws Exception {
        File broken = new File(context.getExternalFilesDir(null), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        standin.MediaStoreProvider.scanFile(context, broken);
        Cursor row = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{broken.getPath()}, null);
        assertTrue(row.moveToFirst());
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getString(0));
        row.close();
        assertTrue(EditPictures.start(CropActivity.class, uri).isFinishing());
        assertNotNull(uri);
    }
}
