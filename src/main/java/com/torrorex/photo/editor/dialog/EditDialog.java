package com.torrorex.photo.editor.dialog;

import android.content.Context;

import com.torrorex.photo.irregularcroplib.dialog.ProgressDialog;

/**
 * The editor's busy indicator: the irregular crop's progress dialog, which closes itself after
 * its timeout and then tells the listener.
 */
public class EditDialog extends ProgressDialog {

    public interface EditDialogListener {
        void onDialogButtonClick(EditDialog dlg, int button);
    }

    public EditDialog(Context context) {
        super(context);
    }

    public void setListener(final EditDialogListener listener) {
        setListener(new DismissListener() {
            @Override
            public void onDismissed(ProgressDialog dialog, int progress) {
                listener.onDialogButtonClick(EditDialog.this, progress);
            }
        });
    }
}
