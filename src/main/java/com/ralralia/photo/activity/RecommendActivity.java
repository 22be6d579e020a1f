/*
 * Shows a recommendation screen made of two WebViews: one loads a bundled HTML page chosen by
 * language, and the other loads a server list page. The server URL's query carries the channel,
 * app label, version and language, and that page loads only when a Wi‑Fi or mobile connection is
 * up. Downloads started from either page go to the system DownloadManager, after which both pages
 * reload and a completion receiver is registered once. When a download completes, the receiver
 * looks up its status and either opens the package installer on the saved file or removes the
 * failed entry. The back button walks the server page's history before leaving, and onDestroy
 * unregisters the receiver only if it was registered.
 */
package com.ralralia.photo.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralralia.myphoto.R;
import com.ralralia.photo.media.LanguageUtil;

import java.io.File;

public class RecommendActivity extends BaseActivity implements View.OnClickListener {
	RelativeLayout layoutHeader;
	ImageView ivLeft, ivRight;
	TextView tvTitle, tvRight;
	View layout_root;
	WebView webview_local, webview_service;
	/**
	 * Server list URL, built once in onCreate and reused for the first load and for every reload
	 * after a download starts.
	 */
	private String outUrl;
	LoadingDialog loadingDialog;
	private DownloadManager dm;
	boolean hideNet;
	/**
	 * Set to true once the download-complete receiver is registered; read by the download listener
	 * and by onDestroy.
	 */
	private boolean receiverRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each of the three values is appended only when it is non-null and non-empty; with label
		// Photo, version 1.2 and language en, the query ends c=<channel>&t=1&fr=Photo&v=1.2&l=en.
		String fromPackage = getApplicationName();
		String vCode = getVersionName();
		String lan = getLan();
		// 线上接口创建
		String outUrl_Server = "https://www.photoapp.example/api/recommendList.php?c="
				+ getString(R.string.channel_name) + "&t=1";
		// 是否需要传递包名做数据统计
		if (fromPackage != null)
			if ("".equals(fromPackage))
				outUrl_Server += "";
			else
				outUrl_Server += "&fr=" + fromPackage;
		// 是否需要当前应用版本
		if (vCode != null)
			if ("".equals(vCode))
				outUrl_Server += "";
			else
				outUrl_Server += "&v=" + vCode;
		// 是否需要语言
		if (lan != null)
			if ("".equals(lan))
				outUrl_Server += "";
			else
				outUrl_Server += "&l=" + lan;

		outUrl = outUrl_Server; // 赋值外链地址
		if (TextUtils.isEmpty(outUrl)) {
			finish();
			return;
		}

		setContentView(R.layout.activity_recommend);
		initView();
		ivLeft.setImageResource(R.drawable.btn_back_selector);
		ivRight.setVisibility(View.GONE);
		tvRight.setVisibility(View.GONE);

		tvTitle.setText(R.string.txt_title_recommend);

		// dm must be set before any download or status query, since DownloadStartListener and
		// queryDownloadStatus both use it.
		dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.show();

		// Clears any object registered under this name from both views before JavaScript is
		// enabled on them.
		webview_local.removeJavascriptInterface("searchBoxJavaBredge_");
		webview_service.removeJavascriptInterface("searchBoxJavaBredge_");

		webview_local.getSettings().setJavaScriptEnabled(true);
		webview_service.getSettings().setJavaScriptEnabled(true);

		webview_local.setWebViewClient(new LocalWebViewClient(this));
		webview_service.setWebViewClient(new ServiceWebViewClient(this));
		webview_local.setWebChromeClient(new LocalChromeClient(this));
		webview_service.setWebChromeClient(new ServiceChromeClient(this));
		// Each view gets its own listener instance, but both enqueue through the shared dm field
		// and reload both pages.
		webview_local.setDownloadListener(new DownloadStartListener());
		webview_service.setDownloadListener(new DownloadStartListener());

		getRecommend();
	}

	private void initView() {
		layout_root = findViewById(R.id.layout_root);
		layoutHeader = (RelativeLayout) findViewById(R.id.layout_root);
		ivLeft = (ImageView) findViewById(R.id.iv_left);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvRight = (TextView) findViewById(R.id.tv_right);
		ivRight = (ImageView) findViewById(R.id.iv_right);

		webview_local = (WebView) findViewById(R.id.webview_local);
		webview_service = (WebView) findViewById(R.id.webview_service);

		ivLeft.setOnClickListener(this);
	}

	/********************************************************************************************************************************************************************
	 * 获取应用名称
	 ********************************************************************************************************************************************************************/
	public String getApplicationName() {
		// Returns the label shown for this app, which onCreate sends as the fr parameter.
		PackageManager pm = null;
		ApplicationInfo packageinfo = null;
		try {
			pm = getApplicationContext().getPackageManager();
			packageinfo = pm.getApplicationInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return (String) pm.getApplicationLabel(packageinfo);
	};

	/********************************************************************************************************************************************************************
	 * 获取应用版本号
	 ********************************************************************************************************************************************************************/
	private String getVersionName() {
		String versionName = null;
		PackageInfo mPackageInfo;
		PackageManager packageManager = this.getPackageManager();

		try {
			mPackageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
			// String.valueOf turns a null versionName into the text null, so a found package never
			// yields a null return.
			versionName = String.valueOf(mPackageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/********************************************************************************************************************************************************************
	 * 获取应用语言
	 ********************************************************************************************************************************************************************/
	private String getLan() {
		// The language code becomes the l parameter; a null or empty value leaves it out of the
		// URL.
		String language = LanguageUtil.getLanguage();
		return language;
	}

	/********************************************************************************************************************************************************************
	 * load recommend webpage
	 ********************************************************************************************************************************************************************/
	private void getRecommend() {
		loadLocal();
		// The local page loads unconditionally; the server page loads only when CheckWifiNetWork
		// reports a connected Wi‑Fi or mobile network.
		if (CheckWifiNetWork()) {
			webview_service.loadUrl(outUrl);
		}
	}

	void loadLocal() {
		// LanguageUtil.isChinese selects the Chinese asset page; every other language gets the
		// English one.
		if (LanguageUtil.isChinese())
			webview_local.loadUrl("file:///android_asset/recommend/recommendList.html");
		else
			webview_local.loadUrl("file:///android_asset/recommend/recommendListen.html");
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the extra falls back to id 0, which is then used as the query
			// filter.
			long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			queryDownloadStatus(downLoadId);
		}
	};

	/**
	 * Reads the row for the given id; if the cursor is null or empty nothing happens, and a
	 * non-null cursor is closed either way.
	 */
	final void queryDownloadStatus(long downLoadId) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downLoadId);// background task id
		Cursor c = dm.query(query);
		if (c != null && c.moveToFirst()) {
			int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			// local_filename is the DownloadManager column holding the saved file's path, which is
			// passed to installApk on success.
			String path = c.getString(c.getColumnIndex("local_filename"));
			switch (status) {
				// In-progress states need no action here, since the receiver is registered only
				// for the completion broadcast.
				case DownloadManager.STATUS_PAUSED :
				case DownloadManager.STATUS_PENDING :
				case DownloadManager.STATUS_RUNNING :
					break;
				case DownloadManager.STATUS_SUCCESSFUL :
					installApk(mContext, path);
					break;
				case DownloadManager.STATUS_FAILED :
					// A failed download is dropped from DownloadManager by its id.
					dm.remove(downLoadId);
					break;
				default:
					break;
			}
		}
		if (c != null) {
			c.close();
		}
	}

	private class DownloadStartListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			Toast.makeText(RecommendActivity.this, R.string.txt_start_download, Toast.LENGTH_SHORT).show();
			try {
				String fileName = null;
				// The file name is everything after the last slash, so a URL ending in
				// /files/app.apk saves app.apk under the public Downloads directory.
				fileName = url.substring(url.lastIndexOf("/") + 1);
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				request.allowScanningByMediaScanner();
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
				dm.enqueue(request);
				// After enqueueing, both pages are reloaded from their original addresses.
				webview_service.loadUrl(outUrl);
				loadLocal();
				// Only the first download registers the receiver; the flag stops later downloads
				// from registering it again and tells onDestroy whether to unregister.
				if (!receiverRegistered) {
					registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
					receiverRegistered = true;
				}
			} catch (Exception e) {
				// Any exception or error while building or enqueueing the request is printed and
				// swallowed, so the screen stays open.
				e.printStackTrace();
			} catch (Error r) {
				r.printStackTrace();
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left :
				onBackPressed();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException,
		// hence the flag check.
		if (receiverRegistered) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back navigation follows only the server view's history; the local view's history is not
		// consulted.
		if (webview_service.canGoBack())
			webview_service.goBack();
		else
			super.onBackPressed();
	}

	/********************************************************************************************************************************************************************
	 * check network is available
	 ********************************************************************************************************************************************************************/
	public boolean CheckWifiNetWork() {// check network state
		boolean result = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi‑Fi is checked first, then mobile; any other network type, or no connected network,
		// returns false.
		NetworkInfo activeInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (activeInfo != null && activeInfo.isConnected()) {
			result = true;
		} else {
			activeInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (activeInfo != null && activeInfo.isConnected()) {
				result = true;
			}
		}
		return result;
	}

	/********************************************************************************************************************************************************************
	 * install the apk
	 ********************************************************************************************************************************************************************/
	public static void installApk(Context mContext, String path) {
		// Opens the saved file as a file Uri with the APK MIME type, so the system can offer to
		// install it; mContext must be able to start activities.
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		mContext.startActivity(install);
	}

}
