/*
 * Passes a path confirmed in the new folder dialog to the move dialog's LabelListener, calling
 * onCancel in copy mode and onConfirm otherwise, the same split MoveDialog uses for existing
 * folders.
 */
package com.ralralia.photo.dialog;

import com.ralralia.photo.listener.TextListener;

class FolderPickAdapter implements TextListener
{
    final MoveDialog moveDialog;

    FolderPickAdapter(MoveDialog moveDialog) 
    {
        this.moveDialog = moveDialog;
    }

    @Override
    public void onTextConfirmed(String newFolderPath)
    {
        if (moveDialog.copyMode) 
        {
        	moveDialog.callback.onCancel(newFolderPath);
        } 
        else 
        {
        	moveDialog.callback.onConfirm(newFolderPath);
        }
    }

    @Override
    public void onTextCancelled(String orgPath)
    {
        
    }
}
