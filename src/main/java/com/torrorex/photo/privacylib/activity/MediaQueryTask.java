/*
 * Fills the media picker grid for one entry of the folder list. doInBackground loads the records
 * and picks a title on a worker thread, keeping the list in loadedList. onPostExecute then updates
 * the title, mediaList and both adapters, dismisses the loading indicator, hides the catalog list
 * and clears the loading flag.
 */
package com.torrorex.photo.privacylib.activity;

import android.os.AsyncTask;
import android.view.View;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.StringUtils2;

import java.util.List;

/**
 * Loads media in the background, then puts it in mediaList on the UI thread and shows it. index 0 means all pictures;
 * index n means folders[n - 1], e.g. 1 is the first folder.
 */
class MediaQueryTask extends AsyncTask<Void, Void, String> {
    final MediaActivity activity;
    final int index;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask runs onPostExecute after
     * doInBackground returns, so the value is set by then.
     */
    private List<MediaRecord> loadedList;

    MediaQueryTask(MediaActivity mediaActivity, int i) {

        this.activity = mediaActivity;
        this.index = i;
    }

    @Override
    protected String doInBackground(Void... voidArr) {

        return loadInBackground(voidArr);
    }

    @Override
    protected void onPostExecute(String str) {

        showResult(str);
    }

    /**
     * Returns the title to show and leaves the records in loadedList, because the String result
     * type cannot carry the list.
     */
    protected String loadInBackground(Void... voidArr) {

        String string;
        List<MediaRecord> list;
        if (this.index == 0) {
            // The last argument is true unless privacyType is 3; the same rule applies to folder
            // loads.
            list = StringUtils2.loadMedia(this.activity.context, null, this.activity.privacyType != 3);
            string = this.activity.context.getString(ResourceIds.String.txt_all_pictures);
        } else {
            // Index 3 reads folderItems.get(2); any index above the folder count throws on this
            // line.
            FileItem fileItem = this.activity.folderItems.get(this.index - 1);
            list = StringUtils2.loadMedia(this.activity.context, fileItem.key, this.activity.privacyType != 3);
            string = fileItem.displayName;
        }
        this.loadedList = list;
        return string;
    }

    /**
     * Runs on the UI thread with the title from loadInBackground and ends the loading state the
     * screen entered before the query.
     */
    protected void showResult(String str) {

        this.activity.titleText.setText(StringUtils2.formatTitle(this.activity.context, str));
        this.activity.titleText.setVisibility(View.VISIBLE);
        // A null load keeps the previous mediaList, so the grid keeps showing the last results
        // with the new title.
        if (this.loadedList != null) {
            this.activity.mediaList.clear();
            this.activity.mediaList.addAll(this.loadedList);
        }
        // The adapter is reattached to the grid each time, not only notified, so the grid picks up
        // the refilled list even on the first query.
        this.activity.mediaAdapter.setItems(this.activity.mediaList);
        this.activity.gridView.setAdapter(this.activity.mediaAdapter);
        this.activity.mediaAdapter.notifyDataSetChanged();
        this.activity.foldAdapter.notifyDataSetChanged();
        this.activity.mediaManager.dismissLoading();
        this.activity.catalogLayout.setVisibility(View.GONE);
        this.activity.addPrivacyButton.setClickable(true);
        this.activity.loading = false;
        this.activity.refreshSelectionUi();
    }
}
