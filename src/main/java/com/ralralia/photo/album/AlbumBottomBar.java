/*
 * A bottom bar for an album grid that turns toolbar taps into action codes and runs each action on
 * the selected items. Taps go through onToolerClick to actions.dispatch. onSelectionAction takes
 * an action code with the selection, stores the selection in selectedItems and runs the matching
 * handler. Like writes to MediaDb directly, share and collage start other screens, and move, copy
 * and delete first open a DialogManager dialog. Longer work runs as one BaseTask at a time in
 * currentOperation, with this bar as its listener, so it can drive the progress dialog and tell
 * callbacks when the work is done.
 */
package com.ralralia.photo.album;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrorex.photo.collagewiz.ui.activity.CollageActivity;
import com.torrorex.photo.common.ToastHelper;
import com.torrorex.photo.common.ToolbarAnimator;
import com.ralralia.myphoto.R;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.data.MediaObject;
import com.ralralia.photo.data.SelectionItem;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.dialog.DialogManager;
import com.ralralia.photo.media.FileTransfer;
import com.ralralia.photo.media.ShareHelper;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.task.AlbumFilterTask;
import com.ralralia.photo.task.AlbumRestoreTask;
import com.ralralia.photo.task.BaseTask;
import com.ralralia.photo.task.DeleteItemsTask;
import com.ralralia.photo.ui.BottomControlsBase;

import java.util.ArrayList;
import java.util.List;

public class AlbumBottomBar extends BottomControlsBase implements BaseTask.Listener {

    /**
     * Action codes sent through actions.dispatch from onToolerClick and matched again in
     * onSelectionAction, so each value must stay distinct.
     */
    public static final int ACTION_MORE = 1;// 更多
    public static final int ACTION_RENAME = 2;// 重命名
    public static final int ACTION_COLLAGE = 3;// 拼图
    public static final int ACTION_SHARE = 4;// 分享
    public static final int ACTION_MOVE = 5;// 移动
    public static final int ACTION_COPY = 6;// 复制
    public static final int ACTION_DELETE = 7;// 删除
    public static final int ACTION_LIKE = 8;// 收藏

    /**
     * Holds the latest selection given to onSelectionAction; each recognised action replaces it
     * before the like, move, copy or delete handler reads it.
     */
    List<SelectionItem> selectedItems = new ArrayList<SelectionItem>();

    Handler handler = new Handler();
    /**
     * Created in bindViews; it shows the move, copy, delete and task progress dialogs.
     */
    private DialogManager progressHelper;

    /**
     * Second value of the latest onProgress report; onFinish refreshes through FileTransfer only
     * when this is positive.
     */
    private int hiddenCount;
    /**
     * The one running task, if any; cancelOperation cancels it before another is started.
     */
    private BaseTask currentOperation;

    RelativeLayout albumToolerLayout;
    ImageView moreIcon;
    ImageView likeIcon;
    ImageView deleteIcon;
    LinearLayout shareLayout;
    LinearLayout collageLayout;
    LinearLayout moveLayout;
    LinearLayout copyLayout;
    LinearLayout picShowLayout;
    View closeButton;
    LinearLayout moreToolerLayout;
    RelativeLayout moreToolerRoot;

    /**
     * bindViews reads rootView, so it must follow the super call; it also creates progressHelper,
     * which every dialog path needs.
     */
    public AlbumBottomBar(Callbacks callbacks, Context context, RelativeLayout barLayout) {
        super(callbacks, context, barLayout, R.layout.album_bottom_controls, false);
        bindViews();
    }

    @Override
    protected boolean isToolerAction(int id) {
        // Lists exactly the ids that onToolerClick reacts to.
        switch (id) {
        case R.id.iv_album_more:
        case R.id.layout_collage:
        case R.id.layout_copy:
        case R.id.layout_move:
        case R.id.iv_like:
        case R.id.iv_del:
        case R.id.layout_share:
        case R.id.layout_album_more_tooler_root:
        case R.id.btn_close:
            return true;
        }
        return false;
    }

    @Override
    public void onToolerClick(int id) {
        switch (id) {
        case R.id.iv_album_more:// 更多
            actions.dispatch(ACTION_MORE);
            break;
        case R.id.iv_like:// 收藏
            actions.dispatch(ACTION_LIKE);
            break;
        case R.id.iv_del:// 删除
            actions.dispatch(ACTION_DELETE);
            break;
        // The close button and the popup's root layout both close the popup.
        case R.id.btn_close:
        case R.id.layout_album_more_tooler_root:// 隐藏工具栏
            hideToolbar();
            break;
        case R.id.layout_collage:// 拼图
            actions.dispatch(ACTION_COLLAGE);
            break;
        case R.id.layout_share:// 分享
            actions.dispatch(ACTION_SHARE);
            break;
        case R.id.layout_move:// 移动
            actions.dispatch(ACTION_MOVE);
            break;
        case R.id.layout_copy:// 复制
            actions.dispatch(ACTION_COPY);
            break;
        default:
            break;
        }
    }

    /**
     * The root is hidden at once and then the album toolbar animates out, which reverses
     * showToolbar.
     */
    public void hideToolbar() {
        moreToolerRoot.setVisibility(View.INVISIBLE);
        ToolbarAnimator.hide(context, albumToolerLayout);
    }

    @Override
    public void onSelectionAction(int action, List<SelectionItem> items) {
        // Every handled action first replaces selectedItems with items; an unknown code keeps the
        // previous selection and does nothing.
        if (action == ACTION_MORE) {
            selectedItems = items;
            showToolbar();
            return;
        }

        if (action == ACTION_COLLAGE) {
            selectedItems = items;
            collageSelected(selectedItems);
            return;
        }
        if (action == ACTION_SHARE) {
            selectedItems = items;
            shareSelected(selectedItems);
            return;
        }

        if (action == ACTION_MOVE) {
            selectedItems = items;
            moveSelected();
            return;
        }

        if (action == ACTION_COPY) {
            selectedItems = items;
            copySelected();
            return;
        }

        if (action == ACTION_DELETE) {
            selectedItems = items;
            deleteSelected();
            return;
        }
        if (action == ACTION_LIKE) {
            selectedItems = items;
            likeSelected();
            return;
        }

    }

    private void likeSelected() {
        // Like, move, copy and delete share this filter: only MediaItem selections are kept, and
        // if none remain a tip toast is shown instead.
        List<MediaItem> mediaList = new ArrayList<MediaItem>();
        for (SelectionItem selectItem : selectedItems) {
            if (selectItem.getMediaObject() instanceof MediaItem) {
                mediaList.add((MediaItem) selectItem.getMediaObject());
            }
        }

        if (mediaList.isEmpty()) {
            ToastHelper.show(context, R.string.tip_select_one);
        } else {
            likeMedias(mediaList);
        }
    }

    private void moveSelected() {
        List<MediaItem> mediaList = new ArrayList<MediaItem>();
        for (SelectionItem selectItem : selectedItems) {
            if (selectItem.getMediaObject() instanceof MediaItem) {
                mediaList.add((MediaItem) selectItem.getMediaObject());
            }
        }

        if (mediaList.isEmpty()) {
            ToastHelper.show(context, R.string.tip_select_one);
        } else {
            // The filtered list goes to MoveDialogCallback; copySelected opens the same dialog
            // with true as the last argument.
            progressHelper.showMoveDialog(new MoveDialogCallback(this, mediaList), null, false);
        }
    }

    private void copySelected() {
        List<MediaItem> mediaList = new ArrayList<MediaItem>();
        for (SelectionItem selectItem : selectedItems) {
            if (selectItem.getMediaObject() instanceof MediaItem) {
                mediaList.add((MediaItem) selectItem.getMediaObject());
            }
        }

        if (mediaList.isEmpty()) {
            ToastHelper.show(context, R.string.tip_select_one);
        } else {
            progressHelper.showMoveDialog(new CopyDialogCallback(this, mediaList), null, true);
        }
    }

    private void deleteSelected() {
        List<MediaItem> mediaList = new ArrayList<MediaItem>();
        for (SelectionItem selectItem : selectedItems) {
            if (selectItem.getMediaObject() instanceof MediaItem) {
                mediaList.add((MediaItem) selectItem.getMediaObject());
            }
        }

        if (mediaList.isEmpty()) {
            ToastHelper.show(context, R.string.tip_select_one);
        } else {
            deleteMedias(mediaList);
        }
    }

    private void shareSelected(List<SelectionItem> items) {
        // A null or empty selection stops early with the share-failed tip.
        if (items == null || items.isEmpty()) {
            ToastHelper.show(context, R.string.share_failed_hint);
            return;
        }

        ArrayList<Uri> list = new ArrayList<Uri>();
        // This is overwritten for each item, so the last item with a MediaObject decides: type 4
        // sets it true. For example, a type-4 item followed by a type-2 item shares with isVideo
        // false.
        boolean isVideo = false;
        for (SelectionItem item : items) {
            MediaObject object = item.getMediaObject();
            if (object != null) {
                isVideo = (object.getMediaType() == 4);
                Uri uri = object.getUri();
                // Items without a Uri are skipped; if none remain, the failed tip is shown.
                if (uri != null) {
                    list.add(uri);
                }
            }
        }
        if (list.isEmpty()) {
            ToastHelper.show(context, R.string.share_failed_hint);
        } else {
            ShareHelper.share(context, isVideo, list);
        }
    }

    private void collageSelected(List<SelectionItem> items) {

        if (items == null || items.isEmpty()) {
            ToastHelper.show(context, R.string.select_collage_picture_tip);
            return;
        }

        ArrayList<String> list = new ArrayList<String>();
        for (SelectionItem item : items) {
            MediaObject object = item.getMediaObject();
            // Only type-2 objects whose Uri resolves to a non-empty path are collected, and the
            // loop stops at five paths.
            if (object != null && object.getMediaType() == 2) {
                Uri uri = object.getUri();
                String path = StorageUtil.getPathFromUri(context, uri);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                list.add(path);
                if (list.size() >= 5) {
                    break;
                }
            }
        }

        int size = list.size();
        // After the five-path cap, only too few paths can fail here. For example, one usable image
        // out of three selected gives size 1 and the tip, while seven usable images give the first
        // five.
        if (size > 5 || size < 2) { // 小于2张，大于5张不提供拼图功能
            ToastHelper.show(context, R.string.select_collage_picture_tip);
            return;
        }

        Intent intent = new Intent(context, CollageActivity.class);
        // The paths reach CollageActivity under the "select_picture_path" extra.
        intent.putStringArrayListExtra("select_picture_path", list);
        context.startActivity(intent);

    }

    private void bindViews() {
        // Looks up, from the rootView the base class supplies, every view that showToolbar and
        // hideToolbar use.
        moreToolerLayout = (LinearLayout) rootView.findViewById(R.id.layout_album_more_tooler);
        closeButton = rootView.findViewById(R.id.btn_close);
        moreToolerRoot = (RelativeLayout) rootView.findViewById(R.id.layout_album_more_tooler_root);
        albumToolerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_album_tooler);
        moreIcon = (ImageView) rootView.findViewById(R.id.iv_album_more);
        likeIcon = (ImageView) rootView.findViewById(R.id.iv_like);
        deleteIcon = (ImageView) rootView.findViewById(R.id.iv_del);
        moveLayout = (LinearLayout) rootView.findViewById(R.id.layout_move);
        copyLayout = (LinearLayout) rootView.findViewById(R.id.layout_copy);
        collageLayout = (LinearLayout) rootView.findViewById(R.id.layout_collage);
        picShowLayout = (LinearLayout) rootView.findViewById(R.id.layout_pic_show);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.layout_share);
        progressHelper = new DialogManager(context);
    }

    private void showToolbar() {
        // The album toolbar animates in and the popup root becomes visible, while the move, copy,
        // share, collage and pic-show layouts start invisible before the popup animation;
        // ToolbarPopupCallback receives this bar.
        ToolbarAnimator.show(context, albumToolerLayout);
        moreToolerRoot.setVisibility(View.VISIBLE);

        moveLayout.setVisibility(View.INVISIBLE);
        copyLayout.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);
        collageLayout.setVisibility(View.INVISIBLE);
        picShowLayout.setVisibility(View.INVISIBLE);

        ToolbarAnimator.showPopup(context, moreToolerLayout, new ToolbarPopupCallback(this));
    }

    /* internal APIs */

    private void likeMedias(List<MediaItem> mediaList) {
        // Only items not yet liked are added, so liking again adds no duplicates; the toast and
        // callbacks.onDone(false) follow even when nothing new was added.
        for (MediaItem item : mediaList) {
            if (!MediaDb.isLiked(item.id, item.getMimeType())) {
                MediaDb.addLike((int) item.id, item.getMimeType(), item.path);
            }
        }
        ToastHelper.show(context, R.string.tip_liked);
        if (callbacks != null) {
            callbacks.onDone(false);
        }
    }

    final void moveMedias(List<MediaItem> mediaList, String mBucketID) {
        // Any running task is cancelled first, so only one task reports to this listener at a
        // time.
        cancelOperation();
        currentOperation = new AlbumRestoreTask(context, "move_medias", mediaList, mBucketID);
        currentOperation.setListener(this);
        currentOperation.start();
    }

    final void copyMedias(List<MediaItem> mediaList, String mBucketID) {
        // Follows the same pattern as moveMedias, with the task name "copy_medias" and the target
        // bucket id.
        cancelOperation();
        currentOperation = new AlbumFilterTask(context, "copy_medias", mediaList, mBucketID);
        currentOperation.setListener(this);
        currentOperation.start();
    }

    private void deleteMedias(List<MediaItem> mediaList) {
        // Needs a non-empty list, which deleteSelected ensures; the first item goes to the dialog
        // along with the counts.
        MediaItem main = mediaList.get(0);
        int irst = 0;
        int images = 0;
        // Type-4 items count into images and all others into irst; for example, two type-4 items
        // and one type-2 item give images 2 and irst 1.
        for (MediaItem item : mediaList) {
            if (item.getMediaType() == 4) {
                images++;
            } else {
                irst++;
            }
        }

        progressHelper.showDeleteMediaDialog(irst, images, main, new DeleteDialogCallback(this, mediaList));
    }

    final void renameMedias(List<MediaItem> mediaList) {
        // Follows the same single-task pattern, with the task named "rename_medias" and no bucket.
        cancelOperation();
        currentOperation = new DeleteItemsTask(context, "rename_medias", mediaList);
        currentOperation.setListener(this);
        currentOperation.start();
    }

    final void cancelOperation() {
        // Does nothing when no task is running; otherwise it cancels the task and clears the
        // reference.
        if (currentOperation != null) {
            currentOperation.cancelTask();
            currentOperation = null;
        }
    }

    @Override
    public void onStart(String taskName) {
        // Every task start opens the progress dialog.
        progressHelper.showProcessDialog(new TaskDialogCallback(this), null, false);
    }

    @Override
    public void onProgress(String taskName, Object... params) {
        // params must hold at least two Integers, the progress and then the hidden count;
        // otherwise the cast or the index throws.
        int progress = (Integer) params[0];
        hiddenCount = (Integer) params[1];
        // Only a task named "hide_file" shows the hiding label with its progress; other tasks
        // update the number alone.
        if ("hide_file".equals(taskName)) {
            progressHelper.updateProcessLabel(context.getString(R.string.txt_hiding), progress);
        } else {
            progressHelper.updateProcess(progress);
        }
    }

    @Override
    public void onFinish(String taskName) {
        // Uses the last reported hidden count; onDone(true) follows whether or not a refresh
        // happened.
        if (hiddenCount > 0) {
            FileTransfer.refresh(context, false);
        }
        if (callbacks != null) {
            callbacks.onDone(true);
        }
    }

    /**
     * Cancellation causes no dialog change and no callback here.
     */
    @Override
    public void onCancel(String taskName) {
    }

}
