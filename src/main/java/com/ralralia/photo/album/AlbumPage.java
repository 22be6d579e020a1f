package com.ralralia.photo.album;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.app.AbstractGalleryActivity;
import com.ralralia.photo.app.ActionBarBase;
import com.ralralia.photo.app.ActionBarListener;
import com.ralralia.photo.app.ItemActionHandler;
import com.ralralia.photo.app.PhotoActionBar;
import com.ralralia.photo.common.task.FutureListener;
import com.ralralia.photo.common.task.Job;
import com.ralralia.photo.common.task.TaskFuture;
import com.ralralia.photo.data.AlbumSet;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.data.MediaObject;
import com.ralralia.photo.data.SelectionItem;
import com.ralralia.photo.data.SelectionManager;
import com.ralralia.photo.proxy.ActivityProxy;
import com.ralralia.photo.ui.BottomControlsBase;
import com.ralralia.photo.ui.GLRoot;
import com.ralralia.photo.ui.PagedGridView;
import com.ralralia.photo.ui.PullRefreshView;
import com.ralralia.photo.ui.UiHandler;
import com.torrorex.photo.cleaner.loader.ThumbnailLoader;
import com.torrorex.photo.privacylib.model.FileItem;
import com.umeng.fb.FeedbackAgent;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's grid page: the album set (one cell per album, with its cover, name and count), or
 * the photos of the album opened from it. A long tap starts selection mode, where the bottom bar
 * acts on the selected photos, or on all photos of the selected albums.
 */
public class AlbumPage implements BottomControlsBase.Callbacks, ActionBarListener, ItemActionHandler {

    static final String TAG = "AlbumPage";

    /** What codes of the page's messages, see AlbumPageMessageHandler. */
    static final int MSG_UPDATE = 1;
    static final int MSG_DATA_LOADED = 2;
    static final int MSG_REFRESH_DONE = 5;
    static final int MSG_SYNC_DONE = 7;
    static final int MSG_HIDE_TOOLBAR = 8;
    static final int MSG_SELECTION_UPDATED = 100;

    final AbstractGalleryActivity activity;
    private final Navigator navigator;
    final GLRoot root;
    AlbumBottomBar toolbar;
    int systemUiVisibility;
    boolean loaded;
    boolean debugMode;
    boolean feedbackPending;

    private final PhotoActionBar actionBar;
    private final RelativeLayout barContainer;
    private final View page;
    private final PullRefreshView refreshView;
    private final PagedGridView gridView;
    private final TextView emptyView;
    private final GridAdapter adapter = new GridAdapter();
    private final UiHandler uiHandler;
    private final Handler handler = new AlbumPageHandler(this);
    private final SelectionManager selection;

    /** The album shown, or null for the album set. */
    private FileItem album;
    private List<FileItem> albums = new ArrayList<FileItem>();
    private List<MediaItem> items = new ArrayList<MediaItem>();
    private boolean editMode;
    private boolean refreshing;

    public AlbumPage(AbstractGalleryActivity activity, Navigator navigator, PhotoActionBar actionBar,
            RelativeLayout barContainer) {
        this.activity = activity;
        this.navigator = navigator;
        this.actionBar = actionBar;
        this.barContainer = barContainer;
        root = activity.getGLRoot();
        selection = activity.getSelectionManager();
        uiHandler = new AlbumPageMessageHandler(this, root.getLock());
        page = LayoutInflater.from(activity).inflate(R.layout.album_page, root, false);
        root.addView(page);
        refreshView = (PullRefreshView) page.findViewById(R.id.album_refresh);
        gridView = (PagedGridView) page.findViewById(R.id.album_grid);
        emptyView = (TextView) page.findViewById(R.id.album_empty);
        emptyView.setOnClickListener(new AlbumPageClickListener(this));
        gridView.setAdapter(adapter);
        gridView.setPageListener(new AlbumPageCallbacks(this));
        refreshView.setReleaseListener(new AlbumPageActionListener(this));
        root.setOnSystemUiVisibilityChangeListener(new AlbumPageUiVisibilityListener(this));
    }

    /** Shows the page's toolbar and (re)loads its items; also checks for feedback replies. */
    public void resume() {
        page.setVisibility(View.VISIBLE);
        showToolbar();
        refresh();
        if (!feedbackPending) {
            feedbackPending = true;
            new FeedbackAgent(activity).getDefaultConversation().sync(new FeedbackSyncListener(this));
        }
    }

    /** Hides the page under another one, e.g. the photo page. */
    public void pause() {
        page.setVisibility(View.GONE);
    }

    /** Back: leaves selection mode, then the album. False when there is nothing to leave. */
    public boolean onBackPressed() {
        if (editMode) {
            setEditMode(false);
            return true;
        }
        if (album != null) {
            openAlbum(null);
            return true;
        }
        return false;
    }

    private void showToolbar() {
        if (editMode) {
            actionBar.showSelectBar(this);
            actionBar.updateSelectionCount(selection.getCount(), adapter.getCount());
        } else if (album == null) {
            actionBar.showAlbumSetToolbar(ActionBarBase.ACTION_ALBUMS, this, this);
        } else {
            actionBar.showAlbumToolbar(1, this, this);
            actionBar.setTitleText(album.displayName);
        }
    }

    /** Shows the album, or the album set for null. */
    public void openAlbum(FileItem album) {
        this.album = album;
        activity.getMediaSetManager().setCurrentAlbum(album);
        items = new ArrayList<MediaItem>();
        adapter.notifyDataSetChanged();
        showToolbar();
        refresh();
    }

    /** Reloads the page's items in the background; message 2 shows them, 5 ends the refresh. */
    void refresh() {
        refreshing = true;
        setLoadingState(1);
        final FileItem shown = album;
        activity.getThreadPool().submit(new Job<Object>() {
            @Override
            public Object run() {
                if (shown == null) {
                    AlbumSet albumSet = activity.getDataManager().getAlbumSet();
                    int errorCode = albumSet.load(activity);
                    uiHandler.post(new AlbumSetLoadTask(AlbumPage.this, albumSet, errorCode));
                    return albumSet.getAlbums();
                }
                return activity.getDataManager().loadAlbum(shown.key);
            }
        }, new FutureListener<Object>() {
            @Override
            public void onFutureDone(TaskFuture<Object> future) {
                pendingData = new Object[]{shown, future.get()};
                uiHandler.sendEmptyMessage(MSG_DATA_LOADED);
                uiHandler.sendEmptyMessage(MSG_REFRESH_DONE);
            }
        });
    }

    /** The album a load was for, and what it loaded; handed from the pool to message 2. */
    private volatile Object[] pendingData;

    @SuppressWarnings("unchecked")
    void onDataLoaded() {
        Object[] data = pendingData;
        pendingData = null;
        if (data == null || data[0] != album || data[1] == null) {
            return;
        }
        if (album == null) {
            albums = (List<FileItem>) data[1];
        } else {
            items = (List<MediaItem>) data[1];
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        if (editMode) {
            actionBar.updateSelectionCount(selection.getCount(), adapter.getCount());
        }
    }

    void onRefresh() {
        refreshing = false;
        refreshView.setRefreshing(false);
    }

    void onSyncDone() {
        actionBar.setPointVisible(new ActivityProxy(activity).getCount() > 0);
    }

    /** One cell changed, e.g. its selection. */
    void onUpdate(int position) {
        adapter.notifyDataSetChanged();
    }

    void onUpdateSelected(int count) {
        actionBar.updateSelectionCount(count, adapter.getCount());
    }

    void onPageChanged(int index) {
        log("page " + index);
    }

    void setEditMode(boolean editMode) {
        if (this.editMode == editMode) {
            return;
        }
        this.editMode = editMode;
        gridView.setEditMode(editMode);
        selection.clear();
        if (editMode) {
            if (toolbar == null) {
                toolbar = new AlbumBottomBar(this, activity, barContainer);
            }
            toolbar.show();
        } else {
            uiHandler.sendEmptyMessage(MSG_HIDE_TOOLBAR);
            actionBar.hideSelectBar();
        }
        showToolbar();
        adapter.notifyDataSetChanged();
    }

    void onItemClick(int index) {
        if (editMode) {
            selection.toggle(index);
            handler.obtainMessage(MSG_SELECTION_UPDATED, selection.getCount(), 0).sendToTarget();
            uiHandler.obtainMessage(MSG_UPDATE, index, 0).sendToTarget();
        } else if (album == null) {
            openAlbum(albums.get(index));
        } else {
            navigator.openPhoto(items, index);
        }
    }

    /** The grid has entered edit mode; the long-tapped item is the first selected. */
    void onItemLongClick(int index) {
        onItemClick(index);
    }

    void onFullscreenExit() {
        showToolbar();
    }

    void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    /** 1 loading, 2 loaded. */
    void setLoadingState(int state) {
        refreshView.setRefreshing(state == 1 && refreshing);
    }

    /** Unread replies to the user's feedback light the action bar's dot. */
    void onFeedbackReplies(int count) {
        ActivityProxy proxy = new ActivityProxy(activity);
        proxy.request(proxy.getCount() + count);
        uiHandler.sendEmptyMessage(MSG_SYNC_DONE);
    }

    // The bottom bar's side.

    @Override
    public void onAction(int action) {
        if (toolbar != null) {
            toolbar.onSelectionAction(action, getSelectedItems());
        }
    }

    @Override
    public void onDone(boolean changed) {
        setEditMode(false);
        if (changed) {
            refresh();
        }
    }

    /** The selected photos, or all photos of the selected albums. */
    private List<SelectionItem> getSelectedItems() {
        if (album != null) {
            return selection.getSelectedItems(items);
        }
        List<MediaObject> photos = new ArrayList<MediaObject>();
        for (int i = 0; i < albums.size(); i++) {
            if (selection.isSelected(i)) {
                photos.addAll(activity.getDataManager().loadAlbum(albums.get(i).key));
            }
        }
        List<SelectionItem> result = new ArrayList<SelectionItem>();
        for (MediaObject photo : photos) {
            result.add(new SelectionItem(photo));
        }
        return result;
    }

    // The action bar's side.

    @Override
    public void onSelectAllChanged(int selectAll) {
        selection.clear();
        if (selectAll == 1) {
            selection.selectAll(adapter.getCount());
        }
        handler.obtainMessage(MSG_SELECTION_UPDATED, selection.getCount(), 0).sendToTarget();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionClick(int action) {
        if (action == 0) {
            setEditMode(false);
        } else if (action == 1) {
            setEditMode(true);
        }
    }

    /** The album set's menu button opens the side menu; the album's back button leaves it. */
    @Override
    public void onConfirm() {
        if (album != null) {
            openAlbum(null);
        } else {
            navigator.openMenu();
        }
    }

    /** The like button opens the liked photos. */
    @Override
    public void onLikeClick(int type) {
        navigator.openLikes();
    }

    @Override
    public void onItemAction(int actionId) {
        if (actionId == ActionBarBase.ACTION_SEARCH) {
            navigator.openSearch();
        } else if (actionId == ActionBarBase.ACTION_SETTINGS) {
            navigator.openSettings();
        }
    }

    /** The screen that hosts the page: its side menu and the screens the page opens. */
    public interface Navigator {
        void openMenu();

        void openPhoto(List<MediaItem> items, int index);

        void openLikes();

        void openSearch();

        void openSettings();
    }

    /** Cells of the album set or of the album's photos. */
    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return album == null ? albums.size() : items.size();
        }

        @Override
        public Object getItem(int position) {
            return album == null ? albums.get(position) : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return album == null ? 0 : 1;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (album == null) {
                if (view == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.album_set_item, parent, false);
                }
                FileItem item = albums.get(position);
                showThumbnail((ImageView) view.findViewById(R.id.iv_image), item.filePath);
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.displayName);
                ((TextView) view.findViewById(R.id.tv_num)).setText(String.valueOf(item.count));
                view.findViewById(R.id.iv_select).setVisibility(selection.isSelected(position) ? View.VISIBLE : View.GONE);
            } else {
                if (view == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.album_item, parent, false);
                }
                MediaItem item = items.get(position);
                showThumbnail((ImageView) view.findViewById(R.id.item_iv_pic), item.getFilePath());
                view.findViewById(R.id.iv_play).setVisibility(item.getMediaType() == MediaObject.MEDIA_TYPE_VIDEO ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.item_iv_select).setVisibility(selection.isSelected(position) ? View.VISIBLE : View.GONE);
            }
            return view;
        }

        private void showThumbnail(ImageView view, String path) {
            if (path != null && !path.equals(view.getTag())) {
                view.setTag(path);
                int size = activity.getResources().getDimensionPixelSize(R.dimen.album_cell_size);
                ThumbnailLoader.getInstance(activity).displayImage(ImageDownloader.Scheme.FILE.wrap(path), view,
                        new ImageSize(size, size));
            }
        }
    }
}
