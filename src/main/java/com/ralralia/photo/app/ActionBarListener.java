package com.ralralia.photo.app;

/**
 * Receives the clicks of the action bar's custom toolbars.
 */
public interface ActionBarListener {

    /** 1 selects all, 0 clears the selection. */
    void onSelectAllChanged(int selectAll);

    /** 0 done, 1 edit, 10 label, 12 like, 21 hide. */
    void onActionClick(int action);

    /** The left button: back, or the album set's menu. */
    void onConfirm();

    void onLikeClick(int type);
}
