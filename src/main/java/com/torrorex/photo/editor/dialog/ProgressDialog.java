package com.torrorex.photo.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torrorex.photo.editor.ResourceIds;

/**
 * Loading dialog with a message, shown while the editor works on a picture.
 */
public class ProgressDialog extends Dialog {

    private final TextView messageView;

    public ProgressDialog(Context context) {
        super(context, ResourceIds.Style.edit_MyDialog);
        setContentView(ResourceIds.Layout.edit_dialog_loading);
        setCancelable(false);
        messageView = (TextView) findViewById(ResourceIds.Id.load_content_tv);
    }

    public void show(String message) {
        messageView.setText(message);
        show();
    }

    @Override
    public void dismiss() {
        // The screen may already be gone when a worker thread's result arrives.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
