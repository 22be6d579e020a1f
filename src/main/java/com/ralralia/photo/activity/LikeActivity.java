/*
 * Grid screen for liked media items: onCreate binds views, then loadData shows a loading dialog
 * and fills photos on a separate thread, after which refreshView shows either the grid or the
 * empty layout. A long press switches from normal to select mode, where the grid shows selection,
 * the back icon becomes a select-all control and updateTitle reports selectedCount. mode,
 * selectedCount, photos and adapter are fields shared across these steps.
 */
package com.ralralia.photo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.model.MediaItem;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.GridAdapter;
import com.ralralia.photo.media.DensityUtils;
import com.ralralia.photo.ui.NewGridView;

import java.util.List;

public class LikeActivity extends BaseActivity {

    private static final int MODE_NORMAL = 1;// 普通模式
    private static final int MODE_SELECT = 2;// 选择模式
    private static final int MODE_OTHER = 3;

    ImageView backButton;
    TextView titleView;
    TextView rightText;
    ImageView rightIcon;

    // main grid
    NewGridView gridView;
    View emptyLayout;
	View bottomControls;

    ImageView moreButton;
    ImageView likeButton;
    ImageView deleteButton;

    View albumMoreRoot;

    View albumMoreTooler;
    View closeButton;
    View moveLayout;
    View copyLayout;
    View addTagLayout;
    View shareLayout;
    View collageLayout;
    View picShowLayout;

    Context context;

    /**
     * Holds one of the MODE_ constants; loadData resets it to MODE_NORMAL and enterSelectMode
     * moves it to MODE_SELECT.
     */
    int mode;
    /**
     * Cleared when loading starts in loadData and set to true in onDestroy.
     */
    public boolean loading;

    DialogManager privacyManager;

    List<MediaItem> photos;
    int selectedCount;
    GridAdapter adapter;
    int pageState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before initViews, which passes it to DensityUtils and DialogManager.
		context = this;
		setContentView(R.layout.activity_like);
		initViews();
		// loadData needs privacyManager, which initViews creates, so the order of these two calls
		// matters.
		loadData();
	}
	
	private void loadData() {
        mode = MODE_NORMAL;
        loading = false;
        privacyManager.showLoading();
        // The runnable is given this activity and runs on its own thread rather than the main
        // thread.
        new Thread(new LikeLoadRunnable(this)).start();
    }
	
	final void refreshView() {
        if (gridView == null) {
            return;
        }
        // A null list and an empty list both lead to the empty layout.
        if (photos == null || photos.isEmpty()) {
            showEmpty();
        } else {
            showGrid();
        }
    }
	private void showGrid() {
		if (gridView != null) {
			rightText.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.VISIBLE);
			// The adapter and its listeners are built once, on the first refresh that has photos;
			// later calls reuse it and only notify it of data changes.
			if (adapter == null) {
				adapter = new GridAdapter(context, photos);
				adapter.showSelect = false;
				adapter.setOnItemActionListener(new LikeItemActionListener(this));
				gridView.setOnChangeListener(new LikeGridChangeListener(this));
				gridView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
	    }
	}
	
	private void showEmpty() {
        rightText.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }
	private void initViews() {
		    backButton = (ImageView) findViewById(R.id.iv_left);
	        titleView = (TextView) findViewById(R.id.tv_title);
	        rightText = (TextView) findViewById(R.id.tv_right);
	        rightIcon = (ImageView) findViewById(R.id.iv_right);
	        gridView = (NewGridView) findViewById(R.id.gridView);
	        emptyLayout = findViewById(R.id.layout_empty);
	        bottomControls = findViewById(R.id.layout_bottom_controls);
	        moreButton = (ImageView) findViewById(R.id.iv_album_more);
	        likeButton = (ImageView) findViewById(R.id.iv_like);
	        deleteButton = (ImageView) findViewById(R.id.iv_del);
	        albumMoreRoot = findViewById(R.id.layout_album_more_tooler_root);
	        albumMoreTooler = findViewById(R.id.layout_album_more_tooler);
	        closeButton = findViewById(R.id.btn_close);
	        moveLayout = findViewById(R.id.layout_move);
	        copyLayout = findViewById(R.id.layout_copy);
	        addTagLayout = findViewById(R.id.layout_add_tag);
	        shareLayout = findViewById(R.id.layout_share);
	        collageLayout = findViewById(R.id.layout_collage);
	        picShowLayout = findViewById(R.id.layout_pic_show);
			// Passes a 48 dp top margin, converted with DensityUtils.dpToPx, to the grid.
			gridView.setMarginTop(DensityUtils.dpToPx(context, 48.0F));
	        privacyManager = new DialogManager(context);
	}
	
	public void onItemClick(int postion, View v) {
        if (adapter == null || adapter.getItemAt(postion) == null || mode != MODE_NORMAL) {
        }
    }

    /**
     * Shows a prompt when nothing is selected, otherwise the count; the back icon's tag is "all"
     * only when every photo is selected, e.g. 5 of 5 gives "all" and 3 of 5 gives "none", so the
     * tag matches the icon shown.
     */
    final void updateTitle() {
        if (selectedCount == 0) {
            titleView.setText(R.string.text_please);
				backButton.setImageResource(R.drawable.btn_select);
				backButton.setTag("none");
        } else {
                titleView.setText(getString(R.string.text_chosed_num, selectedCount));
            // Reached only with a nonzero count, so photos must be non-null here.
            if (selectedCount == photos.size()) {
				backButton.setImageResource(R.drawable.btn_selectall);
				backButton.setTag("all");
            } else {
				backButton.setImageResource(R.drawable.btn_select);
				backButton.setTag("none");
            }
        }
    }

    /**
     * Returns true in every mode, so the long press is always consumed even when nothing changes.
     */
    public boolean onItemLongClick(int position) {
        if (mode == MODE_NORMAL) {
            enterSelectMode();
        }
        return true;
    }

    private void enterSelectMode() {
        if (mode == MODE_NORMAL) {
            mode = MODE_SELECT;
            rightText.setText(R.string.btn_cancel);
            gridView.setSelect(true);
            updateTitle();
            rightIcon.setVisibility(View.VISIBLE);
			backButton.setImageResource(R.drawable.btn_select);
			backButton.setTag("none");
            // From here on a click on the back icon goes to SelectAllClickListener.
            backButton.setOnClickListener(new SelectAllClickListener(this));
        }
    }
    @Override
    protected void onDestroy() {
        // MediaDb's scans stop when loading is set.
        loading = true;
        super.onDestroy();
    }
}
