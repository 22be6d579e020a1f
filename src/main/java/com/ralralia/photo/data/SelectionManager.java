package com.ralralia.photo.data;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The positions selected on a page in selection mode.
 */
public class SelectionManager {

    private final TreeSet<Integer> selected = new TreeSet<Integer>();

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    /** Selects an unselected position, or unselects a selected one. */
    public void toggle(int position) {
        if (!selected.remove(position)) {
            selected.add(position);
        }
    }

    public void selectAll(int total) {
        for (int i = 0; i < total; i++) {
            selected.add(i);
        }
    }

    public void clear() {
        selected.clear();
    }

    public int getCount() {
        return selected.size();
    }

    /** The selected entries of the page's items, in page order. */
    public List<SelectionItem> getSelectedItems(List<? extends MediaObject> items) {
        List<SelectionItem> result = new ArrayList<SelectionItem>();
        for (int position : selected) {
            if (position < items.size()) {
                result.add(new SelectionItem(items.get(position)));
            }
        }
        return result;
    }
}
