package com.torrorex.photo.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.torrorex.photo.editor.ResourceIds;

/**
 * Edits the film caption. text holds the result once the dialog closes: what was typed after
 * Save, otherwise the caption it was opened with.
 */
public class CaptionEditDialog extends Dialog implements View.OnClickListener {

    public String text;

    private final EditText editText;

    public CaptionEditDialog(Context context, String caption) {
        super(context, ResourceIds.Style.edit_MyDialog);
        setContentView(ResourceIds.Layout.edit_dialog_edit_movie);
        text = caption;
        editText = (EditText) findViewById(ResourceIds.Id.et_movie);
        editText.setText(caption);
        findViewById(ResourceIds.Id.tv_save).setOnClickListener(this);
        findViewById(ResourceIds.Id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.tv_save) {
            text = editText.getText().toString().trim();
        }
        dismiss();
    }
}
