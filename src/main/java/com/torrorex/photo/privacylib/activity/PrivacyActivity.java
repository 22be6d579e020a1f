/*
 * Shows the hidden media records of one privacy type in a grid and lets the user open, select,
 * restore or delete them. Loading runs on new threads. onMessage copies the records from message
 * 36 into photoList, which the adapter and the other methods share, with each record's checked
 * flag serving as the selection. Edit mode, kept in editing and allSelected, swaps the bottom bars
 * and turns the left header icon into a select-all toggle. Restore and delete copy the checked
 * records into selectedPhotos and run a PhotoTask whose callbacks drive a progress dialog, while
 * AppFlags.needsReload decides on resume and after a task whether the grid reloads.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.task.PhotoTask;
import com.torrorex.photo.privacylib.task.DeleteTask2;
import com.torrorex.photo.privacylib.task.ReductionTask;
import com.torrorex.photo.privacylib.adapter.PhotoGridAdapter;
import com.torrorex.photo.privacylib.broadcast.LockScreenReceiver;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.DisplayUtils;
import com.torrorex.photo.privacylib.util.ToastUtils;
import com.torrorex.photo.privacylib.util.ViewAnimUtils;
import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as its own click listener, task listener and item listener, so user events and task
 * callbacks all arrive on this one instance and share its fields.
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener, PhotoTask.TaskListener, ItemActionListener {
    DrawerLayout drawerLayout;
    View placeholderView;
    private LinearLayout headerLayout;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView rightText;
    private TextView titleText;
    private ImageView labelImage;
    private LinearLayout toolerLayout;
    private LinearLayout reductionLayout;
    private ImageView reductionImage;
    private TextView reductionText;
    private LinearLayout deleteLayout;
    private ImageView deleteImage;
    private TextView deleteText;
    private LinearLayout retrievingLayout;
    private Button retrieveButton;
    private RelativeLayout addPrivacyLayout;
    private Button addPrivacyButton;
    private GridViewWithHeaderAndFooter gridView;
    private RelativeLayout emptyLayout;
    /**
     * Read from the launching intent with a default of 0; the value 1 hides the settings and
     * retrieve controls, picks reloadPrivacy as the loader and becomes the boolean flag passed to
     * each task, and the value is forwarded as an extra to the pager and picker activities.
     */
    private int privacyType;
    /**
     * True while selection mode is on; onMessage, updateHeader, onClick, handleItemClick and
     * onBackPressed all branch on it.
     */
    private boolean editing;
    /**
     * Whether every record is checked; updateHeader recomputes it from the flags and the left
     * header icon flips it in edit mode.
     */
    private boolean allSelected;
    private DialogManager dialogManager;
    /**
     * Task names handed to the tasks and compared in onOperationStarted to tell a delete from a
     * restore.
     */
    private static final String REDUCTION_PHOTO = "reduction_photo";
    private static final String DEL_PHOTO = "del_photo";
    /**
     * Holds at most one task; runReduction and startDelete cancel the previous one before
     * replacing it.
     */
    private PhotoTask runningTask;

    /**
     * The adapter is built with this same list object, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<MediaRecord> photoList = new ArrayList<MediaRecord>();
    PhotoGridAdapter adapter;

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            // Puts the loaded records in photoList here on the UI thread, never while the grid reads
            // it, then rebinds the grid and shows the empty layout when there is nothing to show.
            case 36:
                photoList.clear();
                photoList.addAll((Collection<MediaRecord>) msg.obj);
                if (photoList == null || photoList.isEmpty()) {
                    if (photoList != null) {
                        adapter.setItems(photoList);
                        adapter.notifyDataSetChanged();
                    }
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter.setItems(photoList);
                    adapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.GONE);
                }
                updateHeader();
                // Leaving edit mode once the list is empty, for instance after every record was
                // deleted, restores the add button and the normal title.
                if (photoList.size() == 0 && editing) {
                    toggleEditMode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilt from the checked flags each time restore or delete is tapped; only its size is
     * passed to the tasks.
     */
    private List<MediaRecord> selectedPhotos = new ArrayList<MediaRecord>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyEventBus.getInstance().register(this);
        privacyType = getIntent().getIntExtra("privacy_type", 0);
        this.setContentView(ResourceIds.Layout.activity_privacy);
        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
        leftImage = (ImageView) findViewById(ResourceIds.Id.iv_left);
        rightImage = (ImageView) findViewById(ResourceIds.Id.iv_right);
        rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
        titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
        labelImage = (ImageView) findViewById(ResourceIds.Id.iv_label);
        toolerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_tooler);
        reductionLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_reduction);
        reductionImage = (ImageView) findViewById(ResourceIds.Id.iv_reduction);
        reductionText = (TextView) findViewById(ResourceIds.Id.tv_reduction);
        deleteLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_del);
        deleteImage = (ImageView) findViewById(ResourceIds.Id.iv_del);
        deleteText = (TextView) findViewById(ResourceIds.Id.tv_del);
        retrievingLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_retrieving);
        retrieveButton = (Button) findViewById(ResourceIds.Id.btn_retrieve);
        addPrivacyLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_add_privacy);
        addPrivacyButton = (Button) findViewById(ResourceIds.Id.btn_add_privacy);
        gridView = (GridViewWithHeaderAndFooter) findViewById(ResourceIds.Id.gv_privacy);
        emptyLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_empty);

        // Blank screen-wide rows 48dp high pad the top and bottom of the grid content.
        View headerView = new View(context);
        headerView.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(context), DisplayUtils.dpToPx(context, 48.0F)));
        gridView.addHeaderView(headerView);
        View footerView = new View(context);
        footerView.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(context), DisplayUtils.dpToPx(context, 48.0F)));
        gridView.addFooterView(footerView);

        dialogManager = new DialogManager(context);

        // For type 1 the settings icon and retrieve entry are hidden, so their listeners set below
        // are never reached.
        if (privacyType == 1) {
            labelImage.setVisibility(View.GONE);
            retrievingLayout.setVisibility(View.GONE);
        }
        retrieveButton.setOnClickListener(this);
        labelImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        addPrivacyButton.setOnClickListener(this);
        reductionLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        leftImage.setImageResource(ResourceIds.Drawable2.btn_back_selector);

        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);

        titleText.setText(ResourceIds.String.txt_hide);
        rightText.setText(ResourceIds.String.title_edit);

        highlightViews(new View[]{headerLayout, toolerLayout});

        reductionImage.setImageResource(ResourceIds.Mipmap.btn_unlock);
        deleteImage.setImageResource(ResourceIds.Mipmap.btn_del);
        reductionText.setText(ResourceIds.String.btn_reduction);
        deleteText.setText(ResourceIds.String.btn_del);
        labelImage.setImageResource(ResourceIds.Mipmap.btn_setting);
        // Initialize adapter and start loading
        photoList.clear();
        // The adapter has to exist before any load starts, because onMessage calls it without a
        // null check.
        if (adapter == null) {
            adapter = new PhotoGridAdapter(context, photoList);
            adapter.setSelectListener(this);
        } else {
            adapter.setItems(photoList);
        }
        gridView.setAdapter(adapter);
        gridView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // Both load paths run on a new thread. The flag is cleared first, so onResume does not
        // start a second load that would fill photoList at the same time.
        AppFlags.needsReload = false;
        // With the flag already cleared, onResume right after creation does not start a second
        // load.
        if (privacyType == 1) {
            reloadPrivacy();
        } else {
            loadPhotos();
        }
        registerLockReceiver();
    }

    private void loadPhotos() {
        // Each call starts a fresh thread running a task that holds this activity.
        new Thread(new PrivacyLoadTask(this)).start();
    }

    void reloadPrivacy() {
        new Thread(new PrivacyReloadTask(this)).start();
    }

    void startReduction() {
        // Only opens the progress dialog with its cancel and refresh listeners; the restore task
        // itself is started by runReduction.
        dialogManager.showProcess(new PrivacyDialogCancelListener(this), new PrivacyRefreshListener(this), false);
    }

    final void runReduction() {
        cancelTask();
        // The task gets the whole photoList plus the selected count and the type flag, not
        // selectedPhotos itself, and reports back through this activity's listener methods.
        runningTask = new ReductionTask(context, REDUCTION_PHOTO, photoList, selectedPhotos.size(), privacyType == 1);
        runningTask.setListener(this);
        runningTask.start();
    }

    final void cancelTask() {
        if (runningTask != null) {
            runningTask.cancel();
            runningTask = null;
        }
    }

    void deleteSelected() {
        // Counts checked records by type, treating anything not TYPE_PHOTO as a video; checked
        // photo, video, photo gives 2 photos and 1 video, and the first checked record is shown in
        // the delete dialog.
        if (selectedPhotos.size() > 0) {
            int photoCount = 0;
            int videoCount = 0;
            MediaRecord firstItem = null;
            for (MediaRecord item : photoList) {
                if (item.checked) {
                    if (firstItem == null) {
                        firstItem = item;
                    }
                    if (item.type == MediaRecord.TYPE_PHOTO) photoCount++;
                    else videoCount++;
                }
            }
            if (firstItem != null) {
                dialogManager.showDelete(photoCount, videoCount, firstItem, true, false, new PrivacyClickListener(this));
            }
        } else {
            ToastUtils.show(context, ResourceIds.String.tip_select_one);
        }
    }

    final void startDelete() {
        // Same pattern as runReduction: any running task is cancelled, then a DeleteTask2 named
        // DEL_PHOTO gets the whole list, the selected count and the type flag.
        cancelTask();
        runningTask = new DeleteTask2(context, DEL_PHOTO, photoList, selectedPhotos.size(), privacyType == 1);
        runningTask.setListener(this);
        runningTask.start();
    }

    void updateHeader() {
        // Recounts checked records on each call instead of keeping a counter. With 5 records all
        // checked, allSelected becomes true and the title shows 5; with 0 records the plain title
        // is used even in edit mode.
        if (editing) {
            int selectedCount = 0;
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList.get(i).checked) selectedCount++;
            }
            if (photoList.size() > 0 && selectedCount == photoList.size()) {
                allSelected = true;
                leftImage.setImageResource(ResourceIds.Mipmap.btn_selectall);
            } else {
                allSelected = false;
                leftImage.setImageResource(ResourceIds.Mipmap.btn_select);
            }
            if (photoList.size() > 0) {
                titleText.setText(getString(ResourceIds.String.text_chosed_num, selectedCount));
            } else {
                titleText.setText(ResourceIds.String.txt_hide);
            }
        } else {
            titleText.setText(ResourceIds.String.txt_hide);
        }
    }

    public void handleItemClick(int position) {
        // Ignores positions outside 0 to size minus 1. Outside edit mode it opens the pager with
        // the whole list, which the Serializable cast accepts because photoList is an ArrayList;
        // in edit mode only the header count is refreshed.
        if (position >= 0 && position <= photoList.size() - 1) {
            if (!editing) {
                Intent intent = new Intent(context, MediaPagerActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("privacy_type", privacyType);
                intent.putExtra("privacy_data", (Serializable) photoList);
                startActivity(intent);
            }
            updateHeader();
        }
    }

    public boolean handleItemLongClick(int position) {
        // Enters edit mode for a valid position and returns true in every case, so the long press
        // always counts as handled.
        if (position >= 0 && position <= photoList.size() - 1) {
            if (!editing) toggleEditMode();
        }
        return true;
    }

    void toggleEditMode() {
        // Leaving clears every checked flag so no selection carries into the next edit session and
        // removes the grid's change listener; entering installs PrivacyGridListener. Both branches
        // end in updateHeader.
        if (editing) {
            editing = false;
            adapter.selectionMode = false;
            rightText.setText(ResourceIds.String.title_edit);
            ViewAnimUtils.animateHide(context, toolerLayout);
            ViewAnimUtils.animateShow(context, addPrivacyLayout);
            leftImage.setImageResource(ResourceIds.Drawable2.btn_back_selector);

            for (int i = 0; i < photoList.size(); i++)
                photoList.get(i).checked = false;
            adapter.notifyDataSetChanged();
            gridView.setSelect(true);
            gridView.setOnChangeListener(null);
        } else {
            editing = true;
            adapter.selectionMode = true;
            rightText.setText(ResourceIds.String.btn_cancel);
            ViewAnimUtils.animateHide(context, addPrivacyLayout);
            ViewAnimUtils.animateShow(context, toolerLayout);
            leftImage.setImageResource(ResourceIds.Mipmap.btn_selectall);
            gridView.setSelect(true);
            gridView.setOnChangeListener(new PrivacyGridListener(this));
        }
        updateHeader();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.Id.btn_add_privacy) {
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("privacy_type", privacyType);
            startActivity(intent);
        } else if (i == ResourceIds.Id.iv_left) {
            // In edit mode the back icon works as select-all: it sets every checked flag to the
            // opposite of allSelected and swaps the icon to match.
            if (editing) {
                if (allSelected) {
                    for (int j = 0; j < photoList.size(); j++) {
                        photoList.get(j).checked = false;
                    }
                    allSelected = false;
                    leftImage.setImageResource(ResourceIds.Mipmap.btn_select);
                } else {
                    for (int j = 0; j < photoList.size(); j++) {
                        photoList.get(j).checked = true;
                    }
                    allSelected = true;
                    leftImage.setImageResource(ResourceIds.Mipmap.btn_selectall);
                }
                adapter.notifyDataSetChanged();
                updateHeader();
            } else {
                finish();
            }
        } else if (i == ResourceIds.Id.tv_right) {
            toggleEditMode();
        } else if (i == ResourceIds.Id.layout_reduction) {
            // A new list each tap keeps a selection from an earlier tap out of this operation; an
            // empty selection only shows a toast.
            selectedPhotos = new ArrayList<MediaRecord>();
            for (int j = 0; j < photoList.size(); j++) {
                if (photoList.get(j).checked) {
                    selectedPhotos.add(photoList.get(j));
                }
            }
            if (selectedPhotos.size() > 0) {
                startReduction();
            } else {
                ToastUtils.show(context, ResourceIds.String.tip_select_one);
            }
        } else if (i == ResourceIds.Id.layout_del) {
            // deleteSelected repeats the empty check and then counts types from the checked flags,
            // not from this list.
            selectedPhotos = new ArrayList<MediaRecord>();
            for (int j = 0; j < photoList.size(); j++) {
                if (photoList.get(j).checked) {
                    selectedPhotos.add(photoList.get(j));
                }
            }
            if (selectedPhotos.size() > 0) {
                deleteSelected();
            } else {
                ToastUtils.show(context, ResourceIds.String.tip_select_one);
            }
        } else if (i == ResourceIds.Id.iv_label) {
            Intent intent = new Intent(this, SetPwdActivity.class);
            startActivity(intent);
        } else if (i == ResourceIds.Id.btn_retrieve) {
            Intent intent = new Intent(this, RetrieveActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemAction(int position, View v) {
        handleItemClick(position);
    }

    @Override
    public boolean isItemSelected(int position) {
        // Delegates to the long-click handler, so this always returns true.
        return handleItemLongClick(position);
    }

    @Override
    public void onSelectionChanged(boolean isSelect) {
        updateHeader();
    }

    @Override
    public void onOperationStarted(String task) {
        // Only a delete opens its progress dialog here; for a restore the dialog is already open
        // from startReduction.
        if (DEL_PHOTO.equals(task)) {
            dialogManager.showProcess(new PrivacyCancelListener(this), null, true);
        }
    }

    @Override
    public void onOperationProgress(String task, Object... params) {
        // The first parameter must be an Integer, or this cast throws.
        int value = (Integer) params[0];
        dialogManager.updateProcess(value);
    }

    @Override
    public void onOperationFinished(String task) {
        // Reloads only when AppFlags.needsReload is true; this class itself only ever sets the
        // flag to false.
        reloadIfFlagged();
    }

    @Override
    public void onOperationChanged(String task) {
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a press outside edit mode closes the activity.
        if (editing) {
            toggleEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the reload starts and the lock check runs before the base
        // class resumes.
        reloadIfFlagged();
        startLockIfNeeded();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, the lock receiver and the event bus.
        if (lockReceiver != null) {
            lockReceiver.unregister(context);
            lockReceiver = null;
        }
        PrivacyEventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    private void reloadIfFlagged() {
        if (AppFlags.needsReload) {
            // Clearing the flag before loading stops a second caller, such as onResume followed by
            // a finished task, from starting another load for the same request.
            AppFlags.needsReload = false;
            if (privacyType == 1) {
                reloadPrivacy();
            } else {
                loadPhotos();
            }
        }
    }

    LockScreenReceiver lockReceiver;

    public void registerLockReceiver() {
        // Any earlier receiver is unregistered first, so repeated calls leave exactly one receiver
        // registered.
        if (lockReceiver != null) {
            lockReceiver.unregister(context);
            lockReceiver = null;
        }
        lockReceiver = new LockScreenReceiver();
        lockReceiver.register(context);
    }
}
