package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.adapter.PhotoGridAdapter;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.task.DeleteTask3;
import com.torrorex.photo.privacylib.task.PhotoTask;
import com.torrorex.photo.privacylib.util.PrivateDirs;
import com.torrorex.photo.privacylib.util.ToastUtils;
import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvadeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PhotoTask.TaskListener {

	private static final String DELETE_TASK_TAG = "del_photo";

	RelativeLayout emptyLayout;
	GridViewWithHeaderAndFooter gridView;
	LinearLayout headerLayout;
	ImageView backButton;
	TextView titleView;
	TextView rightText;
	ImageView rightIcon;
	DialogManager photoDeleter;
	private List<MediaRecord> photos;

	private PhotoGridAdapter adapter;
	private PhotoTask deleteTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrivacyEventBus.getInstance().register(this);
		setContentView(ResourceIds.Layout.activity_invade);

		emptyLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_empty);
		gridView = (GridViewWithHeaderAndFooter) findViewById(ResourceIds.Id.invade_gridview);
		headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
		backButton = (ImageView) findViewById(ResourceIds.Id.iv_left);
		titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
		rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
		rightIcon = (ImageView) findViewById(ResourceIds.Id.iv_right);

		backButton.setImageResource(ResourceIds.Drawable2.btn_back_selector);
		backButton.setOnClickListener(this);
		rightIcon.setVisibility(View.GONE);
		rightText.setText(ResourceIds.String.invade_empty);
		rightText.setOnClickListener(this);
		titleView.setText(ResourceIds.String.invade_text);

		// photos is still null here. loadPhotos builds the list and hands it to the adapter with
		// setData.
		adapter = new PhotoGridAdapter(context, photos);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		photoDeleter = new DialogManager(context);
		highlightViews(headerLayout);

		loadPhotos();
	}

	/**
	 * Rebuilds the list with one record per file in the invade directory, each typed as image/png.
	 * The empty view is shown only when the directory exists but lists nothing or cannot be
	 * listed. A missing directory changes no visibility.
	 */
	public void loadPhotos() {
		photos = new ArrayList<MediaRecord>();

		File invadPhotoPath = new File(PrivateDirs.getInvadePhotoDir(context));

		if (invadPhotoPath.exists()) {
			File[] tmp = invadPhotoPath.listFiles();

			if (tmp != null && tmp.length > 0) {
				for (int i = 0; i < tmp.length; i++) {
					File invade = tmp[i];
					MediaRecord item = new MediaRecord(0, "image/png", invade.getName(), "", invade.getAbsolutePath(), invade.length(), invade.lastModified(), 1);

					photos.add(item);

					adapter.setItems(photos);
				}
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == ResourceIds.Id.iv_left) {

			finish();
		} else if (vid == ResourceIds.Id.tv_right) {

			deleteSelected();
		}
	}

	/**
	 * Every record is marked checked, so the dialog always covers the whole list. Records whose
	 * type is TYPE_PHOTO count as photos and all others as videos. The first record is handed to
	 * the dialog. An empty list only shows a toast.
	 */
	void deleteSelected() {

		if (photos.size() > 0) {

			int checkPhotoCount = 0;
			int checkVideoCount = 0;

			DialogManager am = photoDeleter;
			

			for (MediaRecord r : photos) {
				r.checked = true;
				if (r.type == MediaRecord.TYPE_PHOTO) {
					checkPhotoCount++;
				} else {
					checkVideoCount++;
				}
			}

			MediaRecord m = photos.get(0);
			if (m != null) {
				am.showDelete(checkPhotoCount, checkVideoCount, m, true, false, new InvadeActionListener(InvadeActivity.this));
			}
		} else {
			ToastUtils.show(context, ResourceIds.String.tip_select_one);
		}
	}

	final void cancelTask() {

		if (deleteTask != null) {
			deleteTask.cancel();
			deleteTask = null;
		}
	}

	/**
	 * Any running delete is cancelled first so only one task reports to this listener. The task
	 * gets the full list and its current size.
	 */
	final void startDelete() {

		cancelTask();
		deleteTask = new DeleteTask3(context, DELETE_TASK_TAG, photos, photos.size());
		deleteTask.setListener(this);
		deleteTask.start();
	}

	@Override
	public void onOperationStarted(String tag) {
		photoDeleter.showProcess(new InvadeDialogCancelListener(InvadeActivity.this), null, true);
	}

	@Override
	public void onOperationProgress(String tag, Object... params) {
		// params[0] must be a boxed Integer percentage, or the cast throws.
		int percent = (Integer) params[0];
		photoDeleter.updateProcess(percent);
	}

	@Override
	public void onOperationFinished(String tag) {
		// Completion and cancellation both refresh the grid and pick the empty view from the
		// list's current size.
		adapter.notifyDataSetChanged();
		if (photos.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onOperationChanged(String tag) {
		adapter.notifyDataSetChanged();
		if (photos.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent it = new Intent(context, MediaPagerActivity.class);
		it.putExtra("position", position);
		it.putExtra("privacy_type", 2);
		// Passes the list itself as the extra. This works because loadPhotos always stores an
		// ArrayList.
		it.putExtra("privacy_data", (Serializable) photos);
		startActivity(it);
	}

	@Override
	protected void onResume() {
		// Runs the lock check before super.onResume, so the lock screen is requested as this
		// screen resumes.
		startLockIfNeeded();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		PrivacyEventBus.getInstance().unregister(this);
		super.onDestroy();
	}

}
