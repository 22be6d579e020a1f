/*
 * Keeps at most one LoadingDialog per manager. Each show variant first closes and drops any
 * previous dialog, then builds a new one with an optional message, request code, timeout and
 * listeners. The new dialog is cancellable with back but not by touching outside, and it is shown
 * only while the Activity is not finishing. dismissLoading closes it and always clears the
 * reference. The context must be an Activity, because it is cast to one for the isFinishing
 * checks.
 */
package com.torrorex.photo.decorate.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框管理类
 */
public class DialogManager {

    private Context context;

    private LoadingDialog loadingDialog;


    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * 显示对话框
     *
     * @param dialog 位于此类中的对话框
     */
    private void showDialog(Dialog dialog) {
        // The isShowing check stops a second show of the same dialog; the finishing check avoids
        // showing on an Activity that is closing.
        if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showLoading() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        // The old dialog is dismissed before being replaced, so two loading dialogs from one
        // manager are never on screen together.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Request code 0 and timeout -1: a negative timeout arms no timer in LoadingDialog.show,
        // so this dialog stays until it is dismissed or cancelled.
        loadingDialog = new LoadingDialog(context, 0, -1);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        showDialog(loadingDialog);
    }

    /**
     * A timeout of 0 becomes the 30 s default inside LoadingDialog. The timeout listener runs only
     * if the dialog is still showing when the timer fires. onCancelListener runs when the user
     * backs out.
     */
    public void showLoadingWithCallback(int requestCode, int timeout, LoadingDialog.TimeoutListener listener, DialogInterface.OnCancelListener onCancelListener) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context, requestCode, timeout);
        loadingDialog.setCancelable(true);
        loadingDialog.setTimeoutListener(listener);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(onCancelListener);
        showDialog(loadingDialog);
    }

    public void showLoadingWithMessage(String message) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // The message is shown only if it is non-empty; otherwise the layout's own text remains.
        loadingDialog = new LoadingDialog(context, message, 0, -1);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        showDialog(loadingDialog);
    }

    public void showLoadingWithMessageAndCallback(String message, int requestCode, int timeout, LoadingDialog.TimeoutListener listener, DialogInterface.OnCancelListener onCancelListener) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context, message, requestCode, timeout);
        loadingDialog.setCancelable(true);
        loadingDialog.setTimeoutListener(listener);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(onCancelListener);
        showDialog(loadingDialog);
    }

    /**
     * The dialog is dismissed only while it is showing and the Activity is not finishing, but the
     * reference is dropped in every case, so the next show starts fresh.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                loadingDialog.dismiss();
            }
        }
        loadingDialog = null;
    }

}
