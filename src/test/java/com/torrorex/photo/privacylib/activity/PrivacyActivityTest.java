package com.torrorex.photo.privacylib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.WrapperListAdapter;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The vault: hiding photos from the gallery, the grid of hidden photos, restoring and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        Host.start();
        context = RuntimeEnvironment.getApplication();
        AppFlags.needsReload = false;
        AppFlags.lockPending = false;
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

    /** Touches the grid: down on the cell of the first position, moves to the last one and lifts. */
    static void drag(GridView grid, int from, int to) {
        View first = grid.getChildAt(from - grid.getFirstVisiblePosition());
        View last = grid.getChildAt(to - grid.getFirstVisiblePosition());
        long t = SystemClock.uptimeMillis();
        float y = first.getTop() + first.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getLeft() + 5, y, 0));
        float x = last.getLeft() + last.getWidth() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, last.getTop() + last.getHeight() / 2f, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, last.getTop() + last.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int items(GridView grid) {
        return ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * True once the grid shows a photo's cell at the position. The header and footer already make
     * 8 cells, and the cells that fill a row are hidden copies of the last photo.
     */
    static boolean photoAt(GridView grid, int position) {
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        return cell != null && cell.isShown() && cell.findViewById(ResourceIds.Id.item_iv_pic) != null;
    }

    private boolean inMediaStore(String path) {
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    /** Hides the first two photos of the first folder through the add-photos screen. */
    private List<MediaRecord> hideTwo() throws InterruptedException {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().visible().get();
        waitUntil(() -> !media.mediaList.isEmpty() && photoAt(media.gridView, 5));
        List<MediaRecord> chosen = new ArrayList<MediaRecord>(media.mediaList.subList(0, 2));
        // Grid positions 4 and 5: the header row takes the first four cells.
        drag(media.gridView, 4, 5);
        assertTrue(chosen.get(0).checked && chosen.get(1).checked);
        media.findViewById(ResourceIds.Id.btn_add_privacy).performClick();
        waitUntil(media::isFinishing);
        return chosen;
    }

    @Test
    public void hiddenPhotosLeaveTheGalleryAndFillTheVault() throws Exception {
        List<MediaRecord> hidden = hideTwo();
        for (MediaRecord record : hidden) {
            assertFalse(new File(record.path).exists());
            assertFalse(inMediaStore(record.path));
            File file = new File(PrefUtils.getPrivacyPhotoDir(context), "." + new File(record.path).getName() + ".btowspc");
            assertTrue(file.getPath(), file.isFile());
        }
        assertTrue(AppFlags.needsReload);

        PrivacyActivity vault = Robolectric.buildActivity(PrivacyActivity.class).setup().visible().get();
        GridView grid = (GridView) vault.findViewById(ResourceIds.Id.gv_privacy);
        waitUntil(() -> items(grid) == 2 && photoAt(grid, 5));
        assertEquals(View.GONE, vault.findViewById(ResourceIds.Id.layout_empty).getVisibility());
        // JPEGs carry no GIF badge.
        assertEquals(View.GONE, grid.getChildAt(4).findViewById(ResourceIds.Id.iv_gif).getVisibility());
    }

    @Test
    public void restoreAndDeleteSelectedPhotosInEditMode() throws Exception {
        List<MediaRecord> hidden = hideTwo();
        PrivacyActivity vault = Robolectric.buildActivity(PrivacyActivity.class).setup().visible().get();
        GridView grid = (GridView) vault.findViewById(ResourceIds.Id.gv_privacy);
        waitUntil(() -> items(grid) == 2 && photoAt(grid, 5));
        MediaRecord first = vault.photoList.get(0);
        MediaRecord second = vault.photoList.get(1);

        // Edit, tap the first photo, restore it: back at its path and in MediaStore.
        vault.findViewById(ResourceIds.Id.tv_right).performClick();
        drag(grid, 4, 4);
        assertTrue(first.checked);
        vault.findViewById(ResourceIds.Id.layout_reduction).performClick();
        waitUntil(() -> items(grid) == 1 && !photoAt(grid, 5));
        assertTrue(new File(first.path).isFile());
        assertTrue(inMediaStore(first.path));
        assertNull(PhotoRepository.findRecord(context, first));

        // Still editing: tap the other one, delete it for good.
        drag(grid, 4, 4);
        vault.findViewById(ResourceIds.Id.layout_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ResourceIds.Id.tv_del).performClick();
        // The empty layout shows once the vault has reloaded.
        waitUntil(() -> vault.findViewById(ResourceIds.Id.layout_empty).isShown());
        assertEquals(0, items(grid));
        assertFalse(new File(second.displayName).exists());
        assertTrue(FileConstants.getFileList().isEmpty());
        assertEquals(2, hidden.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theViewerRestoresThePhotoAndTheGridReloads() throws Exception {
        hideTwo();
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup().visible();
        PrivacyActivity vault = controller.get();
        GridView grid = (GridView) vault.findViewById(ResourceIds.Id.gv_privacy);
        waitUntil(() -> items(grid) == 2 && photoAt(grid, 5));
        grid.getChildAt(5).performClick();
        Intent open = shadowOf(vault).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        AppFlags.needsReload = false;
        // On a device the extras are parcelled: the viewer gets its own list.
        open.putExtra("privacy_data", new ArrayList<MediaRecord>((List<MediaRecord>) open.getSerializableExtra("privacy_data")));

        controller.pause();
        MediaPagerActivity viewer = Robolectric.buildActivity(MediaPagerActivity.class, open).setup().visible().get();
        waitUntil(() -> !spinnerShown(viewer.getWindow().getDecorView()));
        MediaRecord shown = vault.photoList.get(1);
        viewer.findViewById(ResourceIds.Id.layout_reduction).performClick();
        assertTrue(new File(shown.path).isFile());
        assertTrue(AppFlags.needsReload);

        controller.resume();
        waitUntil(() -> items(grid) == 1);
    }

    private static boolean spinnerShown(View view) {
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinnerShown(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCollagePickerTakesTwoToFivePhotos() throws Exception {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class,
                new Intent(context, MediaActivity.class).putExtra("privacy_type", 3)).setup().visible().get();
        waitUntil(() -> !media.mediaList.isEmpty() && photoAt(media.gridView, 5));
        drag(media.gridView, 4, 4);
        media.findViewById(ResourceIds.Id.btn_add_privacy).performClick();
        assertEquals(context.getString(ResourceIds.String.select_collage_picture_tip), ShadowToast.getTextOfLatestToast());

        drag(media.gridView, 5, 5);
        media.findViewById(ResourceIds.Id.btn_add_privacy).performClick();
        Intent collage = shadowOf(media).getNextStartedActivity();
        assertEquals("com.torrorex.photo.collagewiz.ui.activity.CollageActivity", collage.getComponent().getClassName());
        List<String> paths = collage.getStringArrayListExtra("select_picture_path");
        assertEquals(media.mediaList.get(0).path, paths.get(0));
        assertEquals(2, paths.size());
        assertTrue(media.isFinishing());
    }

    @Test
    public void theDecoyVaultKeepsItsOwnPhotos() throws Exception {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class,
                new Intent(context, MediaActivity.class).putExtra("privacy_type", 1)).setup().visible().get();
        waitUntil(() -> !media.mediaList.isEmpty() && photoAt(media.gridView, 4));
        drag(media.gridView, 4, 4);
        media.findViewById(ResourceIds.Id.btn_add_privacy).performClick();
        waitUntil(media::isFinishing);

        assertTrue(FileConstants.getFileList().isEmpty());
        PrivacyActivity decoy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(context, PrivacyActivity.class).putExtra("privacy_type", 1)).setup().visible().get();
        GridView grid = (GridView) decoy.findViewById(ResourceIds.Id.gv_privacy);
        waitUntil(() -> items(grid) == 1);
        assertEquals(View.GONE, decoy.findViewById(ResourceIds.Id.iv_label).getVisibility());
        assertNotNull(PhotoRepository.loadAll(context).get(0).displayName);
    }
}
