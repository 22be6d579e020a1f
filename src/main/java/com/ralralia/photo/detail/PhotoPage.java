package com.ralralia.photo.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralralia.myphoto.R;
import com.ralralia.photo.app.AbstractGalleryActivity;
import com.ralralia.photo.app.ActionBarListener;
import com.ralralia.photo.app.PhotoActionBar;
import com.ralralia.photo.common.task.FutureListener;
import com.ralralia.photo.common.task.TaskFuture;
import com.ralralia.photo.common.task.ThreadPool;
import com.ralralia.photo.data.MediaEntry;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.data.MediaItem2;
import com.ralralia.photo.data.MediaObject;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.task.HideFileTask;
import com.ralralia.photo.ui.AsyncBitmapLoader;
import com.ralralia.photo.ui.BottomControlsBase;
import com.ralralia.photo.ui.GLRoot;
import com.ralralia.photo.ui.ReleaseNotifier;
import com.ralralia.photo.ui.ViewPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo page: one photo of an album drawn full size on the GL root, the album's other photos a
 * drag away, the action bar's photo toolbar and the bottom bar with the photo's tools. A tap hides
 * the bars or brings them back.
 */
public class PhotoPage implements Runnable, BottomControlsBase.Listener, ActionBarListener {

    /** Told when the page was opened to pick a photo, whether one was picked. */
    public interface Callback {
        void onResult(boolean picked);
    }

    /** What codes of the page's messages, see PhotoHandler. */
    static final int MSG_REFRESH_SCENE = 7;
    static final int MSG_SHOW_CURRENT = 11;

    private static final ThreadPool decoder = new ThreadPool(1, 1);

    final AbstractGalleryActivity activity;
    final GLRoot glRoot;
    final PhotoHandler uiHandler;
    Callback callback;
    private final PhotoActionBar actionBar;
    private final RelativeLayout barContainer;
    /** The bar container's views before the page added its own. */
    private final int barViewsBefore;
    private final Runnable onClose;

    // The photos: one list serves as data model, source, media list, provider and set.
    final PhotoList dataModel;
    final PhotoList dataSource;
    final PhotoList mediaList;
    final PhotoList mediaProvider;
    final PhotoList mediaSet;
    final FilmstripController filmstrip;

    final PhotoView photoView;
    final ControlsLayer overlay;
    final PhotoActionProvider actionProvider;
    final PhotoProgressBar progressDialog;
    private final PhotoLayoutView pane;
    private final BottomControls bottomControls;
    private final ViewPanel viewPanel = new ViewPanel();
    private final PhotoController controller;
    private final PhotoScene scene;
    private final ReleaseNotifier releaseNotifier = new ReleaseNotifier();
    private AsyncBitmapLoader loader;

    MediaEntry currentItem;
    int currentIndex;
    Uri[] beamUris;
    /** The camera the page was opened from; this gallery opens it from albums only. */
    Object cameraHost;
    int systemUiVisibility;
    int hideResult;
    long holdUntil;
    long resumeTime;
    long suppressUntil;
    boolean filmstripMode;
    boolean settled;
    boolean resumed;
    boolean pendingResume;
    boolean pendingLocked;
    boolean pendingSecure;
    boolean scheduled;
    boolean resumePending;
    boolean layoutEnabled = true;
    private boolean barsShown = true;

    public PhotoPage(AbstractGalleryActivity activity, PhotoActionBar actionBar, RelativeLayout barContainer,
            List<MediaItem> items, int index, Runnable onClose) {
        this.activity = activity;
        this.actionBar = actionBar;
        this.barContainer = barContainer;
        barViewsBefore = barContainer.getChildCount();
        this.onClose = onClose;
        glRoot = activity.getGLRoot();
        uiHandler = new PhotoHandler(this, glRoot);
        currentIndex = index;
        PhotoList photos = new PhotoList(this, items);
        dataModel = dataSource = mediaList = mediaProvider = mediaSet = photos;
        photos.addChangeListener(new MediaUpdateListener(this));
        photos.addReloadListener(new MediaRefreshListener(this));
        photos.addReloadListener(new MediaStateListener(this));
        filmstrip = new FilmstripController(photos);
        filmstrip.setListener(new FilmstripListener(this));

        bottomControls = new BottomControls(this, activity, barContainer);
        progressDialog = new PhotoProgressBar(activity, barContainer);
        photoView = new PhotoView(this);
        overlay = new ControlsLayer(this, bottomControls);
        actionProvider = new PhotoActionProvider(activity);
        pane = new PhotoLayoutView(this);
        pane.addComponent(photoView);
        pane.addComponent(overlay);
        controller = new PhotoController(glRoot, pane, viewPanel);
        scene = new PhotoScene(controller);
        viewPanel.addView(barContainer);
        viewPanel.setListener(new ControlListener(this));
        releaseNotifier.setReleaseListener(new ResumeListener(this));

        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(activity);
        if (nfc != null) {
            nfc.setBeamPushUrisCallback(new BeamUriCallback(this), activity);
        }
    }

    /** Shows the page over the album page; a page already shown stays as it is. */
    public void resume() {
        if (resumed) {
            return;
        }
        resumed = true;
        glRoot.setContentPane(pane);
        glRoot.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        actionBar.showPhotoToolbar(0, this);
        bottomControls.show();
        setBarsShown(true);
        dataModel.watch(activity, true);
        filmstrip.notifyLoadState(false);
        refreshMenu();
        updateButtons();
    }

    /** Leaves the page; the album page shows again. */
    public void close() {
        releaseNotifier.release();
        if (onClose != null) {
            onClose.run();
        }
    }

    /** Back: closes the panels of the bottom bar first, then the page. */
    public boolean onBackPressed() {
        if (bottomControls.moreToolerLayout.getVisibility() == View.VISIBLE) {
            bottomControls.onMenuClick(R.id.btn_image_close);
            return true;
        } else if (bottomControls.isMenuVisible()) {
            bottomControls.hideOperater();
            return true;
        }
        close();
        return true;
    }

    /** Posted when the list turned out empty: nothing is left to show. */
    @Override
    public void run() {
        if (dataSource.getCount() == 0) {
            close();
        }
    }

    // The bars.

    boolean isBarsShown() {
        return barsShown;
    }

    void setBarsShown(boolean shown) {
        barsShown = shown;
        if (shown) {
            controller.handler.sendEmptyMessage(PhotoController.MSG_SHOW_PANEL);
            glRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            controller.handler.sendEmptyMessage(PhotoController.MSG_HIDE_PANEL);
            glRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    void onSystemBarsShown() {
        if (!barsShown) {
            setBarsShown(true);
        }
    }

    /** The panel of bars was hidden or shown: the action bar follows it. */
    void onPanelChanged() {
        if (viewPanel.isHidden()) {
            activity.getSupportActionBar().hide();
        } else {
            activity.getSupportActionBar().show();
        }
        uiHandler.sendEmptyMessage(6);
    }

    // The shown photo.

    /** Shows an item: decodes its picture in the background and draws it when ready. */
    void showItem(MediaEntry item) {
        if (item == null || item == currentItem) {
            return;
        }
        currentItem = item;
        final MediaItem2 photo = (MediaItem2) item;
        if (loader != null) {
            loader.cancelLoad();
        }
        loader = new AsyncBitmapLoader() {
            @Override
            protected TaskFuture<Bitmap> submitBitmapTask(FutureListener<Bitmap> listener) {
                return decoder.submit(photo.requestImage(MediaItem2.TYPE_FULL), listener);
            }

            @Override
            protected void onLoadComplete(Bitmap bitmap) {
                if (currentItem == photo && bitmap != null) {
                    photoView.setTexture(new BitmapTexture(bitmap), photo.getRotation());
                    uiHandler.sendEmptyMessage(MSG_REFRESH_SCENE);
                }
            }
        };
        loader.startLoad();
        bottomControls.labelController.showLabels(((MediaItem) item).id);
        updateDetailView();
        refreshMenu();
        uiHandler.obtainMessage(15, 0, 0, item).sendToTarget();
    }

    void onLoadFinished() {
        showItem(dataModel.getMediaItem(0));
    }

    void updateState() {
        controller.updateView();
    }

    void refreshScene() {
        scene.invalidate();
    }

    /** The camera's switcher: the page turns to filmstrip mode. */
    void showSwitcher() {
        filmstripMode = true;
    }

    void onResumeRefresh() {
        mediaSet.reload();
    }

    /** The like state of the shown photo, in the action bar. */
    void updateDetailView() {
        MediaItem item = (MediaItem) currentItem;
        actionBar.setLikeState(item != null && MediaDb.isLiked(item.id, item.getMimeType()));
    }

    void refreshMenu() {
        if (currentItem != null) {
            actionBar.setTitleText(((MediaItem) currentItem).getName());
        }
    }

    void updateBars() {
        setBarsShown(barsShown);
    }

    void updateButtons() {
        if (currentItem != null) {
            bottomControls.updateEditVisibility((MediaItem) currentItem);
        }
    }

    Intent createViewIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, ((MediaItem) currentItem).getMimeType());
    }

    Intent createShareIntent(MediaEntry item) {
        return new Intent(Intent.ACTION_SEND).setType(((MediaItem) item).getMimeType())
                .putExtra(Intent.EXTRA_STREAM, item.getContentUri());
    }

    void onUriReady(Uri uri) {
        beamUris = new Uri[]{uri};
    }

    /** After a reload: a photo that is gone gives way to its neighbour, or closes the page. */
    void onItemSwitched(boolean gone) {
        if (!gone) {
            uiHandler.sendEmptyMessage(MSG_SHOW_CURRENT);
        } else if (dataSource.getCount() == 0) {
            glRoot.getHandler().post(this);
        } else {
            currentItem = null;
            filmstrip.moveTo(Math.min(currentIndex, dataSource.getCount() - 1));
        }
    }

    /** A photo went to or came from the vault. */
    void onPrivacyChanged() {
        mediaSet.reload();
    }

    void onDialogCancelled() {
        progressDialog.hide();
    }

    void releaseResources() {
        resumed = false;
        dataModel.watch(activity, false);
        if (loader != null) {
            loader.cancelLoad();
        }
        photoView.setTexture(null, 0);
        currentItem = null;
        glRoot.setContentPane(null);
        glRoot.setOnSystemUiVisibilityChangeListener(null);
        setBarsShown(true);
        barContainer.removeViews(barViewsBefore, barContainer.getChildCount() - barViewsBefore);
    }

    // The bars' clicks.

    @Override
    public void onMenuAction(int action) {
        bottomControls.onAction(action, (MediaObject) currentItem);
    }

    @Override
    public void onActionClick(int action) {
        if (currentItem == null) {
            return;
        }
        if (action == BottomControls.ACTION_LIKE) {
            bottomControls.onAction(action, (MediaObject) currentItem);
            updateDetailView();
        } else if (action == BottomControls.ACTION_LABEL) {
            bottomControls.onAction(action, (MediaObject) currentItem);
        } else if (action == 21) {
            List<MediaItem> items = new ArrayList<MediaItem>();
            items.add((MediaItem) currentItem);
            HideFileTask task = new HideFileTask(activity, "hide_file", items);
            task.setListener(new HideFileListener(this));
            task.start();
        }
    }

    @Override
    public void onConfirm() {
        close();
    }

    @Override
    public void onLikeClick(int type) {
    }

    @Override
    public void onSelectAllChanged(int selectAll) {
    }
}
