/*
 * Drives the photo detail page's bottom bar: buttons either report ACTION_ codes to the listener
 * or open editors, and onAction carries out an action for a given media object. Actions that need
 * a dialog store the object in currentItem and open a DialogManager dialog, whose listener class
 * calls back into moveItems, copyItems, renameItem or deleteItems. Those start one background task
 * at a time, cancelling any earlier one held in currentTask. Two overlays share the bar: the more
 * menu sets mode 1 and the edit panel sets mode 2, each fading in toolerLayout, and their hide
 * methods reset mode to 0.
 */
package com.ralralia.photo.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrorex.photo.util.AnimUtils;
import com.torrorex.photo.util.ToastUtils;
import com.torrorex.photo.decorate.ui.activity.DecorateActivity;
import com.torrorex.photo.editor.ui.CropActivity;
import com.torrorex.photo.editor.ui.FilterActivity;
import com.torrorex.photo.editor.ui.GraffitiActivity;
import com.torrorex.photo.editor.ui.LightActivity;
import com.torrorex.photo.editor.ui.MosaicActivity;
import com.torrorex.photo.editor.ui.MovieActivity;
import com.torrorex.photo.editor.ui.RotateActivity;
import com.torrorex.photo.editor.ui.SkinActivity;
import com.ralralia.myphoto.R;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.data.MediaObject;
import com.ralralia.photo.data.MediaVideo;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.dialog.DialogManager;
import com.ralralia.photo.label.LabelController;
import com.ralralia.photo.media.ImageLoaders;
import com.ralralia.photo.media.ShareUtil;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.task.AlbumFilterTask;
import com.ralralia.photo.task.AlbumRestoreTask;
import com.ralralia.photo.task.BaseTask;
import com.ralralia.photo.task.DeleteItemsTask;
import com.ralralia.photo.task.SingleItemTask;
import com.ralralia.photo.ui.BottomControlsBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情页底部操作栏
 */
public class BottomControls extends BottomControlsBase implements BaseTask.Listener {

    /**
     * Action codes that onMenuClick reports to the listener and that onAction dispatches on.
     */
    public static final int ACTION_MORE = 1;
    public static final int ACTION_OPERATE = 2;
    public static final int ACTION_SHARE = 3;
    public static final int ACTION_WALLPAPER = 4;
    public static final int ACTION_MOVE = 5;
    public static final int ACTION_COPY = 6;
    public static final int ACTION_RENAME = 7;
    public static final int ACTION_DELETE = 8;
    public static final int ACTION_INFO = 9;
    public static final int ACTION_LABEL = 10;
    public static final int ACTION_UNLABEL = 11;
    public static final int ACTION_LIKE = 12;
    public static final int ACTION_OTHER = 99;

    private boolean controlsShown = false;

    /**
     * View references looked up from rootView in initViews, which the constructor calls, so they
     * are set once construction is done.
     */
    Button closeButton;
    LinearLayout shareLayout;
    LinearLayout infoLayout;
    LinearLayout moveLayout;
    LinearLayout wallpaperLayout;
    LinearLayout copyLayout;
    LinearLayout renameLayout;
    ImageView deleteButton;
    ImageView editButton;
    RelativeLayout labelLayout;

    /**
     * Opens the move or copy directory dialog, the rename dialog and the delete confirmation;
     * created in initViews.
     */
    private DialogManager fileOperator;
    /**
     * The single file task started from this bar; cancelOperation cancels and clears it before any
     * new one starts.
     */
    private BaseTask currentTask;

    RelativeLayout toolerLayout;
    RelativeLayout moreToolerLayout;
    LinearLayout moreToolerContainer;
    RelativeLayout moreToolerRoot;

    DisplayImageOptions displayOptions;

    /**
     * The object the last item-specific action stored; the dialog methods and editor launchers
     * read it, so a tool click before any such action finds it null and returns.
     */
    private MediaObject currentItem;

    LabelController labelController;

    /**
     * Created on the constructing thread, so it posts to that thread's looper;
     * MenuAnimationListener passes it to AnimUtils for the menu entry animations.
     */
    Handler handler = new Handler();

    /**
     * initViews looks its views up in rootView, so it runs only after the base constructor has
     * been given the photopage_bottom_controls layout.
     */
    public BottomControls(BottomControlsBase.Listener listener, Context context, RelativeLayout layout) {
        super(listener, context, layout, R.layout.photopage_bottom_controls, false);
        initViews();
    }

    /**
     * Carries out one action code for one media object; most branches store the object in
     * currentItem first, so that dialogs and editors opened later act on it.
     */
    @Override
    public void onAction(int action, MediaObject object) {

        // Opening the more menu leaves currentItem as it was.
        if (action == ACTION_MORE) {
            showMoreTooler();
        } else if (action == ACTION_OPERATE) {
            currentItem = object;
            showOperater();
        } else if (action == ACTION_SHARE) {
            // Share and wallpaper act on the object passed in and do not store it in currentItem.
            shareItems(object);
        } else if (action == ACTION_MOVE) {
            currentItem = object;
            moveItem();
        } else if (action == ACTION_COPY) {
            currentItem = object;
            copyItem();
        } else if (action == ACTION_RENAME) {
            currentItem = object;
            renameCurrentItem();
        } else if (action == ACTION_DELETE) {
            currentItem = object;
            // Delete goes through shareItemAsImage, which wraps the item in a one-element list and
            // opens the delete confirmation.
            shareItemAsImage();
        } else if (action == ACTION_WALLPAPER) {
            // The wallpaper action is handled by shareItem, which passes the single URI to
            // StorageUtil.share.
            shareItem(object);
        } else if (action == ACTION_INFO) {
            hideOrShowInfo(object);
        } else if (action == ACTION_LABEL) {
            currentItem = object;
            if (null != object) {
                String uri = currentItem.getUri().toString();
                // The media id is the URI's last path segment, e.g. a URI ending in /media/42
                // gives 42; a non-numeric segment makes Long.valueOf throw NumberFormatException.
                long id = Long.valueOf(uri.substring(uri.lastIndexOf("/") + 1));
                labelController.setLabel(id, null);
            }
        } else if (action == ACTION_UNLABEL) {
            currentItem = object;
            if (null != currentItem) {
                String uri = currentItem.getUri().toString();
                long id = Long.valueOf(uri.substring(uri.lastIndexOf("/") + 1));
                labelController.removeLabel(id);
                // Once the label is removed, a MediaItem's edit and wallpaper buttons are
                // evaluated again.
                if (object instanceof MediaItem) {
                    updateEditVisibility((MediaItem) object);
                }
            }

        }else if (action == ACTION_LIKE) {
            // Likes a photo that isn't liked yet, and takes the like back from one that is.
            if (object instanceof MediaItem) {
                MediaItem item = (MediaItem) object;
                // isLiked receives the long id, while removeLike and addLike receive it narrowed
                // to int.
                if (MediaDb.isLiked(item.id, item.getMimeType())) {
                    MediaDb.removeLike((int) item.id, item.path);
                } else {
                    MediaDb.addLike((int) item.id, item.getMimeType(), item.path);
                }
            }
        }
    }


    /**
     * Shows the edit button and wallpaper entry for editable items and hides them otherwise; a GIF
     * MIME type or media type 4 counts as not editable. For example, image/gif hides both, and
     * image/jpeg with type 2 shows both. INVISIBLE keeps their space in the layout, so the bar
     * does not shift.
     */
    void updateEditVisibility(MediaItem item) {
        boolean edit = true;
        if ("image/gif".equals(item.getMimeType())) {
            edit = false;
        } else {
            int type = item.getMediaType();
            if (4 == type) {
                edit = false;
            }
        }
        Log.e("tooken-disp", item.toString() + "------------" + edit);
        if (edit) {
            editButton.setVisibility(View.VISIBLE);
            wallpaperLayout.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.INVISIBLE);
            wallpaperLayout.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Wraps currentItem in a one-element list and opens the delete confirmation for it; objects
     * that are not MediaItems are ignored.
     */
    private void shareItemAsImage() {
        if (currentItem instanceof MediaItem) {
            MediaItem item = (MediaItem) currentItem;
            List<MediaItem> items = new ArrayList<MediaItem>();
            items.add(item);
            confirmDelete(items);
        }

    }

    /**
     * Opens the directory dialog for currentItem as a one-element list; MoveConfirmListener then
     * calls moveItems with the chosen directory. copyItem opens the same dialog with true as its
     * last argument.
     */
    private void moveItem() {
        if (null == currentItem) return;
        if (currentItem instanceof MediaItem) {
            MediaItem item = (MediaItem) currentItem;
            List<MediaItem> items = new ArrayList<MediaItem>();
            items.add(item);
            fileOperator.showMoveDialog(new MoveConfirmListener(this, items), null, false);
        }

    }

    /**
     * The current path is passed to the dialog, which offers the file's name as its initial text.
     */
    private void renameCurrentItem() {
        if (null == currentItem) return;
        if (currentItem instanceof MediaItem) {
            MediaItem item = (MediaItem) currentItem;
            // RenameListener later calls renameItem on this item with the entered name.
            fileOperator.showNewFolderDialog(new RenameListener(this, item), null, false, item.getFilePath());
        }

    }

    /**
     * Opens the same directory dialog as moveItem, but with true as the last argument and a
     * CopyConfirmListener, whose onCancel starts copyItems with the chosen directory.
     */
    private void copyItem() {
        if (null == currentItem) return;
        if (currentItem instanceof MediaItem) {
            MediaItem item = (MediaItem) currentItem;
            List<MediaItem> items = new ArrayList<MediaItem>();
            items.add(item);
            fileOperator.showMoveDialog(new CopyConfirmListener(this, items), null, true);
        }

    }

    private void hideOrShowInfo(MediaObject object) {
        new PicInfoDialog(context, (MediaItem) object, false).show();
        if (object.getMediaType() == 2 && object instanceof MediaVideo) {
        }
    }

    /**
     * A null URI shows the share-failed toast; otherwise the URI goes to StorageUtil.share.
     */
    private void shareItem(MediaObject object) {
        Uri uri = object.getUri();
        if (uri == null) {
            ToastUtils.show(context, R.string.share_failed_hint);
            return;
        }
        StorageUtil.share(context, uri);
    }

    /**
     * Shares one object through ShareUtil.shareImages as a one-element URI list, also passing
     * whether its media type is 4; a null URI shows the failure toast instead.
     */
    private void shareItems(MediaObject object) {
        Uri uri = object.getUri();
        if (uri == null) {
            ToastUtils.show(context, R.string.share_failed_hint);
            return;
        }

        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(uri);

        ShareUtil.shareImages(context, object.getMediaType() == 4, uris);
    }

    /**
     * Opens the edit panel: fades in toolerLayout, makes layout_operater visible and sets mode 2.
     * hideOperater reverses each step, and ControlsClickListener calls it before the controls are
     * hidden.
     */
    private void showOperater() {
        controlsShown = true;
        AnimUtils.fadeIn(context, toolerLayout);
        moreToolerRoot.setVisibility(View.VISIBLE);
        AnimUtils.fadeOut(context, moreToolerRoot);
        mode = 2;
    }

    void hideOperater() {
        controlsShown = false;
        moreToolerRoot.setVisibility(View.INVISIBLE);
        AnimUtils.fadeOut(context, toolerLayout);
        mode = 0;
    }

    /**
     * Lists exactly the 22 ids that onMenuClick switches on, so any new button has to be added to
     * both.
     */
    @Override
    protected boolean isControlId(int id) {
        switch (id) {
            case R.id.iv_del:
            case R.id.iv_more:
            case R.id.iv_edit:
            case R.id.layout_image_more_tooler_root:
            case R.id.btn_image_close:
            case R.id.layout_image_move:
            case R.id.layout_image_copy:
            case R.id.layout_image_rename:
            case R.id.layout_image_wallpaper:
            case R.id.layout_image_share:
            case R.id.layout_image_info:
            case R.id.layout_operater:
            case R.id.layout_sticiker:
            case R.id.layout_frame:
            case R.id.layout_mosaic:
            case R.id.layout_brush:
            case R.id.layout_crop:
            case R.id.layout_rotation:
            case R.id.layout_filter:
            case R.id.layout_brightness:
            case R.id.layout_skin:
            case R.id.layout_flim:
                return true;
            default:
                return false;
        }
    }

    /**
     * Main-bar and more-menu buttons report an ACTION_ code to the listener instead of acting
     * directly. The more menu's backdrop and close button hide that menu, layout_operater hides
     * the edit panel, and each edit tool opens its editor on currentItem.
     */
    @Override
    public void onMenuClick(int viewId) {
        switch (viewId) {
            case R.id.iv_del:
                listener.onMenuAction(ACTION_DELETE);
                break;
            case R.id.iv_more:
                listener.onMenuAction(ACTION_MORE);
                break;
            case R.id.iv_edit:
                listener.onMenuAction(ACTION_OPERATE);
                break;
            case R.id.layout_image_more_tooler_root:
                hideMoreTooler();
                break;
            case R.id.btn_image_close:
                hideMoreTooler();
                break;
            case R.id.layout_image_move:
                listener.onMenuAction(ACTION_MOVE);
                break;
            case R.id.layout_image_copy:
                listener.onMenuAction(ACTION_COPY);
                break;
            case R.id.layout_image_rename:
                listener.onMenuAction(ACTION_RENAME);
                break;

            case R.id.layout_image_wallpaper:
                listener.onMenuAction(ACTION_WALLPAPER);
                break;
            case R.id.layout_image_share:
                listener.onMenuAction(ACTION_SHARE);
                break;
            case R.id.layout_image_info:
                listener.onMenuAction(ACTION_INFO);
                break;
            case R.id.layout_operater:
                hideOperater();
                break;
            // Sticker and frame both open DecorateActivity, told apart by decorate_type 1 or 2.
            case R.id.layout_sticiker:
                startDecorate(1);
                break;
            case R.id.layout_frame:
                startDecorate(2);
                break;
            case R.id.layout_mosaic:
                startEditActivity(MosaicActivity.class);
                break;
            case R.id.layout_brush:
                startEditActivity(GraffitiActivity.class);
                break;
            case R.id.layout_crop:
                startEditActivity(CropActivity.class);
                break;
            case R.id.layout_rotation:
                startEditActivity(RotateActivity.class);
                break;
            case R.id.layout_filter:
                startEditActivity(FilterActivity.class);
                break;
            case R.id.layout_brightness:
                startEditActivity(LightActivity.class);
                break;
            case R.id.layout_skin:
                startEditActivity(SkinActivity.class);
                break;
            case R.id.layout_flim:
                startEditActivity(MovieActivity.class);
                break;
        }

    }

    /**
     * Opens DecorateActivity on currentItem's file with decorate_type set to animId. It needs an
     * earlier action to have set currentItem; media of any type other than 2 gets the no-edit
     * toast, and a file missing on disk gets the not-found toast.
     */
    private void startDecorate(int animId) {
        Log.i("doEditImage", "DecorateActivity " + animId);
        if (null == currentItem) return;
        // 只有图片(类型2)可以编辑
        if (currentItem.getMediaType() != 2) {
            ToastUtils.show(context, R.string.tip_video_nowrite);
            return;
        }
        if (itemExists(currentItem)) {
            Intent intent = new Intent(context, DecorateActivity.class);
            // The decorator is given a file path resolved from the URI, while startEditActivity
            // passes the URI string itself.
            String path = StorageUtil.getPath(context, currentItem.getUri());
            intent.putExtra("decorate_type", animId);
            intent.putExtra("user_pic_path", path);
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, R.string.tip_no_exist);
        }
    }

    /**
     * Makes the same null, type and existence checks as startDecorate, then opens the given editor
     * class with currentItem's URI string under intent_uri_edit_image.
     */
    private void startEditActivity(Class clz) {
        Log.i("doEditImage", clz.getName() + "");
        if (null == currentItem) return;
        // 只有图片(类型2)可以编辑
        if (currentItem.getMediaType() != 2) {
            ToastUtils.show(context, R.string.tip_video_nowrite);
            return;
        }
        if (itemExists(currentItem)) {
            Intent intent = new Intent(context, clz);
            intent.putExtra("intent_uri_edit_image", currentItem.getUri().toString());
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, R.string.tip_no_exist);
        }
    }

    /**
     * Resolves the URI to a file path and checks that the file exists on disk. Any exception along
     * the way yields false, for example a null path reaching new File, which throws
     * NullPointerException.
     */
    private boolean itemExists(MediaObject object) {
        boolean exist = false;
        if (null == displayOptions) {
            displayOptions = ImageLoaders.get();
        }

        try {
            Uri uri = object.getUri();
            String path = StorageUtil.getPath(context, uri);
            File file = new File(path);
            exist = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return exist;
    }

    /**
     * Binds every view field and creates the dialog manager and label controller; onAction and the
     * menu methods use these directly, so this has to run before any action arrives.
     */
    private void initViews() {

        closeButton = (Button) rootView.findViewById(R.id.btn_image_close);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.layout_image_share);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.layout_image_info);
        moveLayout = (LinearLayout) rootView.findViewById(R.id.layout_image_move);
        wallpaperLayout = (LinearLayout) rootView.findViewById(R.id.layout_image_wallpaper);
        copyLayout = (LinearLayout) rootView.findViewById(R.id.layout_image_copy);
        renameLayout = (LinearLayout) rootView.findViewById(R.id.layout_image_rename);
        moreToolerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_image_more_tooler_root);
        toolerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_image_tooler);
        moreToolerContainer = (LinearLayout) rootView.findViewById(R.id.layout_image_more_tooler);
        moreToolerRoot = (RelativeLayout) rootView.findViewById(R.id.layout_operater);

        deleteButton = (ImageView) rootView.findViewById(R.id.iv_del);
        editButton = (ImageView) rootView.findViewById(R.id.iv_edit);
        labelLayout = (RelativeLayout) rootView.findViewById(R.id.layout_label);

        fileOperator = new DialogManager(context);
        labelController = new LabelController(context, labelLayout);
    }


    /**
     * Closes the more menu, fades toolerLayout out and resets mode to 0.
     */
    private void hideMoreTooler() {
        controlsShown = false;
        moreToolerLayout.setVisibility(View.INVISIBLE);
        AnimUtils.fadeOut(context, toolerLayout);
        mode = 0;
    }

    /**
     * Sets all six menu entries INVISIBLE before animating the container in; MenuAnimationListener
     * animates them once the container animation ends. Sets mode to 1.
     */
    private void showMoreTooler() {
        controlsShown = true;
        moveLayout.setVisibility(View.INVISIBLE);
        copyLayout.setVisibility(View.INVISIBLE);
        renameLayout.setVisibility(View.INVISIBLE);
        wallpaperLayout.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);
        infoLayout.setVisibility(View.INVISIBLE);
        AnimUtils.fadeIn(context, toolerLayout);
        moreToolerLayout.setVisibility(View.VISIBLE);
        AnimUtils.animateViews(context, moreToolerContainer, new MenuAnimationListener(this));
        mode = 1;
    }


    /**
     * True while either the edit panel or the more menu is visible.
     */
    public boolean isMenuVisible() {
        return moreToolerRoot.getVisibility() == View.VISIBLE || moreToolerLayout.getVisibility() == View.VISIBLE;
    }


    /**
     * Moves the items into dir with an AlbumRestoreTask, after cancelling any task still running;
     * this object is set as its listener.
     */
    void moveItems(List<MediaItem> items, String dir) {
        cancelOperation();

        currentTask = new AlbumRestoreTask(context, "move_medias", items, dir);
        currentTask.setListener(this);
        currentTask.start();
    }

    /**
     * Follows the same pattern as moveItems, using an AlbumFilterTask with the copy_medias filter.
     */
    final void copyItems(List<MediaItem> items, String dir) {
        cancelOperation();

        currentTask = new AlbumFilterTask(context, "copy_medias", items, dir);
        currentTask.setListener(this);
        currentTask.start();
    }

    /**
     * Renames one item to newName through a SingleItemTask, cancelling any earlier task first.
     */
    void renameItem(MediaItem item, String newName) {
        cancelOperation();

        currentTask = new SingleItemTask(context, "rename_medias", item, newName);
        currentTask.setListener(this);
        currentTask.start();
    }


    /**
     * Only the first item decides the dialog flags. A MIME type containing video gives image 0 and
     * video 1, and anything else, null included, gives 1 and 0; e.g. video/mp4 gives (0, 1). An
     * empty list throws IndexOutOfBoundsException at get(0).
     */
    void confirmDelete(List<MediaItem> list) {
        MediaItem mediaItem = list.get(0);
        boolean image = true;
        boolean video = false;
        if (null != mediaItem.getMimeType() && mediaItem.getMimeType().contains("video")) {
            image = false;
            video = true;
        }
        fileOperator.showDeleteMediaDialog(image ? 1 : 0, video ? 1 : 0, mediaItem, new DeleteClickListener(this, list));
    }

    /**
     * Called by DeleteClickListener once deletion is confirmed; it cancels any earlier task, then
     * deletes the list through a DeleteItemsTask.
     */
    void deleteItems(List<MediaItem> list) {
        cancelOperation();

        currentTask = new DeleteItemsTask(context, "rename_medias", list);
        currentTask.setListener(this);
        currentTask.start();
    }


    /**
     * Cancels the running task and drops the reference, so at most one task started here is
     * tracked at a time; with no task it does nothing.
     */
    private void cancelOperation() {
        if (null != currentTask) {
            currentTask.cancelTask();
            currentTask = null;
        }
    }


    @Override
    public void onStart(String filter) {

    }

    @Override
    public void onProgress(String filter, Object... values) {

    }

    @Override
    public void onFinish(String filter) {

    }

    @Override
    public void onCancel(String filter) {

    }
}
