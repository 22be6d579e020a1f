/*
 * Holds one loading dialog per activity: each show call dismisses and drops any current dialog
 * before creating a new non-cancelable one, and dismissLoading clears the reference. The context
 * must be an Activity, since every method casts it to check isFinishing.
 */
package com.torrorex.photo.albumjourney.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class LoadingDialogManager {
  private Context context;
  private Dialog dialog;

  public LoadingDialogManager(Context context) {
    this.context = context;
  }

  private void showDialog(Dialog dialog) {
    if (!((Activity) context).isFinishing()) {
      if (!dialog.isShowing()) {
        dialog.show();
      }
    }
  }

  public void showLoading() {
    if (!((Activity) context).isFinishing()) {
      if (null != dialog) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        dialog = null;
      }
      dialog = new LoadingDialog(context);
      // Neither the back key nor a touch outside the dialog closes it.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      showDialog(dialog);
    }
  }

  public void showLoadingWithMessage(String message) {
    if (!((Activity) context).isFinishing()) {
      if (null != dialog) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        dialog = null;
      }
      dialog = new LoadingDialog(context, message);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      showDialog(dialog);
    }
  }

  public void dismissLoading() {
    if (null != dialog && dialog.isShowing() && !((Activity) context).isFinishing()) {
      dialog.dismiss();
    }
    // The reference is cleared even when the dialog was not dismissed because the activity is
    // finishing.
    dialog = null;
  }
}
