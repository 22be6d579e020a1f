package com.ralralia.photo.selection;

/**
 * What the selection of a page holds, handed to the action bar when it changes.
 */
public class SelectionInfo {
}
