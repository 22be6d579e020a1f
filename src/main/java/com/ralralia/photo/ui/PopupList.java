package com.ralralia.photo.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that drops down from an anchor view. Picking an entry hands its id to the listener and
 * closes the list.
 */
public class PopupList {

    public interface Listener {
        boolean navigateToItem(int itemId);
    }

    private final Context context;
    private final View anchor;
    private final List<Integer> ids = new ArrayList<Integer>();
    private final List<String> titles = new ArrayList<String>();
    private Listener listener;
    private ListPopupWindow popup;

    public PopupList(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addItem(int id, String title) {
        ids.add(id);
        titles.add(title);
    }

    public void show() {
        popup = new ListPopupWindow(context);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.navigateToItem(ids.get(position));
                }
            }
        });
        popup.show();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
