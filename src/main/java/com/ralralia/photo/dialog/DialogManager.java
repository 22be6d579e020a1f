/*
 * Keeps at most one folder, move, delete-media, delete-catalog and process dialog for one Activity
 * context, and builds a fresh dialog on every show call. Each show method first dismisses and
 * drops the earlier dialog of the same kind, then configures the new one and shows it through
 * showDialog. The delete-media, delete-catalog and process fields are cleared by their dismiss
 * listeners, which compare against the field so that a replaced dialog cannot clear its successor.
 * The folder and move fields are cleared only by their dismiss methods or the next show.
 */
package com.ralralia.photo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torrorex.photo.privacylib.model.FileItem;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.listener.ClickListener;
import com.ralralia.photo.listener.LabelListener;
import com.ralralia.photo.listener.TextListener;

public class DialogManager
{

    /**
     * context must be an Activity, because showDialog casts it; any other Context throws
     * ClassCastException on the first show.
     */
    public DialogManager(Context context)
    {
        this.context = context;
    }

    private Context context;

    private NewFolderDialog folderDialog;

    private MoveDialog moveDialog;

    DeleteMediaDialog deleteMediaDialog;

    ProcessDialog processDialog;

    DeleteCatalogDialog deleteCatalogDialog;

    private void showDialog(Dialog dialog)
    {
        // If the Activity is finishing, the dialog is built and stored in its field but never
        // shown.
        if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();

        }
    }

    public void showNewFolderDialog(TextListener callback,
            DialogInterface.OnDismissListener dismissListener, boolean newFolder,
            String orgPath)
    {
        if (folderDialog != null)
        {
            if (folderDialog.isShowing())
            {
                folderDialog.dismiss();
            }
            folderDialog = null;
        }
        folderDialog = new NewFolderDialog(context, callback, newFolder,
                orgPath);
        folderDialog.setCancelable(true);
        folderDialog.setCanceledOnTouchOutside(true);
        // The caller's listener is used here rather than a manager listener, so folderDialog stays
        // set after the user closes it until dismissFolderDialog or the next show.
        folderDialog.setOnDismissListener(dismissListener);
        showDialog(folderDialog);
    }

    public void dismissFolderDialog()
    {
        if (folderDialog != null && folderDialog.isShowing())
        {
            folderDialog.dismiss();
        }
        folderDialog = null;
    }

    public void showMoveDialog(LabelListener callback,
            DialogInterface.OnDismissListener dismissListener, boolean copyFlag)
    {
        if (moveDialog != null)
        {
            if (moveDialog.isShowing())
            {
                moveDialog.dismiss();
            }
            moveDialog = null;
        }
        // The dismiss listener goes into the MoveDialog, which passes it to any new folder dialog
        // it opens, and is also set on the move dialog itself.
        moveDialog = new MoveDialog(context, callback, dismissListener, copyFlag);
        moveDialog.setCancelable(true);
        moveDialog.setCanceledOnTouchOutside(true);
        moveDialog.setOnDismissListener(dismissListener);
        showDialog(moveDialog);
    }

    public void dismissMoveDialog()
    {
        if (moveDialog != null && moveDialog.isShowing())
        {
            moveDialog.dismiss();
        }
        moveDialog = null;
    }

    /**
     * Closes only the new folder dialog opened from the move dialog and leaves the move dialog
     * open; this does nothing when no move dialog exists.
     */
    public void cancelMoveFolderDialog()
    {
        if (moveDialog != null)
        {
            moveDialog.dismissFolderDialog();
        }
    }

    public void showDeleteMediaDialog(int photoCount, int videoCount,
            MediaItem mediaItem, ClickListener callback)
    {
        if (deleteMediaDialog != null)
        {
            if (deleteMediaDialog.isShowing())
            {
                deleteMediaDialog.dismiss();
            }
            deleteMediaDialog = null;
        }
        deleteMediaDialog = new DeleteMediaDialog(context, photoCount,
                videoCount, mediaItem, callback);
        deleteMediaDialog.setCancelable(true);
        deleteMediaDialog.setCanceledOnTouchOutside(true);
        // The listener gets this manager so it can null deleteMediaDialog when this same dialog is
        // dismissed.
        deleteMediaDialog.setOnDismissListener(new DeleteMediaDismissListener(this));
        showDialog(deleteMediaDialog);
    }

    public void showProcessDialog(DialogInterface.OnCancelListener cancelListener,
            BaseDialog.Callback2 callback, boolean cancelable)
    {
        // A message resource id of 0 makes ProcessDialog show its default loading text.
        showProcessDialogWithText(cancelListener, callback, cancelable, 0);
    }

    public void showProcessDialogWithText(DialogInterface.OnCancelListener cancelListener,
            BaseDialog.Callback2 callback, boolean cancelable, int messageResId)
    {
        if (processDialog != null)
        {
            if (processDialog.isShowing())
            {
                processDialog.dismiss();
            }
            processDialog = null;
        }
        processDialog = new ProcessDialog(context, callback, cancelable,
                messageResId);
        // setCancelable is not called, so back-press cancelling keeps the Dialog default; the
        // cancelable argument only governs taps on the root view.
        processDialog.setOnDismissListener(new ProcessDismissListener(this));
        if (cancelListener != null)
        {
            // Without a cancel listener, a cancel still dismisses the dialog, and
            // ProcessDismissListener then clears processDialog.
            processDialog.setOnCancelListener(cancelListener);
        }
        showDialog(processDialog);
    }

    public void updateProcess(int percent)
    {
        // Updates are dropped while no process dialog is showing; reaching 100 makes ProcessDialog
        // dismiss itself, which clears this field through its dismiss listener.
        if (processDialog != null && processDialog.isShowing())
        {
            processDialog.setProgress(percent);
        }
    }

    public void updateProcessLabel(String label, int percent)
    {
        if (processDialog != null && processDialog.isShowing())
        {
            processDialog.setProgressText(label, percent);
        }
    }

    public void dismissProcessDialog()
    {
        if (processDialog != null && processDialog.isShowing())
        {
            processDialog.dismiss();
        }
        processDialog = null;
    }

    public void showDeleteCatalogDialog(int catalogCount, FileItem mediaItem,
            ClickListener callback)
    {
        if (deleteCatalogDialog != null)
        {
            if (deleteCatalogDialog.isShowing())
            {
                deleteCatalogDialog.dismiss();
            }
            deleteCatalogDialog = null;
        }
        deleteCatalogDialog = new DeleteCatalogDialog(context, catalogCount,
                mediaItem, callback);
        deleteCatalogDialog.setCancelable(true);
        deleteCatalogDialog.setCanceledOnTouchOutside(true);
        deleteCatalogDialog.setOnDismissListener(new DeleteCatalogDismissListener(
                this));
        showDialog(deleteCatalogDialog);
    }

}
