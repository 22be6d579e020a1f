package com.ralralia.photo.selection;

import android.view.View;
import android.widget.Button;

import com.ralralia.photo.app.AbstractGalleryActivity;
import com.ralralia.photo.ui.PopupList;
import com.ralralia.photo.ui.SelectionMenu;

/**
 * A button in the action bar that drops down the menu's items; a picked item's id goes to the
 * listener.
 */
public class SelectionMenuView implements SelectionMenu, View.OnClickListener {

    private final Button button;
    private final PopupList popupList;

    public SelectionMenuView(AbstractGalleryActivity activity, Button button, PopupList.Listener listener) {
        this.button = button;
        popupList = new PopupList(activity, button);
        popupList.setListener(listener);
        button.setOnClickListener(this);
    }

    @Override
    public void addItem(int id, String title) {
        popupList.addItem(id, title);
    }

    @Override
    public void refresh() {
        popupList.dismiss();
        button.invalidate();
    }

    @Override
    public void onClick(View v) {
        popupList.show();
    }
}
