/*
 * Runs a recycle-bin screen that lists media records in a grid, lets the user check items or check
 * them all, and then restore or permanently delete the checked ones. The checked flag on each
 * record in allPhotos is the only selection state, and onClick, updateTitle, isAllSelected,
 * deletePhotos and onItemClick all read it. Loading runs on a new thread through RecycleLoadTask.
 * Delete and restore first open a DialogManager dialog whose listeners are bound to this activity.
 * A DeleteTask or RestoreTask held in currentTask then reports back through the
 * PhotoTask.TaskListener callbacks, which refresh the grid, the empty view and the title.
 */
package com.torrorex.photo.privacylib.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.adapter.RecycleGridAdapter;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.task.DeleteTask;
import com.torrorex.photo.privacylib.task.PhotoTask;
import com.torrorex.photo.privacylib.task.RestoreTask;
import com.torrorex.photo.privacylib.util.ToastUtils;
import com.torrorex.photo.privacylib.view.NewGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class RecycleActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PhotoTask.TaskListener {

	/**
	 * Passed to the task as its type and compared again in onOperationStarted; only DEL_TYPE opens the
	 * follow-up dialog there.
	 */
	private final static String DEL_TYPE = "del_photo";
	/**
	 * Passed to RestoreTask; onOperationStarted ignores it, so a restore opens no progress dialog
	 * there, only the one restorePhotos already shows.
	 */
	private final static String REDUCTION_BIN_TYPE = "reductionbin_photo";// 恢复

	View rootLayout;
	NewGridView gridView;
	LinearLayout headerLayout;
	ImageView leftButton;
	TextView titleText;
	TextView rightText;
	ImageView rightImage;
	TextView contentText;
	RelativeLayout emptyLayout;
	LinearLayout toolerLayout;
	TextView emptyText;
	ImageView reductionImage;
	TextView reductionText;
	LinearLayout delLayout;
	LinearLayout reductionLayout;
	
	DialogManager binManager;
	RecycleGridAdapter adapter;
	DisplayImageOptions displayOptions;
	// 选中删除或恢复的多媒体文件
	List<MediaRecord> selectedPhotos = new ArrayList<MediaRecord>();

	List<MediaRecord> pendingPhotos = new ArrayList<MediaRecord>();
	/**
	 * Records backing the grid; both task types receive this whole list, and grid positions index
	 * straight into it.
	 */
	List<MediaRecord> allPhotos = new ArrayList<MediaRecord>();
	List<MediaRecord> tempPhotos = new ArrayList<MediaRecord>();
	/**
	 * Built with this activity when the instance is created, before onCreate runs.
	 */
	Handler recycleHandler = new RecycleHandler(this);

	/**
	 * At most one task at a time: the start methods cancel and replace whatever is held here.
	 */
	private PhotoTask currentTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.activity_recycle);
		rootLayout = findViewById(ResourceIds.Id.layout_root);
		gridView = (NewGridView) findViewById(ResourceIds.Id.recycle_gridview);
		headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
		leftButton = (ImageView) findViewById(ResourceIds.Id.iv_left);
		titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
		rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
		rightImage = (ImageView) findViewById(ResourceIds.Id.iv_right);
		contentText = (TextView) findViewById(ResourceIds.Id.tv_content);
		emptyLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_empty);
		toolerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_tooler);
		emptyText = (TextView) findViewById(ResourceIds.Id.tv_empty);
		delLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_del);
		reductionLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_reduction);
		reductionText = (TextView) findViewById(ResourceIds.Id.tv_reduction);
		reductionImage = (ImageView) findViewById(ResourceIds.Id.iv_reduction);
		
		// The select button and text stay hidden until showSelectMode reveals them, so they can't
		// act on an empty list.
		rightImage.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		titleText.setText(ResourceIds.String.btn_recycle);
		binManager = new DialogManager(context);
		
		toolerLayout.setVisibility(View.VISIBLE);
		reductionText.setText(ResourceIds.String.btn_canclehide);
		highlightViews(headerLayout, toolerLayout);
		
		//初始化颜色
		rootLayout.setBackgroundColor(getResources().getColor(ResourceIds.Color2.main_white_bg));
		leftButton.setImageResource(ResourceIds.Drawable2.btn_back_selector);
		reductionText.setTextColor(getResources().getColor(ResourceIds.Color2.tab_selected));
		reductionImage.setImageResource(ResourceIds.Mipmap.btn_unlock);
		contentText.setTextColor(getResources().getColor(ResourceIds.Color2.txt_normal));
		rightImage.setImageResource(ResourceIds.Mipmap.btn_select);
		emptyText.setTextColor(getResources().getColor(ResourceIds.Color2.txt_normal));
		
		leftButton.setOnClickListener(this);
		reductionLayout.setOnClickListener(this);
		delLayout.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		
		// The flag is cleared before the first load so that the onResume that follows onCreate
		// finds it false and doesn't start a second load.
		try {
			AppFlags.needsReload = false;
			loadPhotos();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Switches the grid into checkable mode and attaches select and change listeners bound to this
	 * activity; it uses adapter, so it needs adapter to be non-null first.
	 */
	final void showSelectMode() {
		contentText.setVisibility(View.VISIBLE);
		rightImage.setVisibility(View.VISIBLE);
		toolerLayout.setVisibility(View.VISIBLE);
		gridView.setSelect(true);
		adapter.setSelectListener(new RecycleSelectListener(this));
		gridView.setOnChangeListener(new RecycleGridListener(this));
	}

	/**
	 * Hides the toolbar and the select-all button along with the count text, so delete and restore
	 * can't be pressed while nothing is listed.
	 */
	final void showEmptyState() {
		emptyLayout.setVisibility(View.VISIBLE);
		rightImage.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		toolerLayout.setVisibility(View.GONE);
	}

	/**
	 * Each call starts a separate thread running RecycleDeleteTask.
	 */
	void refreshInBackground() {
		new Thread(new RecycleDeleteTask(this)).start();
	}

	void loadPhotos() {
		new Thread(new RecycleLoadTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id.iv_left) {
			onBackPressed();
		} else if (id == ResourceIds.Id.layout_reduction) {
			// A fresh list is built on every press, so checks that were cleared since the last
			// press don't carry over; the delete branch below does the same.
			selectedPhotos = new ArrayList<MediaRecord>();
			for (int i = 0; i < allPhotos.size(); i++) {
				if (allPhotos.get(i).checked) {
					selectedPhotos.add(allPhotos.get(i));
				}
			}
			// With nothing checked, a toast asks the user to select one item, and no dialog is
			// shown.
			if (selectedPhotos.size() > 0) {
				restorePhotos();
			} else {
				ToastUtils.show(context, ResourceIds.String.tip_select_one);
			}
		} else if (id == ResourceIds.Id.layout_del) {
			selectedPhotos = new ArrayList<MediaRecord>();
			for (int i = 0; i < allPhotos.size(); i++) {
				if (allPhotos.get(i).checked) {
					selectedPhotos.add(allPhotos.get(i));
				}
			}
			if (selectedPhotos.size() > 0) {
				deletePhotos();
			} else {
				ToastUtils.show(context, ResourceIds.String.tip_select_one);
			}
		} else if (id == ResourceIds.Id.iv_right) {
			toggleSelectAll();
		}

	}

	/**
	 * If every record is checked, all are unchecked, otherwise all become checked; for example, 2
	 * of 3 checked gives 3 of 3 checked.
	 */
	void toggleSelectAll() {
		if (isAllSelected()) {
			for (int i = 0; i < allPhotos.size(); i++) {
				allPhotos.get(i).checked = false;
			}
			adapter.notifyDataSetChanged();
		} else {
			for (int i = 0; i < allPhotos.size(); i++) {
				allPhotos.get(i).checked = true;
			}
			adapter.notifyDataSetChanged();
		}
		updateTitle();
	}

	/**
	 * Returns true for an empty list, because the loop never finds an unchecked record.
	 */
	boolean isAllSelected() {
		for (int i = 0; i < allPhotos.size(); i++) {
			if (!allPhotos.get(i).checked) {
				return false;
			}
		}
		return true;
	}

	void restorePhotos() {
		// The process dialog gets a cancel listener and a refresh listener, both bound to this
		// activity.
		binManager.showProcess(new RecycleCancelListener(this), new RecycleRefreshListener(this), false);
	}

	/**
	 * The counts are taken again from the checked flags in allPhotos, not from selectedPhotos.
	 */
	void deletePhotos() {
		if (selectedPhotos.size() > 0) {
			int photoNum = 0;
			int videoNum = 0;
			MediaRecord sRecord = null;
			// Any type other than TYPE_PHOTO counts as a video; for example, checked [photo,
			// video, photo] gives photoNum 2, videoNum 1, and sRecord set to the first photo.
			for (MediaRecord photo : allPhotos) {
				if (photo.checked) {
					if (sRecord == null) {
						sRecord = photo;
					}
					if (photo.type == MediaRecord.TYPE_PHOTO) {
						photoNum++;
					} else {
						videoNum++;
					}
				}
			}
			// sRecord is null only when no checked flag is found, and then no dialog opens.
			if (sRecord != null) {
				binManager.showDelete(photoNum, videoNum, sRecord, false, true, new RecycleClickListener(this));
			}
		} else {
			ToastUtils.show(context, ResourceIds.String.tip_select_one);
		}
	}

	final void startDeleteTask() {
		// Cancels the previous task first, so only one task at a time reports to this listener.
		cancelTask();
		currentTask = new DeleteTask(context, DEL_TYPE, allPhotos, selectedPhotos.size());
		currentTask.setListener(this);
		currentTask.start();
	}

	final void startRestoreTask() {
		cancelTask();
		currentTask = new RestoreTask(context, REDUCTION_BIN_TYPE, allPhotos, selectedPhotos.size());
		currentTask.setListener(this);
		currentTask.start();
	}

	final void cancelTask() {
		if (currentTask != null) {
			currentTask.cancel();
			currentTask = null;
		}
	}

	@Override
	public void onOperationStarted(String type) {
		// Only a delete opens the process dialog here; its cancel listener is bound to this
		// activity.
		if (DEL_TYPE.equals(type)) {
			binManager.showProcess(new RecycleDialogCancelListener(this),
					null, false);
		}
	}

	@Override
	public void onOperationProgress(String type, Object... params) {
		// The task must send an Integer as the first parameter; any other type fails the cast, and
		// an empty parameter array fails the index.
		int key = (Integer) params[0];
		binManager.updateProcess(key);
	}

	@Override
	public void onOperationFinished(String type) {
		refreshView();
	}

	@Override
	public void onOperationChanged(String type) {
		refreshView();
	}
	
	/**
	 * Needs adapter to be non-null; it is called after every finished or changed operation.
	 */
	private void refreshView(){
		adapter.notifyDataSetChanged();
		// When records remain, only the empty view is hidden; the toolbar and buttons keep their
		// current visibility.
		if (allPhotos.size() > 0){
			emptyLayout.setVisibility(View.GONE);
		}else{
			showEmptyState();
		}
		updateTitle();
	}
	
	/**
	 * Counts the checked records; for example, 5 records with 5 checked gives the chosen-count
	 * title and the select-all icon.
	 */
	void updateTitle() {
		int num = 0;
		for (int i = 0; i < allPhotos.size(); i++) {
			if (allPhotos.get(i).checked) {
				num++;
			}
		}
		if (num > 0) {
			titleText.setText(getString(ResourceIds.String.text_chosed_num, num));
		} else {
			titleText.setText(ResourceIds.String.btn_recycle);
		}

		// An empty list has num 0 equal to size 0, so it also shows the select-all icon.
		if (num == allPhotos.size()) {
			rightImage.setImageResource(ResourceIds.Mipmap.btn_selectall);
		} else {
			rightImage.setImageResource(ResourceIds.Mipmap.btn_select);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Assumes grid positions map one to one onto allPhotos.
		MediaRecord media = allPhotos.get(position);
		if (!media.checked) {
			media.checked = true;
		} else {
			media.checked = false;
		}
		adapter.notifyDataSetChanged();
		updateTitle();
	}
	
	@Override
	public void onResume() {
		// Reloads before super.onResume() when another screen, such as RetrieveActivity, has set
		// AppFlags.needsReload.
		reloadIfNeeded();
		super.onResume();
	}

	private void reloadIfNeeded() {
		if (AppFlags.needsReload) {
			// The flag is cleared before loading, so a later resume doesn't reload again unless
			// another screen sets it.
			AppFlags.needsReload = false;
			loadPhotos();
		}
	}

}
