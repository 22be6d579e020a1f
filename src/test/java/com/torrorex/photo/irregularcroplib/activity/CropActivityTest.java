package com.torrorex.photo.irregularcroplib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.torrorex.photo.irregularcroplib.dialog.ProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The irregular-crop library's crop and share screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void squareCropSavesAPngIntoTheMediaStoreAndSharesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra(CropActivity.EXTRA_URI, "content://media/external/images/media/1");
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.btn_cut_1_1).performClick();
        assertTrue(crop.btn11.isSelected());
        assertFalse(crop.btnFree.isSelected());
        crop.findViewById(R.id.btn_ok).performClick();

        Intent share = null;
        for (int i = 0; i < 500 && share == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(crop).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        long id = share.getLongExtra(ShareActivity.EXTRA_SHARE_IMAGE, -1);
        Cursor row = crop.getContentResolver().query(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id),
                new String[]{"_data"}, null, null, null);
        assertTrue(row.moveToFirst());
        Bitmap saved = BitmapFactory.decodeFile(row.getString(0));
        assertTrue(row.getString(0).endsWith(".png"));
        row.close();
        assertEquals(saved.getWidth(), saved.getHeight());

        ShareActivity shareScreen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertFalse(shareScreen.isFinishing());
        assertEquals(saved.getWidth(), shareScreen.thumbView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void progressDialogClosesItselfAfterItsTimeout() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent()
                .putExtra(CropActivity.EXTRA_URI, "content://media/external/images/media/1")).setup().get();
        final int[] told = {0};
        ProgressDialog dialog = new ProgressDialog(crop);
        dialog.setListener((d, progress) -> told[0]++);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressDialog.DEFAULT_DELAY - 100));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertEquals(1, told[0]);
    }
}
