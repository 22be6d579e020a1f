package com.ralralia.photo.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.activity.LikeActivity;
import com.ralralia.photo.app.GalleryActivity;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.ui.PagedGridView;
import com.torrorex.photo.collagewiz.ui.activity.CollageActivity;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.PrivateDirs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The album page's selection bar on the Download album: delete, move, copy, new folder, like. */
@RunWith(RobolectricTestRunner.class)
public class AlbumBottomBarTest {

    private GalleryActivity activity;
    private PagedGridView grid;
    private MediaItem picked;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(GalleryActivity.class).setup().visible().get();
        grid = (PagedGridView) activity.findViewById(R.id.album_grid);
        Host.waitFor(() -> grid.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if ("Download".equals(((TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                grid.performItemClick(null, i, i);
                break;
            }
        }
        Host.waitFor(() -> grid.getAdapter().getCount() == 3 && grid.getAdapter().getItem(0) instanceof MediaItem);
        picked = (MediaItem) grid.getAdapter().getItem(0);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The path in the media store row of the photo with the id, or null. */
    public static String rowPath(Context context, long id) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, "_id=?", new String[]{String.valueOf(id)}, null);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }

    private int rowCount(File file) {
        Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data=?", new String[]{file.getPath()}, null);
        int count = rows.getCount();
        rows.close();
        return count;
    }

    /** Opens the move or copy dialog and waits for its folder rows. */
    private ListView openFolderPicker(int entry) throws Exception {
        activity.findViewById(R.id.iv_album_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(entry).performClick();
        final ListView folders = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_fold);
        Host.waitFor(() -> folders.getAdapter() != null && folders.getAdapter().getCount() > 1);
        return folders;
    }

    /** The row of the folder picker that names the album. */
    public static int rowOf(ListView folders, String name) {
        for (int i = 1; i < folders.getAdapter().getCount(); i++) {
            View row = folders.getAdapter().getView(i, null, folders);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().contains(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void deleteSendsThePhotoToTheRecycleBin() throws Exception {
        activity.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        String path = picked.path;
        Host.waitFor(() -> {
            for (MediaRecord record : PhotoRepository.loadRecycled(activity)) {
                if (path.equals(record.path)) {
                    return true;
                }
            }
            return false;
        });
        assertFalse(new File(path).exists());
        Host.waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void moveAndCopyPutThePhotoInThePickedAlbum() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File source = new File(picked.path);
        ListView folders = openFolderPicker(R.id.layout_move);
        folders.performItemClick(null, rowOf(folders, "Camera"), 0);
        File moved = new File(camera, source.getName());
        // The file moves first and its media store row follows.
        Host.waitFor(() -> !source.exists() && moved.getPath().equals(rowPath(activity, picked.id)));
        assertTrue(moved.exists());

        Host.waitFor(() -> grid.getAdapter().getCount() == 2);
        final MediaItem second = (MediaItem) grid.getAdapter().getItem(0);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        folders = openFolderPicker(R.id.layout_copy);
        folders.performItemClick(null, rowOf(folders, "Camera"), 0);
        File original = new File(second.path);
        File copy = new File(camera, original.getName());
        Host.waitFor(() -> rowCount(copy) == 1);
        assertTrue(original.exists());
    }

    @Test
    public void newFolderRowCreatesTheFolderAndMovesThereAndCloseMovesNothing() throws Exception {
        File source = new File(picked.path);
        ListView folders = openFolderPicker(R.id.layout_move);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertTrue(source.exists());

        folders = openFolderPicker(R.id.layout_move);
        folders.performItemClick(null, 0, 0);
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.tv_new_folder_new_sure).performClick();
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.et_new_folder)).setText("Trips");
        name.findViewById(R.id.tv_new_folder_new_sure).performClick();
        File folder = new File(PrivateDirs.getRootPath(), "Trips");
        File moved = new File(folder, source.getName());
        Host.waitFor(moved::exists);
        assertFalse(source.exists());
    }

    @Test
    public void collageTakesTheSelectedPhotosAndShareSendsThem() throws Exception {
        MediaItem second = (MediaItem) grid.getAdapter().getItem(1);
        grid.performItemClick(null, 1, 1);
        activity.findViewById(R.id.iv_album_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_collage).performClick();
        Intent collage = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(java.util.Arrays.asList(picked.path, second.path),
                collage.getStringArrayListExtra("select_picture_path"));

        activity.findViewById(R.id.layout_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void likeStoresThePhotoThatTheLikedScreenLists() throws Exception {
        activity.findViewById(R.id.iv_like).performClick();
        LikeActivity likes = Robolectric.buildActivity(LikeActivity.class).setup().get();
        final android.widget.GridView liked = (android.widget.GridView) likes.findViewById(R.id.gridView);
        // The grid pads its last row with empty cells, so the liked photo is its only item.
        Host.waitFor(() -> liked.getAdapter() != null && liked.getAdapter().getItem(0) != null);
        assertEquals(picked.path, ((com.torrorex.photo.model.MediaItem) liked.getAdapter().getItem(0)).path);
        assertEquals(null, liked.getAdapter().getItem(1));
    }
}
