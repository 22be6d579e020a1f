package com.ralralia.photo.ui;

/**
 * A drop-down menu of items, each with an id and a title.
 */
public interface SelectionMenu {

    void addItem(int id, String title);

    void refresh();
}
