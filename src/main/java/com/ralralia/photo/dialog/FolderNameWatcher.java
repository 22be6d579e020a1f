/*
 * Caps the length of the name typed into the new folder dialog. onTextChanged records the text,
 * and afterTextChanged trims it with StringUtils.limitLength to AppConstants.SCAN_BATCH_SIZE and
 * writes the shorter text back.
 */
package com.ralralia.photo.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torrorex.photo.AppConstants;
import com.torrorex.photo.privacylib.util.StringUtils;

class FolderNameWatcher implements TextWatcher
{
    private String text;
    final NewFolderDialog dialog;

    FolderNameWatcher(NewFolderDialog dialog) 
    {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) 
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) 
    {
        text = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) 
    {
        if (!TextUtils.isEmpty(text)) 
        {
        	String nameStr = StringUtils.limitLength(text, AppConstants.SCAN_BATCH_SIZE);
            // Writing back only when the text changed stops setText from looping through this
            // watcher, because the second pass finds the two equal.
            if (!TextUtils.isEmpty(nameStr) && !nameStr.equals(text)) 
            {
            	dialog.nameEdit.setText(nameStr);
            	dialog.nameEdit.setSelection(nameStr.length());
            }
        }
    }
}
