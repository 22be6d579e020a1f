/*
 * Shows the soft keyboard while the new folder dialog's name field has focus, by switching the
 * window's soft input mode as focus arrives; losing focus changes nothing.
 */
package com.ralralia.photo.dialog;

import android.view.View;
import android.view.WindowManager;

class FolderNameFocusListener implements View.OnFocusChangeListener
{
    final NewFolderDialog dialog;

    FolderNameFocusListener(NewFolderDialog dialog) 
    {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) 
    {
        if (hasFocus) 
        {
        	dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
