package com.ralralia.photo.app;

import com.actionbarsherlock.app.ActionBar;
import com.ralralia.myphoto.R;
import com.ralralia.photo.selection.SelectionInfo;

/**
 * The gallery's action bar: the toolbars of the album set, album and photo screens, the select
 * bar, and the drop-down menu of the album set (its entries are the actionItems).
 */
public abstract class ActionBarBase {

    /** Drop-down entries of the album set toolbar. */
    public static final int ACTION_ALBUMS = 0;
    public static final int ACTION_SEARCH = 1;
    public static final int ACTION_SETTINGS = 2;

    protected final ActionBar actionBar;
    protected final AbstractGalleryActivity activity;
    protected ItemActionHandler itemHandler;
    protected final ActionItem[] actionItems;
    protected int toolbarType;
    /** Preference that remembers the album set's last drop-down entry. */
    protected final String prefKey = "album_set_action";
    protected int selectedIndex;

    public ActionBarBase(AbstractGalleryActivity activity) {
        this.activity = activity;
        this.actionBar = activity.getSupportActionBar();
        actionItems = new ActionItem[]{
                new ActionItem(ACTION_ALBUMS, activity.getString(R.string.menu_albums)),
                new ActionItem(ACTION_SEARCH, activity.getString(R.string.menu_search)),
                new ActionItem(ACTION_SETTINGS, activity.getString(R.string.menu_settings))};
    }

    /** The value kept for a toolbar key: the key itself. */
    protected Integer getPreferenceValue(int key) {
        return key;
    }

    protected abstract void setMode(int mode);

    public abstract void setLikeState(boolean liked);

    public abstract void showPhotoToolbar(int type, ActionBarListener listener);

    public abstract void hideCustomView();

    public abstract void showAlbumToolbar(int type, ItemActionHandler handler, ActionBarListener listener);

    public abstract void resetActionBar(boolean duplicated);

    public abstract void clearActionBar(boolean duplicated);

    public abstract void refreshSelectionMenu();

    public abstract void showAlbumSetToolbar(int key, ItemActionHandler handler, ActionBarListener listener);

    public abstract void hideSelectBar();

    public abstract void showSelectBar(ActionBarListener listener);

    public abstract void updateSelectionCount(int count, int total);

    public abstract void setTitleText(String title);

    public abstract void onSubtitleChanged(String text);

    public abstract void onSelectionUpdated(boolean inSelecting, SelectionInfo selectionInfo);

    public abstract void onLoadingChanged(boolean isLoading, boolean isAllLoaded);
}
