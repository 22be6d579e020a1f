package com.torrorex.photo.collagewiz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torrorex.photo.collagewiz.AppConstants;
import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.model.ComponentInfo;
import com.torrorex.photo.collagewiz.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage screens' dialogs: one loading dialog at a time (optionally with a timeout and a
 * cancel listener), and the share dialog that lists the apps able to take the images.
 */
public class LoadingDialog {
    private final Context context;
    private TimeoutDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showLoading() {
        show(null, 0, 0, null, null);
    }

    public void showLoadingText(String message) {
        show(message, 0, 0, null, null);
    }

    /**
     * Back cancels the dialog; without a response after timeoutMs (0 for the default 30 s) the
     * listener is told.
     */
    public void showLoading(int taskId, int timeoutMs, TimeoutDialog.OnTimeoutListener timeoutListener,
                            DialogInterface.OnCancelListener cancelListener) {
        show(null, taskId, timeoutMs == 0 ? AppConstants.timeoutMillis : timeoutMs, timeoutListener, cancelListener);
    }

    public void showTimedLoading(String message, int taskId, int timeoutMs, TimeoutDialog.OnTimeoutListener timeoutListener,
                                 DialogInterface.OnCancelListener cancelListener) {
        show(message, taskId, timeoutMs, timeoutListener, cancelListener);
    }

    public void hideLoading() {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void show(String message, int taskId, int timeoutMs, TimeoutDialog.OnTimeoutListener timeoutListener,
                      DialogInterface.OnCancelListener cancelListener) {
        dismiss();
        if (((Activity) context).isFinishing()) {
            return;
        }
        dialog = new TimeoutDialog(context);
        dialog.setMessage(message);
        dialog.setTimeout(taskId, timeoutMs, timeoutListener);
        dialog.setCancelable(cancelListener != null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * Lists the apps that take images; picking one sends them the images.
     */
    public void showShareDialog(ArrayList<Uri> uris) {
        final Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, contentUri(uris.get(0)));
        } else {
            ArrayList<Uri> streams = new ArrayList<Uri>();
            for (Uri uri : uris) {
                streams.add(contentUri(uri));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager pm = context.getPackageManager();
        final List<ComponentInfo> targets = new ArrayList<ComponentInfo>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            targets.add(new ComponentInfo(String.valueOf(info.loadLabel(pm)), info.loadIcon(pm),
                    info.activityInfo.packageName, info.activityInfo.name));
        }
        if (targets.isEmpty()) {
            ToastUtils.show(context, R2.String.collage_tip_no_share);
            return;
        }
        final Dialog share = new Dialog(context, R2.Style.MyDialog);
        ListView list = new ListView(context);
        list.setBackgroundColor(context.getResources().getColor(R2.Color2.collage_main_white_bg));
        list.setAdapter(new ArrayAdapter<ComponentInfo>(context, R2.Layout.collage_text_item_layout, targets) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                ComponentInfo target = getItem(position);
                view.setText(target.label);
                view.setCompoundDrawablesWithIntrinsicBounds(target.icon, null, null, null);
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                share.dismiss();
                ComponentInfo target = targets.get(position);
                intent.setComponent(new ComponentName(target.packageName, target.className));
                try {
                    context.startActivity(intent);
                } catch (RuntimeException e) {
                    ToastUtils.show(context, R2.String.collage_tip_share_failed);
                }
            }
        });
        share.setTitle(R2.String.collage_share_it);
        share.setContentView(list);
        share.show();
    }

    /**
     * A saved image's MediaStore uri, which other apps may read; the file uri when it is not
     * listed.
     */
    private Uri contentUri(Uri uri) {
        if (!"file".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{uri.getPath()}, null);
        if (cursor == null) {
            return uri;
        }
        try {
            return cursor.moveToFirst()
                    ? Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0)) : uri;
        } finally {
            cursor.close();
        }
    }
}
