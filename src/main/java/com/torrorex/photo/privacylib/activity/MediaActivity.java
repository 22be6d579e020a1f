/*
 * Shows a grid of media items from a chosen folder and applies a batch action to the ones the user
 * ticks. onCreate builds the grid and its listeners, then calls loadMedia, which shows a loading
 * dialog and runs a loader on a background thread. Picking a folder in the catalog list clears all
 * ticks and reloads through MediaQueryTask. Selection state is the checked flag on each
 * MediaRecord in mediaList, and refreshSelectionUi recounts it to update the badge and the
 * select-all label. The add button either opens the collage screen (privacyType 3) or shows a
 * progress dialog, and startOperation runs a hide or fake PhotoTask over mediaList that reports
 * back through the TaskListener callbacks.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.collagewiz.ui.activity.CollageActivity;
import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.adapter.FolderAdapter;
import com.torrorex.photo.privacylib.adapter.MediaAdapter;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.task.FakePhotoTask;
import com.torrorex.photo.privacylib.task.HidePhotoTask;
import com.torrorex.photo.privacylib.task.PhotoTask;
import com.torrorex.photo.privacylib.util.ActivityUtils;
import com.torrorex.photo.privacylib.util.DisplayUtils;
import com.torrorex.photo.privacylib.util.ToastUtils;
import com.torrorex.photo.privacylib.util.ViewAnimUtils;
import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class MediaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PhotoTask.TaskListener {

    /**
     * Backing list for the grid; the same instance is handed to MediaAdapter in onCreate, so
     * changes here show after notifyDataSetChanged.
     */
    List<MediaRecord> mediaList = new ArrayList<>();
    List<FileItem> folderItems = new ArrayList<>();

    GridViewWithHeaderAndFooter gridView;
    TextView titleText;
    LinearLayout catalogLayout;
    ListView foldListView;

    MediaAdapter mediaAdapter;
    FolderAdapter foldAdapter;

    private TextView rightText;
    private ImageView rightImage;
    private ImageView catalogImage;

    Button addPrivacyButton;

    /**
     * Flipped by the title and catalog icon; while true the folder list is open and the add button
     * is not clickable.
     */
    boolean catalogVisible;
    boolean loading;
    int privacyType;

    DialogManager mediaManager;

    // 全选按钮
    private boolean allSelected;
    /**
     * The running PhotoTask, or null when none; cancelOperation cancels it and clears the field.
     */
    private PhotoTask operation;
    /**
     * selectedItems is rebuilt on every refreshSelectionUi call, and chosenItems is rebuilt from
     * the checked flags each time the add button is pressed.
     */
    private List<MediaRecord> selectedItems = new ArrayList<MediaRecord>();
    private List<MediaRecord> chosenItems = new ArrayList<MediaRecord>();
    private TextView selectedCountText;
    private RelativeLayout addPrivacyLayout;
    private LinearLayout headerLayout;
    private ImageView leftImage;
    private boolean needRefresh = false;
    /**
     * Guards the one-time measurement of the button text in onWindowFocusChanged.
     */
    private boolean textWidthMeasured = false;
    float buttonTextWidth = 0.0f;
    /**
     * Second progress value reported by the running task; onOperationFinished uses it to decide
     * between staying and finishing. refreshSelectionUi declares a local of the same name, so it
     * never changes this field.
     */
    int selectedCount = 0;

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            // Message 1024 is posted 300 ms after each loss of window focus (see
            // onWindowFocusChanged).
            case 1024:
                refreshAfterChange();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyEventBus.getInstance().register(this);
        setContentView(ResourceIds.Layout.activity_media);

        // Mode of this screen: 0 runs the hide task, 1 runs the fake task, and 3 turns the add
        // button into a collage launcher. The default is 0.
        privacyType = getIntent().getIntExtra("privacy_type", 0);
        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
        leftImage = (ImageView) findViewById(ResourceIds.Id.iv_left);
        rightImage = (ImageView) findViewById(ResourceIds.Id.iv_right);
        rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
        titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
        gridView = (GridViewWithHeaderAndFooter) findViewById(ResourceIds.Id.gridView);
        addPrivacyLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_add_privacy);
        addPrivacyButton = (Button) findViewById(ResourceIds.Id.btn_add_privacy);
        selectedCountText = (TextView) findViewById(ResourceIds.Id.has_selected_pic_tip);

        catalogImage = (ImageView) findViewById(ResourceIds.Id.iv_catalog);
        catalogLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_catalog);
        foldListView = (ListView) findViewById(ResourceIds.Id.lv_fold);

        leftImage.setImageResource(ResourceIds.Drawable2.btn_back_selector);
        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        titleText.setText(ResourceIds.String.txt_hide);
        rightText.setText(ResourceIds.String.hide_pic_list_choose_button_text);

        // Empty header and footer keep the grid clear of the title bar and the bottom button
        View header = new View(context);
        header.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(context), DisplayUtils.dpToPx(context, 48.0F)));
        gridView.addHeaderView(header);
        View footer = new View(context);
        footer.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(context), DisplayUtils.dpToPx(context, 68.0F)));
        gridView.addFooterView(footer);

        gridView.setSelect(true);
        gridView.setOnChangeListener(new MediaGridListener(this));

        mediaAdapter = new MediaAdapter(context, mediaList);
        mediaAdapter.setOnSelectListener(new MediaSelectListener(this));

        gridView.setAdapter(mediaAdapter);
        leftImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        catalogImage.setOnClickListener(this);
        addPrivacyButton.setOnClickListener(this);
        foldListView.setOnItemClickListener(this);
        gridView.setVisibility(View.VISIBLE);
        mediaManager = new DialogManager(context);
        highlightViews(new View[]{headerLayout});

        // Collage mode relabels the add button and hides the select-all toggle.
        if (privacyType == 3) {
            addPrivacyButton.setText(ResourceIds.String.btn_collage);
            rightText.setVisibility(View.INVISIBLE);
        }

        loadMedia();
    }

    /**
     * Shows the loading dialog before the thread starts, so it is already up when the loader
     * begins.
     */
    public void loadMedia() {
        mediaManager.showLoading();
        new Thread(new MediaLoadTask(this)).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.iv_left) {
            onBackPressed();
        }
        else if (id == ResourceIds.Id.iv_catalog || id == ResourceIds.Id.tv_title) {
            if (catalogVisible) {
                catalogVisible = false;
                ViewAnimUtils.animateHide(context, foldListView);
                catalogLayout.setVisibility(View.GONE);
                addPrivacyButton.setClickable(true);
            }
            else {
                catalogVisible = true;
                ViewAnimUtils.animateShow(context, foldListView);
                catalogLayout.setVisibility(View.VISIBLE);
                addPrivacyButton.setClickable(false);
            }
        }
        else if (id == ResourceIds.Id.btn_add_privacy) {
            // Rebuilt on every press so it reflects the current ticks; if nothing is ticked only a
            // toast is shown.
            chosenItems = new ArrayList<MediaRecord>();
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).checked) {
                    chosenItems.add(mediaList.get(i));
                }
            }
            if (!chosenItems.isEmpty()) {
                if (privacyType == 3) {
                    startCollage();
                }
                else {
                    deletePictures();
                }
            } else {
                ToastUtils.show(context, ResourceIds.String.tip_select_one);
            }
        }
        else if (id == ResourceIds.Id.tv_right) {
            // Select-all toggle. Selecting is skipped for an empty list; refreshSelectionUi then
            // still sees 0 == 0 and sets allSelected with the cancel label.
            if (allSelected) {
                for (int i = 0; i < mediaList.size(); i++) {
                    mediaList.get(i).checked = false;
                }
                allSelected = false;
                rightText.setText(ResourceIds.String.hide_pic_list_choose_button_text);
            }
            else {
                if (mediaList != null && mediaList.size() > 0) {
                    for (int i = 0; i < mediaList.size(); i++) {
                        mediaList.get(i).checked = true;
                    }
                    allSelected = true;
                    rightText.setText(ResourceIds.String.btn_cancel);
                }
            }
            mediaAdapter.notifyDataSetChanged();
            refreshSelectionUi();
        }
        else if (id == ResourceIds.Id.layout_catalog) {

        }
    }

    /**
     * Collects checked photos in list order, skipping non-photo items, and stops at 5. It launches
     * the collage screen only for 2 to 5 paths, then finishes this screen. For example, 1 photo
     * gives the tip toast, and 7 checked photos pass the first 5.
     */
    private void startCollage() {
        ArrayList<String> paths = new ArrayList<String>();
        for (MediaRecord item : mediaList) {
            if (item.checked && item.isPhoto()) {
                paths.add(item.path);
                if(paths.size() >= 5){
                    break;
                }
            }
        }
        if (paths.size() <= 5 && paths.size() >= 2) {
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putStringArrayListExtra("select_picture_path", paths);
            startActivity(intent);
            finish();
        }
        else {
            ToastUtils.show(context, ResourceIds.String.select_collage_picture_tip);
        }
    }

    final void cancelOperation() {
        if (operation != null) {
            operation.cancel();
            operation = null;
        }
    }

    /**
     * Cancels any earlier task first so at most one is held. privacyType 0 builds a hide task and
     * 1 a fake task, each given the whole mediaList and the chosen count. The listener is set
     * before start so that every callback reaches this activity.
     */
    final void startOperation() {
        cancelOperation();
        switch (privacyType) {
            case 0:
                operation = new HidePhotoTask(context, "hide_photo", mediaList, chosenItems.size());
                break;
            case 1:
                operation = new FakePhotoTask(context, "fake_photo", mediaList, chosenItems.size());
                break;
            default:
                break;
        }
        operation.setListener(this);
        operation.start();
    }

    /**
     * Only opens the progress dialog; its cancel and refresh listeners wrap this activity.
     */
    private void deletePictures() {
        mediaManager.showProcess(new MediaDialogCancelListener(this), new MediaRefreshListener(this), false);
    }

    /**
     * Clears every tick before switching folders so no selection carries over, then marks the
     * folder in the list adapter and reloads off the main thread.
     */
    void displayMediaList(int position) {
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).checked) {
                mediaList.get(i).checked = false;
            }
        }
        foldAdapter.setSelectedPosition(position);
        mediaManager.showLoading();
        new MediaQueryTask(this, position).execute(); // 耗时操作放到子线程中
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        displayMediaList(position);
    }

    /**
     * Recounts ticked items into selectedItems. The badge text shrinks with the number of digits:
     * 1 digit is 14sp, 2 digits 13sp and 3 or more 12sp. The badge is square, with side max(text
     * width, text height) + 10dp.
     */
    void refreshSelectionUi() {
        // 更新选中数量文本
        selectedItems.clear();
        int selectedCount = 0;
        for (MediaRecord item : mediaList) {
            if (item.checked) {
                selectedItems.add(item);
                selectedCount++;
            }
        }
        if (selectedCount > 0) {
            String text = String.valueOf(selectedCount);
            int textLen = text.length();
            if (textLen <= 1) {
                selectedCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
            else if (textLen == 2) {
                selectedCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            }
            else {
                selectedCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            }

            selectedCountText.setText(text);
            selectedCountText.setVisibility(View.VISIBLE);
            Rect rect = new Rect();
            selectedCountText.getPaint().getTextBounds(text, 0, text.length(), rect);
            int textWidth = Math.max(rect.right - rect.left, rect.bottom - rect.top);
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) selectedCountText.getLayoutParams();
            textWidth += DisplayUtils.dpToPx(this, 10.0F);
            parms.width = parms.height = textWidth;

            int addPrivacyButtonWidth = addPrivacyButton.getWidth();
            Rect addPrivacyButtonRect = new Rect();
            String txt = addPrivacyButton.getText().toString();
            addPrivacyButton.getPaint().getTextBounds(txt, 0, txt.length(), addPrivacyButtonRect);
            int addPrivacyButtonTxtWidth = Math.max(addPrivacyButtonRect.right - addPrivacyButtonRect.left, addPrivacyButtonRect.bottom - addPrivacyButtonRect.top);

            // Places the count badge just before the button's text
            int leftMargin = DisplayUtils.dpToPx(this, 14.0F) + addPrivacyButtonWidth / 2 - addPrivacyButtonTxtWidth / 2 - parms.width;
            parms.setMargins(0, 0, leftMargin, 0);
            selectedCountText.setLayoutParams(parms);
        } else {
            selectedCountText.setText("0");
            selectedCountText.setVisibility(View.INVISIBLE);
        }
        // allSelected follows the count, so ticking the last item by hand also switches the label
        // to cancel.
        if (selectedCount == mediaList.size()) {
            allSelected = true;
            rightText.setText(ResourceIds.String.btn_cancel);
        } else {
            allSelected = false;
            rightText.setText(ResourceIds.String.hide_pic_list_choose_button_text);
        }
    }

    /**
     * Reached through message 1024; it does work only while needRefresh is set, and clears it
     * first so repeated messages do nothing.
     */
    private void refreshAfterChange() {
        if (needRefresh) {
            needRefresh = false;
            selectedCountText.setText("0");
            selectedCountText.setVisibility(View.INVISIBLE);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measures once, on the first focus gain, when the button has been laid out.
        if (hasFocus && !textWidthMeasured) {
            textWidthMeasured = true;
            buttonTextWidth = addPrivacyButton.getPaint().measureText(addPrivacyButton.getText().toString());
        }
        if (!hasFocus) {
            // Every focus loss schedules its own refresh message.
            handler.sendEmptyMessageDelayed(1024, 300);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onOperationStarted(String type) {
    }

    @Override
    public void onOperationProgress(String type, Object... params) {
        // Only the hide and fake task types are handled: params[0] is the progress shown in the
        // dialog and params[1] is stored in selectedCount.
        if ("hide_photo".equals(type) || "fake_photo".equals(type)) {
            int progress = (Integer) params[0];
            mediaManager.updateProcess(progress);
            selectedCount = (Integer) params[1];
        }
    }

    @Override
    public void onOperationFinished(String type) {
        // A positive last reported count keeps the screen and refreshes it; otherwise the activity
        // finishes.
        if (selectedCount > 0) {
            mediaAdapter.notifyDataSetChanged();
            refreshSelectionUi();

            ActivityUtils.refreshState(MediaActivity.this, false);
        }
        else {
            finish();
        }
    }

    @Override
    public void onOperationChanged(String type) {
        // The adapter is refreshed only for the two task types, but the selection UI is recounted
        // for any type.
        if ("hide_photo".equals(type) || "fake_photo".equals(type)) {
            mediaAdapter.notifyDataSetChanged();
        }
        refreshSelectionUi();
    }

    @Override
    protected void onResume() {
        // Runs the lock check before the base class resumes.
        startLockIfNeeded();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call made in onCreate.
        PrivacyEventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
