/*
 * Keeps at most one loading, one progress and one delete dialog for an Activity. Each show method
 * dismisses and drops any existing dialog of that kind, builds a new one, and shows it only while
 * the Activity isn't finishing; the dismiss methods close and forget it. Progress and delete
 * dialogs also get dismiss listeners that null the fields here when the dialog closes by itself,
 * so later update calls do nothing.
 */
package com.torrorex.photo.privacylib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torrorex.photo.privacylib.listener.DeleteListener;
import com.torrorex.photo.privacylib.model.MediaRecord;

public class DialogManager {

    /**
     * The show methods and dismissLoading cast this to Activity, so it must be one or those calls
     * throw ClassCastException.
     */
    private Context context;
    private Dialog loadingDialog;
    /**
     * Package-visible so the dismiss listeners in this package can clear these fields.
     */
    ProcessDialog processDialog;
    DeleteDialog deleteDialog;

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Skips showing when the Activity is finishing or when the dialog is already on screen.
     */
    private void showDialog(Dialog dialog) {
        if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showLoading() {
        if (!((Activity) context).isFinishing()) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
            this.loadingDialog = new LoadingDialog(context);
            // Back and outside taps can't close a loading dialog; only dismissLoading or another
            // show call removes it.
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            showDialog(loadingDialog);
        }

    }

    public void showLoadingMessage(String message) {
        if (!((Activity) context).isFinishing()) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
            this.loadingDialog = new LoadingDialog(context, message);
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            showDialog(loadingDialog);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // While the Activity is finishing the dismiss is skipped, but the reference is dropped
            // either way.
            if (!((Activity) context).isFinishing()) {
                loadingDialog.dismiss();
            }
        }
        loadingDialog = null;
    }

    public void showProcess(DialogInterface.OnCancelListener onCancelListener, BaseDialog.FinishCallback fc, boolean cancelable) {
        showProcess(onCancelListener, fc, cancelable, 0);
    }

    /**
     * A nameRes of 0 makes the dialog show its default loading text. The cancel listener is
     * installed only when it is non-null.
     */
    public void showProcess(DialogInterface.OnCancelListener onCancelListener, BaseDialog.FinishCallback fc, boolean cancelable, int nameRes) {
        if (processDialog != null) {
            if (processDialog.isShowing()) {
                processDialog.dismiss();
            }
            processDialog = null;
        }
        processDialog = new ProcessDialog(this.context, fc, cancelable, nameRes);
        // This clears processDialog when the dialog closes on its own, for example when progress
        // reaches 100.
        processDialog.setOnDismissListener(new ProcessDismissListener(this));
        if (onCancelListener != null) {
            this.processDialog.setOnCancelListener(onCancelListener);
        }
        showDialog(processDialog);
    }

    /**
     * Forwards only while the dialog is showing; ProcessDialog itself also ignores updates until
     * its window is attached.
     */
    public void updateProcess(int progress) {

        if (processDialog != null && processDialog.isShowing()) {
            processDialog.setProgress(progress);
        }
    }

    public void updateProcessText(String name, int progress) {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.setProgressText(name, progress);
        }
    }

    public void dismissProcess() {

        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
        processDialog = null;
    }

    public void showDelete(int imagecount, int videocount, MediaRecord mediaItem, boolean hidden, boolean locked, DeleteListener listener) {

        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            deleteDialog = null;
        }
        deleteDialog = new DeleteDialog(context, imagecount, videocount, mediaItem, listener, hidden, locked);
        // Unlike the loading dialog, back and outside taps close this one. That runs the dismiss
        // listener without calling the DeleteListener.
        deleteDialog.setCancelable(true);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setOnDismissListener(new DeleteDismissListener(this));
        showDialog(deleteDialog);
    }

    public void dismissDelete() {

        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        deleteDialog = null;
    }

}
