package com.ralralia.photo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.album.AlbumBottomBarTest;
import com.ralralia.photo.app.GalleryActivity;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.label.LabelView;
import com.ralralia.photo.ui.GLRoot;
import com.ralralia.photo.ui.PagedGridView;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** The photo page, opened from the album page on the Download album's flower photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPageTest {

    private GalleryActivity activity;
    private GLRoot root;
    private MediaItem first;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(GalleryActivity.class).setup().visible().get();
        final PagedGridView grid = (PagedGridView) activity.findViewById(R.id.album_grid);
        Host.waitFor(() -> grid.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if ("Download".equals(((TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                grid.performItemClick(null, i, i);
                break;
            }
        }
        openFlower();
    }

    /** Taps the flower photo on the Download album's page and waits for it to show. */
    private void openFlower() throws Exception {
        final PagedGridView grid = (PagedGridView) activity.findViewById(R.id.album_grid);
        Host.waitFor(() -> grid.getAdapter().getCount() == 3 && grid.getAdapter().getItem(0) instanceof MediaItem);
        int flower = 0;
        while (!"flower.jpg".equals(((MediaItem) grid.getAdapter().getItem(flower)).getName())) {
            flower++;
        }
        first = (MediaItem) grid.getAdapter().getItem(flower);
        grid.performItemClick(null, flower, flower);
        root = activity.getGLRoot();
        Host.waitFor(() -> centerColor() != Color.BLACK);
    }

    private int centerColor() {
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 400);
        Bitmap bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Left of the centre: the photo's plain colour, beside its circle.
        return bitmap.getPixel(60, 200);
    }

    private String title() {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title_iv)).getText()
                .toString();
    }

    private void drag(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View bar(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void photoShowsAndDragMovesToTheNextAndBack() throws Exception {
        int shown = centerColor();
        assertEquals(first.getName(), title());
        // The flower is first or last in the album: the drag goes towards its neighbour.
        boolean last = ((PagedGridView) activity.findViewById(R.id.album_grid)).getAdapter().getItem(2) == first;
        drag(last ? 20 : 280, last ? 280 : 20);
        Host.waitFor(() -> centerColor() != shown);
        assertFalse(first.getName().equals(title()));
        drag(last ? 280 : 20, last ? 20 : 280);
        Host.waitFor(() -> centerColor() == shown);
        assertEquals(first.getName(), title());
    }

    @Test
    public void tapHidesTheBarsAndBringsThemBack() {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 160, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportActionBar().isShowing());
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, 160, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 160, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void detailsShowTheSizeAndTheDateTaken() {
        bar(R.id.iv_more).performClick();
        bar(R.id.layout_image_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String size = ((TextView) dialog.findViewById(R.id.dialog_pic_info_size_textview)).getText().toString();
        assertTrue(size, size.endsWith("/160x120"));
        String taken = ((TextView) dialog.findViewById(R.id.dialog_pic_info_create_time_textview)).getText().toString();
        assertTrue(taken, taken.startsWith("2023-05-2"));
    }

    @Test
    public void likeIsStoredAndShownAndTakenBack() {
        View love = activity.getSupportActionBar().getCustomView().findViewById(R.id.iv_love);
        love.performClick();
        assertTrue(MediaDb.isLiked(first.id, first.getMimeType()));
        assertEquals(R.drawable.btn_liked, shadowOf(((android.widget.ImageView) love).getDrawable()).getCreatedFromResId());
        love.performClick();
        assertFalse(MediaDb.isLiked(first.id, first.getMimeType()));
    }

    /** Labels show on their own photo only: gone on the neighbour, back on a return and a reopening. */
    @Test
    public void labelAddsARowAndATapOnItRemovesIt() throws Exception {
        for (String text : new String[]{"beach", "sun"}) {
            activity.getSupportActionBar().getCustomView().findViewById(R.id.iv_label).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            findEdit(dialog.getWindow().getDecorView()).setText(text);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("beach", MediaDb.getLabelsByMediaId(first.id).get(0).content);
        ViewGroup labels = (ViewGroup) bar(R.id.layout_label);
        assertEquals(2, labels.getChildCount());
        boolean last = ((PagedGridView) activity.findViewById(R.id.album_grid)).getAdapter().getItem(2) == first;
        drag(last ? 20 : 280, last ? 280 : 20);
        Host.waitFor(() -> !first.getName().equals(title()));
        assertEquals(0, labels.getChildCount());
        activity.onBackPressed();
        openFlower();
        labels = (ViewGroup) bar(R.id.layout_label);
        assertEquals(2, labels.getChildCount());
        ((LabelView) labels.getChildAt(0)).performClick();
        assertTrue(MediaDb.getLabelsByMediaId(first.id).isEmpty());
        assertEquals(0, labels.getChildCount());
    }

    @Test
    public void backClosesTheMoreListFirst() {
        bar(R.id.iv_more).performClick();
        activity.onBackPressed();
        assertFalse(bar(R.id.layout_image_more_tooler_root).getVisibility() == View.VISIBLE);
        assertEquals(first.getName(), title());
    }

    @Test
    public void shareFiresAChooserWithThePhoto() {
        bar(R.id.iv_more).performClick();
        bar(R.id.layout_image_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(first.getUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anEditToolStartsItsScreenWithThePhoto() {
        bar(R.id.iv_edit).performClick();
        bar(R.id.layout_crop).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torrorex.photo.editor.ui.CropActivity", edit.getComponent().getClassName());
        assertEquals(first.getUri().toString(), edit.getStringExtra("intent_uri_edit_image"));
    }

    @Test
    public void renameMovesTheFileAndItsRowAndRefusesATakenName() throws Exception {
        File before = new File(first.path);
        bar(R.id.iv_more).performClick();
        bar(R.id.layout_image_rename).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        EditText edit = (EditText) name.findViewById(R.id.et_new_folder);
        edit.setText("sea");
        name.findViewById(R.id.tv_new_folder_new_sure).performClick();
        assertTrue(name.isShowing());
        edit.setText("blossom");
        name.findViewById(R.id.tv_new_folder_new_sure).performClick();
        File renamed = new File(before.getParent(), "blossom.jpg");
        // The file is renamed first and its media store row follows.
        Host.waitFor(() -> !before.exists() && renamed.getPath().equals(AlbumBottomBarTest.rowPath(activity, first.id)));
        assertTrue(renamed.exists());
        Host.waitFor(() -> "blossom.jpg".equals(title()));
    }

    @Test
    public void copyPutsThePhotoUnderItsOwnNameInThePickedAlbum() throws Exception {
        bar(R.id.iv_more).performClick();
        bar(R.id.layout_image_copy).performClick();
        ListView folders = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_fold);
        Host.waitFor(() -> folders.getAdapter() != null && folders.getAdapter().getCount() > 1);
        folders.performItemClick(null, AlbumBottomBarTest.rowOf(folders, "Camera"), 0);
        String copy = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/flower.jpg").getPath();
        Host.waitFor(() -> {
            Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DISPLAY_NAME}, "_data=?", new String[]{copy}, null);
            String name = row.moveToFirst() ? row.getString(0) : null;
            row.close();
            return "flower.jpg".equals(name);
        });
    }

    /** Hide moves the photo into the vault's hidden store, and the page goes on to its neighbour. */
    @Test
    public void hideMovesThePhotoIntoTheVault() throws Exception {
        File photo = new File(first.path);
        activity.getSupportActionBar().getCustomView().findViewById(R.id.iv_hide).performClick();
        Host.waitFor(() -> {
            for (MediaRecord record : PhotoRepository.getHiddenPhotos(activity)) {
                if (photo.getPath().equals(record.path) && new File(record.displayName).exists()) {
                    return true;
                }
            }
            return false;
        });
        Host.waitFor(() -> !photo.exists() && !first.getName().equals(title())
                && activity.getString(R.string.txt_hide_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A video of an album shows its first frame on the page. */
    @Test
    public void aVideoShowsItsFirstFrame() throws Exception {
        String path = new File(Environment.getExternalStorageDirectory(), "Download/clip.mp4").getPath();
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // The retriever stand-in answers getFrameAtTime() with the frame added at 1.
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
        activity.onBackPressed();
        activity.openPhoto(Collections.singletonList(
                MediaItem.from(new MediaRecord(99, MediaRecord.TYPE_VIDEO, path, "video/mp4", 0))), 0);
        Host.waitFor(() -> centerColor() == Color.BLUE);
    }

    /** A search result opens the gallery on the photo's page, over its album. */
    @Test
    public void viewIntentOpensThePhotoInItsAlbum() throws Exception {
        GalleryActivity viewer = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(Intent.ACTION_VIEW, first.getUri())).setup().visible().get();
        TextView title = (TextView) viewer.getSupportActionBar().getCustomView().findViewById(R.id.title_iv);
        assertEquals(first.getName(), title.getText().toString());
        viewer.onBackPressed();
        assertEquals("Download", ((TextView) viewer.getSupportActionBar().getCustomView()
                .findViewById(R.id.title_iv)).getText().toString());
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }
}
