/*
 * Loads the folder list for a MoveDialog in the background, then shows it. doInBackground replaces
 * the shared folders list in place only when the result is non-empty, and onPostExecute builds a
 * new FolderAdapter over that list on the main thread.
 */
package com.ralralia.photo.dialog;

import android.os.AsyncTask;

import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.util.StringUtils2;
import com.ralralia.photo.adapter.FolderAdapter;

import java.util.List;

class LoadFoldersTask extends AsyncTask<Void, Void, Void>
{
    final MoveDialog moveDialog;

    LoadFoldersTask(MoveDialog moveDialog) 
    {
        this.moveDialog = moveDialog;
    }

    @Override
    protected Void doInBackground(Void... params) 
    {
        List<FileItem> folders = StringUtils2.getFolders(moveDialog.context);
        if (folders != null && !folders.isEmpty()) 
        {
        	moveDialog.folders.clear();
        	moveDialog.folders.addAll(folders);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) 
    {
    	moveDialog.adapter = new FolderAdapter(moveDialog.context, moveDialog.folders);
    	moveDialog.listView.setAdapter(moveDialog.adapter);
    	moveDialog.adapter.notifyDataSetChanged();
    }

}
