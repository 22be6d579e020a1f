package com.torrorex.photo.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torrorex.photo.editor.ResourceIds;

/**
 * Asks whether to save the edit before leaving. confirmed is true once the user chose Save; the
 * dialog's dismiss listener then acts on it.
 */
public class ExitConfirmDialog extends Dialog implements View.OnClickListener {

    public boolean confirmed;

    public ExitConfirmDialog(Context context) {
        super(context, ResourceIds.Style.edit_MyDialog);
        setContentView(ResourceIds.Layout.edit_dialog_save_cue);
        findViewById(ResourceIds.Id.tv_save).setOnClickListener(this);
        findViewById(ResourceIds.Id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Shows a new dialog; the listener acts on the answer once it closes.
     */
    public static ExitConfirmDialog ask(Context context, DialogInterface.OnDismissListener listener) {
        ExitConfirmDialog dialog = new ExitConfirmDialog(context);
        dialog.show();
        dialog.setOnDismissListener(listener);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        confirmed = v.getId() == ResourceIds.Id.tv_save;
        dismiss();
    }
}
