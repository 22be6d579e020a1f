package com.ralralia.photo.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralralia.myphoto.R;
import com.ralralia.photo.media.PreferenceUtil;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.model.FileItem;

import java.io.File;

/**
 * Offers the newer version that the update check found (UpdateParser's FileItem: name = version
 * name, thumbnail = the apk's address). "Update" installs the apk when UpdateService has already
 * downloaded this version, or else downloads it with the download manager.
 */
public class UpdateDialog extends BaseDialog implements View.OnClickListener {

	private final FileItem item;

	private final boolean cancelable;

	public UpdateDialog(Context context, FileItem item, boolean cancelable) {
		super(context, R.style.MyDialog);
		this.item = item;
		this.cancelable = cancelable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update);
		setCancelable(cancelable);
		((TextView) findViewById(R.id.tv_update_title)).setText(
				context.getString(R.string.update_title, item.getName()));
		findViewById(R.id.btn_update_now).setOnClickListener(this);
		findViewById(R.id.btn_update_later).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_update_now) {
			File apk = new File(PreferenceUtil.getDownloadedApkPath(context));
			if (item.getName().equals(PreferenceUtil.getDownloadedVersion(context)) && apk.exists()) {
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(install);
			} else {
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getThumbnail()));
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
						context.getString(R.string.app_name) + StorageUtil.getApkExtension());
				((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
				Toast.makeText(context, R.string.txt_start_download, Toast.LENGTH_SHORT).show();
			}
		}
		dismiss();
	}
}
