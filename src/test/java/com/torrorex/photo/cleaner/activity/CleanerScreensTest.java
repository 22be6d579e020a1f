package com.torrorex.photo.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.UselessPhotoAdapter;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.prefs.CleanerPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

/** The cleaner's screens over the sample photos of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CleanerScreensTest {

    private Context app;
    private File storage;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
    }

    private <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().visible().get();
    }

    /** Runs the main thread until the condition holds, while the screen's tasks work on theirs. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean indexed(File file) {
        Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_size"}, "_data=?", new String[]{file.getPath()}, null);
        boolean found = row.moveToFirst();
        row.close();
        return found;
    }

    /** The grid or list cell that shows the adapter's item at position. */
    private static View cell(AdapterView<?> view, int position) {
        return view.getChildAt(position - view.getFirstVisiblePosition());
    }

    /** Writes a photo, bright at the top and a little darker below, and has it indexed. */
    private void brightPhoto(File file, int top, int bottom) throws Exception {
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(bottom);
        Canvas canvas = new Canvas(photo);
        canvas.clipRect(0, 0, 80, 30);
        canvas.drawColor(top);
        index(photo, file);
    }

    /** Writes the picture as a JPEG and has it indexed. */
    private void index(Bitmap picture, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Near-identical photos are grouped; two bright ones of other colours, laid out alike, are not. */
    @Test
    public void twoNearIdenticalPhotosAreGroupedAndOneIsDeleted() throws Exception {
        final File kept = new File(storage, "DCIM/Camera/IMG_20240412_163000.jpg");
        final File removed = new File(storage, "DCIM/Camera/IMG_20240412_163500.jpg");
        final File yellow = new File(storage, "DCIM/Camera/IMG_yellow.jpg");
        final File blue = new File(storage, "DCIM/Camera/IMG_blue.jpg");
        brightPhoto(yellow, 0xFFFFFFAF, 0xFFE1E1A5);
        brightPhoto(blue, 0xFFAFAFFF, 0xFFA5A5E1);
        final SimilarPhotoActivity activity = start(SimilarPhotoActivity.class);
        final AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.list_middle);
        waitFor(() -> list.getAdapter().getCount() > 0);

        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<PhotoItem> group = (List<PhotoItem>) list.getAdapter().getItem(i);
            for (PhotoItem item : group) {
                assertFalse(item.path.equals(yellow.getPath()) || item.path.equals(blue.getPath()));
            }
            if (group.get(0).path.equals(kept.getPath())) {
                position = i;
                assertEquals(removed.getPath(), group.get(1).path);
            }
        }
        assertTrue(position >= 0);
        View row = cell(list, position);
        ((android.view.ViewGroup) row.findViewById(R.id.layout_pic)).getChildAt(1)
                .findViewById(R.id.item_iv_select).performClick();
        assertEquals(activity.getString(R.string.cleaner_btn_del_num, 1), text(activity, R.id.del_pic_btn));

        activity.findViewById(R.id.del_pic_btn).performClick();
        waitFor(() -> text(activity, R.id.del_pic_btn).equals(activity.getString(R.string.cleaner_btn_del_num, 0)));
        assertFalse(removed.exists());
        assertFalse(indexed(removed));
        assertTrue(kept.exists());
        assertTrue(indexed(kept));
        // No group holds the deleted photo any more.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (PhotoItem item : (List<PhotoItem>) list.getAdapter().getItem(i)) {
                assertFalse(item.path.equals(removed.getPath()));
            }
        }
    }

    @Test
    public void aBigPhotoIsSlimmedBelowItsSize() throws Exception {
        // A wide photo of noise, which JPEG can hardly compress.
        final File big = new File(storage, "DCIM/Camera/IMG_big.jpg");
        Bitmap noise = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[1200 * 900];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        noise.setPixels(pixels, 0, 1200, 0, 0, 1200, 900);
        index(noise, big);
        final long before = big.length();
        assertTrue(before >= 800 * 1024);

        final BigPhotoActivity activity = start(BigPhotoActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridView);
        waitFor(() -> activity.findViewById(R.id.btn_slim_all).isEnabled());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(big.getPath(), ((PhotoItem) grid.getAdapter().getItem(0)).path);

        cell(grid, 0).findViewById(R.id.layout_slim).performClick();
        waitFor(() -> big.length() < before);
        waitFor(() -> ((TextView) cell(grid, 0).findViewById(R.id.tv_slim_size)).getText().length() > 0);
        assertTrue(((TextView) cell(grid, 0).findViewById(R.id.tv_slim_size)).getText().toString().startsWith("Saved"));
        Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_size", "width"}, "_data=?", new String[]{big.getPath()}, null);
        assertTrue(row.moveToFirst());
        assertEquals(big.length(), row.getLong(0));
        assertEquals(1200, row.getInt(1));
        row.close();
    }

    @Test
    public void theSettingsSwitchesTurnTheScansOff() {
        CleanerPrefs.setBigEnabled(app, false);
        CleanerPrefs.setSimilarEnabled(app, false);
        BigPhotoActivity big = start(BigPhotoActivity.class);
        assertEquals(app.getString(R.string.cleaner_big_off), text(big, R.id.tv_progress));
        SimilarPhotoActivity similar = start(SimilarPhotoActivity.class);
        assertEquals(app.getString(R.string.cleaner_similar_off), text(similar, R.id.tv_progress));
    }

    @Test
    @Config(qualifiers = "w320dp-h1000dp")
    public void aScreenshotIsListedAsUselessAndDeleted() throws Exception {
        final File screenshot = new File(storage, "Pictures/Screenshots/Screenshot_20240301.jpg");
        final UselessPhotoActivity activity = start(UselessPhotoActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.stickyGridHeadersGridView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // The adapter tags each cell's picture with the path of its photo.
        View cell = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pic = grid.getChildAt(i).findViewById(R.id.item_iv_pic);
            if (pic != null && screenshot.getPath().equals(pic.getTag())) {
                cell = grid.getChildAt(i);
            }
        }
        assertNotNull(cell);
        cell.findViewById(R.id.item_iv_select).performClick();
        assertEquals(activity.getString(R.string.cleaner_btn_del_num, 1), text(activity, R.id.btn_del_all));

        activity.findViewById(R.id.btn_del_all).performClick();
        waitFor(() -> !screenshot.exists() && text(activity, R.id.btn_del_all)
                .equals(activity.getString(R.string.cleaner_btn_del_num, 0)));
        assertFalse(indexed(screenshot));
        assertTrue(new File(storage, "Pictures/Screenshots/Screenshot_20240915.jpg").exists());
    }

    @Test
    public void selectAllInAHeaderReachesTheScreen() throws Exception {
        final UselessPhotoActivity activity = start(UselessPhotoActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.stickyGridHeadersGridView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        UselessPhotoAdapter adapter = null;
        for (java.lang.reflect.Field field : UselessPhotoActivity.class.getDeclaredFields()) {
            if (field.getType() == UselessPhotoAdapter.class) {
                field.setAccessible(true);
                adapter = (UselessPhotoAdapter) field.get(activity);
            }
        }
        // The screenshots' header: ten small photos come first.
        View header = adapter.getHeaderView(10, null, grid);
        header.findViewById(R.id.small_photo_select_all_checkbox).performClick();
        assertEquals(activity.getString(R.string.cleaner_btn_del_num, 2), text(activity, R.id.btn_del_all));
    }
}
