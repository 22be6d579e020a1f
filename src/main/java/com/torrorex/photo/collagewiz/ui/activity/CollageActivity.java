/*
 * Shows the user's chosen photos inside a collage template, lets the user switch template groups
 * with tabs, and saves the finished canvas as an image. TemplateLoader reports through
 * onTemplatesLoaded or onLoadFailed, which only store data and send a message to the handler, so
 * applyUpdate or showLoadFailure does the view work on the handler's thread. The first load waits
 * until the window first gains focus, so that canvasLayout has a measured size. Selecting a
 * template resizes canvasRoot to the template's aspect ratio, binds photos to cells by index, and
 * then reuses or rebuilds the cell views with the mask foreground added last. Saving copies
 * canvasRoot's drawing cache and passes it to ImageSaver.
 */
package com.torrorex.photo.collagewiz.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.model.CellInfo;
import com.torrorex.photo.collagewiz.model.CollageTemplate;
import com.torrorex.photo.collagewiz.util.BitmapUtils;
import com.torrorex.photo.collagewiz.util.FileUtils;
import com.torrorex.photo.collagewiz.util.GridCalculator;
import com.torrorex.photo.collagewiz.util.ImageSaver;
import com.torrorex.photo.collagewiz.util.StringUtils;
import com.torrorex.photo.collagewiz.util.TemplateLoader;
import com.torrorex.photo.collagewiz.util.ToastUtils;
import com.torrorex.photo.collagewiz.ui.adapter.TemplateAdapter;
import com.torrorex.photo.collagewiz.ui.dialog.LoadingDialog;
import com.torrorex.photo.collagewiz.view.CollageForeImageView;
import com.torrorex.photo.collagewiz.view.gestureview.CollageGestureImageView;
import com.torrorex.photo.editor.util.PathUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, popup dismissal, save results, template loading, adapter
 * selection and gesture callbacks from the cell views.
 */
public class CollageActivity extends BaseCollageActivity implements View.OnClickListener, PopupWindow.OnDismissListener,
        ImageSaver.SaveListener, TemplateLoader.TemplateLoadListener, TemplateAdapter.TemplateSelectListener,
        CollageGestureImageView.GestureTouchListener,
        CollageGestureImageView.GestureLongPressListener {
    /**
     * 选择照片的PATH
     */
    public static final String SELECT_PICTURE_PATH = "select_picture_path";
    /**
     * 重选照片
     */
    public static final String RESELECT_PIC_PATH = "reselect_pic_path";
    /**
     * 是否下载模板
     */
    public static final String HAS_DOWNLOAD_TEMPLATE = "has_download_template";
    /**
     * 重选照片请求码
     */
    public static int REQUEST_RESELECT_PIC = 100;
    /**
     * 更多模板Request Code
     */
    private final int REQUEST_MORE_TEMPLATE = 101;
    /**
     * Each cell view is tagged with this prefix plus its index, and reuseCanvasViews recognises
     * cell views by a startsWith check on it.
     */
    public static final String TAG_GESTURE_IMAGE_PARENT = "GestureImageViewParent";
    /**
     * Tag that lets reuseCanvasViews find and detach the foreground view before it reuses the cell
     * views.
     */
    public static final String TAG_CONTENT_FOREGROUND_VIEW = "tag_content_foreground_view";
    private static final int TAB_LEFT = 0;
    private static final int TAB_MIDDLE = 1;
    /**
     * selectTab has no loader branch for this tab.
     */
    private static final int TAB_RIGHT = 2;
    /**
     * 载入所有数据
     */
    private final int ACTION_LOAD_ALL = 2;
    /**
     * 显示左侧Tab的模板
     */
    private final int ACTION_SHOW_LEFT = 4;
    /**
     * 显示中间Tab的模板
     */
    private final int ACTION_SHOW_RIGHT = 8;
    /**
     * 更新选中的模板
     */
    private final int ACTION_UPDATE_SELECTED = 16;
    /**
     * 更新视图
     */
    private final int MSG_UPDATE_VIEW = 0x401;
    /**
     * 加载失败
     */
    private final int MSG_LOAD_FAILED = 0x402;
    private View rootLayout;
    /**
     * 关闭按钮
     */
    private View closeButton;
    /**
     * 保存按钮
     */
    private View saveButton;
    /**
     * onClick tells these labels apart by object identity, not by id.
     */
    private TextView jijianTab;
    private TextView chuangyiTab;
    private TextView changtuTab;
    /**
     * 模板列表
     */
    private RecyclerView recyclerView;
    /**
     * LayoutManager
     */
    private LinearLayoutManager layoutManager;
    /**
     * 适配器
     */
    private TemplateAdapter templateAdapter;
    /**
     * 模板列表
     */
    private List<CollageTemplate> templates = new ArrayList<>();
    /**
     * Built while the activity is being constructed, so it is bound to the main looper; loader
     * callbacks go through it so that views are only touched there.
     */
    private Handler handler = new MessageHandler();
    /**
     * 是否加载数据
     */
    private boolean focusHandled = false;
    /**
     * 当前Tab
     */
    private int currentTab = TAB_LEFT;
    /**
     * 最大的显示尺寸
     */
    private int viewWidth = 1, viewHeight = 1;
    /**
     * 画布是否初始化
     */
    private boolean canvasReady = false;
    /**
     * The area whose size, minus padding, is the largest space initCanvas lets the canvas fill.
     */
    private View canvasLayout;
    // 实际的画布布局
    FrameLayout canvasRoot;
    /**
     * Current canvas size in pixels, set by layoutCanvas; it is used to scale cell geometry and to
     * decode the foreground at the right size.
     */
    int canvasWidth = 0, canvasHeight = 0;

    // 渲染MASK所用的Foreground
    CollageForeImageView foregroundView;
    /**
     * 选中的图片列表
     */
    private ArrayList<String> selectedPaths;
    /**
     * PopupWindow
     */
    private PopupWindow popupWindow;
    /**
     * 选择图片视图
     */
    private View selectPicView;
    /**
     * 旋转视图
     */
    private View rotationView;
    /**
     * 等待框
     */
    LoadingDialog loadingDialog;
    /**
     * Decoded photos; index i belongs to selectedPaths index i and to cell i of the current
     * template, and entries may be null.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Pixel size of the current template image, the space in which cell origins and sizes are
     * given.
     */
    int originalWidth;
    int originalHeight;
    private CollageTemplate currentTemplate;
    /**
     * Adapter selection kept for each of the two loadable tabs; applyUpdate saves one when its tab
     * is left and restores the other.
     */
    private int leftIndex = 0;
    private int rightIndex = 0;
    /**
     * 是否正在保存
     */
    boolean saving = false;
    /**
     * 模板是否有选择
     */
    private boolean templateChanged = false;
    /**
     * 选中的选项
     */
    private int selectedIndex = 0;
    /**
     * 下载的模板ID列表
     */
    ArrayList<Integer> downloadedTemplateIds = new ArrayList<Integer>();
    /**
     * 关闭pop时间
     */
    private long dismissTime = 0l;
    /**
     * 选中图片VIEW
     */
    private CollageGestureImageView selectedImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a collection before the layout and photos are loaded.
        System.gc();
        setContentView(R2.Layout.collage_activity_layout);
        bindViews();
        loadingDialog = new LoadingDialog(this);
        closeButton = findViewById(R2.Id.close_button);
        saveButton = findViewById(R2.Id.save_button);
        canvasLayout = findViewById(R2.Id.canvas_layout);
        jijianTab = (TextView) findViewById(R2.Id.fragment_jijian);
        chuangyiTab = (TextView) findViewById(R2.Id.fragment_chuangyi);
        changtuTab = (TextView) findViewById(R2.Id.fragment_changtu);
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        jijianTab.setOnClickListener(this);
        chuangyiTab.setOnClickListener(this);
        changtuTab.setOnClickListener(this);
        // Must run before any template load, because loadTemplates, bindCellImages and the loader
        // callbacks all read selectedPaths.
        readIntentPaths();
        recyclerView = (RecyclerView) findViewById(R2.Id.recyclerView);
        canvasRoot = (FrameLayout) findViewById(R2.Id.root_layout);
        // Horizontal strip of templates; fixed size is allowed because item changes do not resize
        // the RecyclerView itself.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tab colours for the first tab are set directly here, because selectTab only acts once
        // canvasReady is true.
        jijianTab.setTextColor(getResources().getColor(R2.Color2.collage_tab_select_color));
        chuangyiTab.setTextColor(getResources().getColor(R2.Color2.collage_white));
        selectTab(0);
        rootLayout.setBackgroundColor(getResources().getColor(R2.Color2.collage_main_white_bg));
    }

    private void bindViews() {
        rootLayout = findViewById(R2.Id.layout_root);
        closeButton = findViewById(R2.Id.close_button);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // canvasLayout has no measured size during onCreate, so the first load waits for the first
        // focus gain, and focusHandled stops it from running again on later focus changes.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            loadTemplates(1, ACTION_LOAD_ALL, true);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 初始化画布
     */
    private void initCanvas() {
        if (currentTemplate != null) {
            // The canvas may use the inner size of canvasLayout, meaning its width and height with
            // padding taken off.
            viewWidth = canvasLayout.getWidth() - canvasLayout.getPaddingLeft() - canvasLayout.getPaddingRight();
            viewHeight = canvasLayout.getHeight() - canvasLayout.getPaddingTop() - canvasLayout.getPaddingBottom();
            // layoutCanvas must come first, because buildCanvas scales cell geometry with the
            // canvasWidth and originalWidth values it sets.
            layoutCanvas(currentTemplate);
            buildCanvas();
            // Only after this does selectTab react to taps.
            canvasReady = true;
        }
    }

    /**
     * 重新Layout画布
     *
     * @param template 模板
     */
    private void layoutCanvas(CollageTemplate template) {
        int[] wh = null;
        // A scale of 100 reads the size through the built-in image lookup; any other value reads
        // it from the file path.
        if (template.scale == 100) {
            wh = BitmapUtils.getBuiltInImageSize(this, template.filePath);
        } else {
            wh = BitmapUtils.getImageSize(template.filePath);
        }
        originalWidth = wh[0];
        originalHeight = wh[1];
        // Fits the template inside the view while keeping its aspect ratio, with integer division.
        // With a 1000x1200 view and an 800x600 template, 1000*600/800 = 750, which is at most
        // 1200, so the canvas is 1000x750. With a 600x1200 template, 2000 > 1200, so the canvas
        // becomes 1200*600/1200 = 600 wide and 1200 high.
        if (viewWidth * originalHeight / originalWidth > viewHeight) {
            canvasHeight = viewHeight;
            canvasWidth = viewHeight * originalWidth / originalHeight;
        } else {
            canvasWidth = viewWidth;
            canvasHeight = viewWidth * originalHeight / originalWidth;
        }
        // The cast requires canvasRoot to be the child of a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) canvasRoot.getLayoutParams();
        params.width = canvasWidth;
        params.height = canvasHeight;
        canvasRoot.setLayoutParams(params);
    }

    @Override
    public void onTemplatesLoaded(int action, List<CollageTemplate> templates) {
        // This may run off the main thread, so it only replaces the data and posts a message. On
        // the first full load it also decodes every selected photo, but only if none are decoded
        // yet.
        if (action == ACTION_LOAD_ALL) {
            this.templates.clear();
            this.templates.addAll(templates);
            if (bitmaps == null || bitmaps.isEmpty()) {
                for (String path : selectedPaths) {
                    bitmaps.add(BitmapUtils.loadBitmap(context, path));
                }
            }
        } else {
            // For other actions only the list contents change; the adapter keeps the same list
            // object and sees the new items on its next notify.
            if (this.templates != null) {
                this.templates.clear();
                this.templates.addAll(templates);
            }
        }
        // arg1 carries the action, so that applyUpdate knows which branch to run.
        handler.sendMessage(handler.obtainMessage(MSG_UPDATE_VIEW, action, 0));
    }

    @Override
    public void onLoadFailed(int action, int errorCode) {
        handler.sendMessage(handler.obtainMessage(MSG_LOAD_FAILED, action, 0));
    }

    /**
     * 展示加载失败
     */
    private void showLoadFailure(int action) {
        // Any load failure shows a toast and closes the screen; the action is not used.
        loadingDialog.hideLoading();
        ToastUtils.show(this, R2.String.collage_failed_load_template);
        finish();
    }

    /**
     * 更新数据
     */
    private void applyUpdate(int action) {
        switch (action) {
            case ACTION_LOAD_ALL:
                // The first template of a full load becomes current, so the list must not be
                // empty.
                currentTemplate = templates.get(0);
                templateAdapter = new TemplateAdapter(this, templates, this);
                recyclerView.setAdapter(templateAdapter);
                // Binding comes before initCanvas, so buildCanvas finds each cell's bitmap and
                // path already set.
                bindCellImages(currentTemplate);
                initCanvas();
                break;
            case ACTION_SHOW_LEFT:
                if (templateAdapter != null) {
                    // The selection that is still shown belongs to the tab being left. For
                    // example, with position 3 selected on the middle tab, rightIndex becomes 3,
                    // and coming back to that tab later selects 3 again.
                    rightIndex = templateAdapter.getSelectedPosition();
                    templateAdapter.notifyDataSetChanged();
                } else {
                    templateAdapter = new TemplateAdapter(this, templates, this);
                    recyclerView.setAdapter(templateAdapter);
                }
                // The remembered index may point past a list that is now shorter, so it falls back
                // to the first template.
                if (leftIndex < 0 || leftIndex >= templates.size()) {
                    leftIndex = 0;
                }
                selectTemplate(leftIndex);
                break;
            case ACTION_SHOW_RIGHT:
                if (templateAdapter != null) {
                    leftIndex = templateAdapter.getSelectedPosition();
                    templateAdapter.notifyDataSetChanged();
                } else {
                    templateAdapter = new TemplateAdapter(this, templates, this);
                    recyclerView.setAdapter(templateAdapter);
                }
                if (rightIndex < 0 || rightIndex >= templates.size()) {
                    rightIndex = 0;
                }
                selectTemplate(rightIndex);
                break;
            case ACTION_UPDATE_SELECTED:
                // The list was reloaded after a download, so the current template's new position
                // is looked up again and its entry is taken from the new list.
                selectedIndex = BitmapUtils.findTemplateIndex(currentTemplate, templates);
                currentTemplate = templates.get(selectedIndex);
                templateAdapter.setSelectedPosition(selectedIndex);
                // Scrolls when the selected item sits at or past the last visible slot. For
                // example, if the last visible position is 4 and selectedIndex is 4, then 4 < 5
                // and the list scrolls.
                if (layoutManager.findLastVisibleItemPosition() < selectedIndex + 1) {
                    recyclerView.scrollToPosition(selectedIndex);
                }
                templateAdapter.notifyDataSetChanged();
                break;
        }
        // Every action ends by hiding the dialog, including the branches that did not show it.
        loadingDialog.hideLoading();
    }

    /**
     * 加载模板
     */
    private void loadTemplates(int cid, int action, boolean suggestNumber) {
        loadingDialog.showLoading();
        // The number of photos is passed as the cell count the loader should match.
        int maxNum = selectedPaths.size();
        TemplateLoader.load(context, cid, maxNum, action, suggestNumber, this);
    }

    /**
     * 为模板格子绑定图片
     *
     * @param templates 模板
     */
    private void bindCellImages(CollageTemplate templates) {
        CollageTemplate template = templates;
        // Decodes the photos lazily, in case the full-load callback did not.
        if (bitmaps == null || bitmaps.isEmpty()) {
            for (String path : selectedPaths) {
                bitmaps.add(BitmapUtils.loadBitmap(this, path));
            }
        }
        int size = template.cells.size();
        // Cell i gets photo i and path i, so the template must not have more cells than
        // selectedPaths has entries. A missing or null photo leaves the cell bitmap null.
        for (int i = 0; i < size; i++) {
            template.cells.get(i).bitmap = bitmaps != null && bitmaps.size() > i && bitmaps.get(i) != null ? bitmaps
                    .get(i) : null;
            template.cells.get(i).name = R2.Drawable2.ic_launcher;
            template.cells.get(i).path = selectedPaths.get(i);
        }
    }

    /**
     * 构建画布
     */
    private void buildCanvas() {
        CollageTemplate template = currentTemplate;
        int size = template.cells.size();
        for (int i = 0; i < size; i++) {
            CellInfo cell = template.cells.get(i);
            // A new gesture view for each cell, with this activity as its listener and its tag
            // built from the index so that reuseCanvasViews can match it later.
            CollageGestureImageView gestureImageView = new CollageGestureImageView(this);
            gestureImageView.setPictureGrid(cell);
            gestureImageView.setViewIndexChangeListener(this);
            gestureImageView.setTag(TAG_GESTURE_IMAGE_PARENT + i);
            gestureImageView.setExtraOnClickListener(this);
            // Both points of the cell are converted from template pixels to canvas pixels. The
            // view size is their difference, so the second point acts as the cell's far corner,
            // and the first point becomes the view's left and top margin.
            int[] topLeft = GridCalculator.scaleToCanvas(cell.origin, new int[]{canvasWidth, canvasHeight}, new int[]{originalWidth, originalHeight});
            int[] rightBottom = GridCalculator.scaleToCanvas(cell.size, new int[]{canvasWidth, canvasHeight}, new int[]{originalWidth, originalHeight});
            cell.margin = topLeft;
            cell.crop = rightBottom;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rightBottom[0] - topLeft[0], rightBottom[1] - topLeft[1]);
            params.setMargins(topLeft[0], topLeft[1], 0, 0);
            // Photos that are missing or recycled are decoded again from the cell's path. Cells
            // with no photo at all show the launcher drawable.
            if (bitmaps.size() > i) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap == null || bitmap.isRecycled()) {
                    if (cell != null && !StringUtils.isEmpty(cell.path)) {
                        Bitmap b = BitmapUtils.loadBitmap(this, cell.path);
                        // The new bitmap replaces the old entry at the same index, so that bitmaps
                        // stays aligned with selectedPaths.
                        bitmaps.remove(i);
                        bitmaps.add(i, b);
                        gestureImageView.setImageBitmap(b);
                    } else {
                        gestureImageView.setImageResource(R2.Drawable2.ic_launcher);
                    }
                } else {
                    gestureImageView.setImageBitmap(bitmaps.get(i));
                }
            } else {
                gestureImageView.setImageResource(R2.Drawable2.ic_launcher);
            }
            gestureImageView.setLayoutParams(params);
            canvasRoot.addView(gestureImageView);
        }
        // 在所有视图中加入前景，用来渲染MASK
        recycleForeground();
        // The foreground view is created once and reused for every template; only its bitmap
        // changes.
        if (foregroundView == null) {
            foregroundView = new CollageForeImageView(this);
            foregroundView.setTag(TAG_CONTENT_FOREGROUND_VIEW);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            foregroundView.setLayoutParams(params);
        }
        Bitmap bmp = null;
        // The template image is decoded to the exact canvas size, so the mask lines up with the
        // scaled cells.
        if (template.scale == 100) {
            bmp = BitmapUtils.decodeBuiltInBitmap(this, template.filePath, canvasWidth, canvasHeight);
        } else {
            bmp = BitmapUtils.decodeBitmap(this, template.filePath, canvasWidth, canvasHeight);
        }
        foregroundView.setImageBitmap(bmp);
        // Added last so that it draws over all the cell views. It must have no parent at this
        // point, which removeAllViews in selectTemplate or the removal in reuseCanvasViews
        // ensures.
        canvasRoot.addView(foregroundView);
        loadingDialog.hideLoading();
    }

    /**
     * 读取传递参数
     */
    private void readIntentPaths() {
        Intent intent = getIntent();
        // With no intent, or with no paths in it, the screen finishes.
        if (getIntent() != null) {
            selectedPaths = intent.getStringArrayListExtra(SELECT_PICTURE_PATH);
            if (selectedPaths == null || selectedPaths.isEmpty()) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 选中顶部Tab
     *
     * @param tab Tab索引
     */
    private void selectTab(int tab) {
        // Taps are ignored on the tab already shown, or before the canvas exists. On the left tab
        // after setup, for example, tapping the middle tab loads template group 2 with
        // ACTION_SHOW_RIGHT.
        if (tab != currentTab && selectedPaths != null && canvasReady) {
            int maxNum = selectedPaths.size();
            loadingDialog.showLoading();
            switch (tab) {
                case TAB_LEFT:
                    jijianTab.setTextColor(getResources().getColor(R2.Color2.collage_tab_select_color));
                    chuangyiTab.setTextColor(getResources().getColor(R2.Color2.collage_white));
                    changtuTab.setTextColor(getResources().getColor(R2.Color2.collage_white));
                    // Stops any fling so that the old list is not still scrolling when the new
                    // items arrive.
                    recyclerView.stopScroll();
                    TemplateLoader.load(context, 1, maxNum, ACTION_SHOW_LEFT, true, this);
                    break;
                case TAB_MIDDLE:
                    chuangyiTab.setTextColor(getResources().getColor(R2.Color2.collage_tab_select_color));
                    jijianTab.setTextColor(getResources().getColor(R2.Color2.collage_white));
                    changtuTab.setTextColor(getResources().getColor(R2.Color2.collage_white));
                    recyclerView.stopScroll();
                    TemplateLoader.load(context, 2, maxNum, ACTION_SHOW_RIGHT, true, this);
                    break;
                // Any other tab, TAB_RIGHT included, only hides the dialog again and leaves
                // currentTab unchanged.
                default:
                    loadingDialog.hideLoading();
                    return;
            }
            // Set before the loader callback arrives, so openMoreTemplates and onActivityResult
            // already see the new tab.
            currentTab = tab;
        }
    }

    @Override
    public void onClick(View v) {
        // A single handler for the toolbar buttons, the tabs and the two popup entries, told apart
        // by object identity.
        if (v == closeButton) {
            finish();
        } else if (v == saveButton) {
            saveCollage();
        } else if (v == jijianTab) {
            selectTab(TAB_LEFT);
        } else if (v == chuangyiTab) {
            selectTab(TAB_MIDDLE);
        } else if (v == changtuTab) {
            selectTab(TAB_RIGHT);
        } else if (v == selectPicView) { // 选择照片
            dismissPopup();
        } else if (v == rotationView) { // 旋转照片
            dismissPopup();
           if (selectedImageView != null) {
                // setRotation sets an absolute angle, so tapping again keeps the view at 45
                // degrees instead of adding to it.
                selectedImageView.setRotation(45f);
                selectedImageView.invalidate();
            }
        }
    }

    /**
     * 保存图片
     */
    public void saveCollage() {
        // The saving flag blocks a second save while one is in progress; the two early exits leave
        // it false so that the user can try again.
        if (!saving) {
            dismissPopup();
            String savePath = PathUtils.getSaveDir() + File.separator + PathUtils.createFileName();
            if (StringUtils.isEmpty(savePath)) {
                ToastUtils.show(this, R2.String.collage_donot_find_sd_card);
                saving = false;
            } else if (!FileUtils.isWritable(FileUtils.getRootPath())) {
                ToastUtils.show(this, R2.String.collage_no_write_access_to_save);
                saving = false;
            } else {
                saving = true;
                loadingDialog.showLoadingText(getString(R2.String.collage_save_tip));
                // The drawing cache is enabled only for this snapshot. The copy is made before
                // caching is turned off, so the saved bitmap does not depend on the view's cache.
                if (!canvasRoot.isDrawingCacheEnabled()) {
                    canvasRoot.setDrawingCacheEnabled(true);
                }
                canvasRoot.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(canvasRoot.getDrawingCache());
                canvasRoot.setDrawingCacheEnabled(false);
                // The outcome comes back through showSaveMessage and onSaveResult.
                ImageSaver.save(this, bitmap, savePath, this);
            }
        }
    }

    @Override
    public void showSaveMessage(String message) {
        // ImageSaver may call back from another thread, so the work is moved to the UI thread
        // through a runnable that is given the activity.
        runOnUiThread(new ShareNavigationRunnable(this, message));
    }

    @Override
    public void onSaveResult(final ImageSaver.SaveResult result) {
        runOnUiThread(new SaveFailedRunnable(this));
    }

    @Override
    public void finish() {
        // Hides the dialog first, so that it does not stay on screen over a closing activity.
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        super.finish();
        System.gc();
    }

    @Override
    public void onImageTouched(View view, float offsetX, float offsetY) {
        showSelectPopup(view, offsetX, offsetY);
    }

    /**
     * 展示选择框
     */
    private void showSelectPopup(View view, float offsetX, float offsetY) {
        // No popup is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Remembered so that the popup actions and onActivityResult know which cell they act on;
        // the touched view must be a CollageGestureImageView.
        selectedImageView = (CollageGestureImageView) view;
        // The popup is inflated once and reused for every cell that is touched.
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View rootView = inflater.inflate(R2.Layout.collage_selct_pic_window_layout, null);
            selectPicView = rootView.findViewById(R2.Id.select_pic);
            rotationView = rootView.findViewById(R2.Id.rotation);
            rotationView.setVisibility(View.GONE);
            selectPicView.setOnClickListener(this);
            rotationView.setOnClickListener(this);
            popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable lets the popup close on touches outside it once outside
            // touches are enabled.
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this);
        }
        int[] wl = new int[2];
        view.getLocationOnScreen(wl);
        // Placed at the view's screen position plus the touch offset. For example, a view at (100,
        // 200) touched at (30, 40) places the popup at (130, 240).
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, (int) (wl[0] + offsetX), (int) (wl[1] + offsetY));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        // Back first closes an open popup and is consumed; only a second press reaches the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    /**
     * 隐藏PopupWindow
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 重用视图
     *
     * @return 是否成功重用
     */
    private boolean reuseCanvasViews() {
        // Keeps the existing cell views when the child count matches the new template, and only
        // moves, resizes and refreshes them. When it returns false, selectTemplate rebuilds
        // everything.
        boolean reuse = false;
        CollageTemplate template = currentTemplate;
        int cellSize = template.cells.size();
        // A canvas holds one view per cell plus the foreground, so a 4-cell template needs exactly
        // 5 children.
        if (canvasRoot != null && canvasRoot.getChildCount() == cellSize + 1) {
            int childCount = canvasRoot.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = canvasRoot.getChildAt(i);
                // The foreground is detached so that the remaining children are the cell views in
                // index order, and so that it can be added again on top.
                if (view.getTag() != null && TAG_CONTENT_FOREGROUND_VIEW.equals(view.getTag())) {
                    canvasRoot.removeView(view);
                }
            }
            if (cellSize == canvasRoot.getChildCount()) {
                for (int i = 0; i < cellSize; i++) {
                    /* 获取视图 */
                    CellInfo cell = template.cells.get(i);
                    View view = canvasRoot.getChildAt(i);
                    // A child that is not a cell view makes reuse fail; the caller then clears and
                    // rebuilds the canvas.
                    if (view == null || view.getTag() == null || !((String) view.getTag()).startsWith(TAG_GESTURE_IMAGE_PARENT)) {
                        return false;
                    }
                    ((CollageGestureImageView) view).setPictureGrid(cell);
                    int[] topLeft = GridCalculator.scaleToCanvas(cell.origin, new int[]{canvasWidth, canvasHeight}, new int[]{originalWidth, originalHeight});
                    int[] rightBottom = GridCalculator.scaleToCanvas(cell.size, new int[]{canvasWidth, canvasHeight}, new int[]{originalWidth,
                            originalHeight});
                    cell.margin = topLeft;
                    cell.crop = rightBottom;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.width = rightBottom[0] - topLeft[0];
                    params.height = rightBottom[1] - topLeft[1];
                    params.setMargins(topLeft[0], topLeft[1], 0, 0);
                    view.setLayoutParams(params);
                    /* 更新图片 */
                    ((CollageGestureImageView) view).refreshImage(false, "updateViewCanvas");
                    ((CollageGestureImageView) view).setNeedDoMask(true);
                    ((CollageGestureImageView) view).setHasLayoutView(false);
                    view.requestLayout();
                }
                // Same foreground steps as buildCanvas, decoded for the new template and added
                // last again.
                recycleForeground();
                if (foregroundView == null) {
                    foregroundView = new CollageForeImageView(this);
                    foregroundView.setTag(TAG_CONTENT_FOREGROUND_VIEW);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    foregroundView.setLayoutParams(params);
                }
                Bitmap bmp = null;
                if (template.scale == 100) {
                    bmp = BitmapUtils.decodeBuiltInBitmap(this, template.filePath, canvasWidth, canvasHeight);
                } else {
                    bmp = BitmapUtils.decodeBitmap(this, template.filePath, canvasWidth, canvasHeight);
                }
                foregroundView.setImageBitmap(bmp);
                canvasRoot.addView(foregroundView);
                loadingDialog.hideLoading();
                reuse = true;
            }
        }
        return reuse;
    }

    @Override
    public void onTemplateSelected(int action, int templateId, CollageTemplate template) {
        // Action 0 opens the more-templates screen, while keeping the tapped position selected in
        // the adapter.
        if (action == 0) {
            templateChanged = true;
            templateAdapter.setSelectedPosition(templateId);
            templateAdapter.notifyDataSetChanged();
            openMoreTemplates();
        } else if (templates != null && templateId >= 0 && templateId < templates.size()) {
            templateAdapter.setSelectedPosition(templateId);
            templateAdapter.notifyDataSetChanged();
            selectTemplate(templateId);
        }
    }

    /**
     * 收集下载的模板id
     */
    private void collectDownloadedIds() {
        // Cleared first, so that ids from an earlier list do not remain; the templates whose
        // locked flag is set are collected.
        downloadedTemplateIds.clear();
        if (templates == null || templates.isEmpty()) {
            return;
        }
        for (CollageTemplate template : templates) {
            if (template.locked) {
                downloadedTemplateIds.add(template.id);
            }
        }
    }

    /**
     * 打开更多模板页面
     */
    private void openMoreTemplates() {
        collectDownloadedIds();
        Intent intent = new Intent(this, CollageMoreTemplateActivity.class);
        intent.putIntegerArrayListExtra("downloaded_template_id_list", downloadedTemplateIds);
        intent.putExtra("downloaded_template_grid_count", selectedPaths.size());
        // The group id matches the tab, in the same way selectTab chooses it: 1 for the left tab
        // and 2 for the middle tab. Other tabs send no group id.
        if (currentTab == TAB_LEFT) {
            intent.putExtra("downloaded_template_cid", 1);
        } else if (currentTab == TAB_MIDDLE) {
            intent.putExtra("downloaded_template_cid", 2);
        }
        startActivityForResult(intent, REQUEST_MORE_TEMPLATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // Replaces the photo of the cell that was last touched.
            if (requestCode == REQUEST_RESELECT_PIC) {
                String rePicPath = data.getStringExtra(RESELECT_PIC_PATH);
                if (selectedImageView != null && !StringUtils.isEmpty(rePicPath)) {
                    Bitmap b = BitmapUtils.loadBitmap(this, rePicPath);
                    Bitmap drawingBmp = selectedImageView.getDrawingBmp();
                    // The cell's current bitmap is found in bitmaps, and the path and bitmap at
                    // that index are replaced together so the two lists stay aligned. If the
                    // bitmap is not in the list, only the view changes.
                    if (drawingBmp != null && bitmaps != null && bitmaps.contains(drawingBmp)) {
                        int index = bitmaps.indexOf(drawingBmp);
                        selectedPaths.remove(index);
                        selectedPaths.add(index, rePicPath);
                        bitmaps.remove(index);
                        bitmaps.add(index, b);
                    }
                    selectedImageView.setImageBitmap(b);
                    // 刷新手势VIEW
                    selectedImageView.setNeedDoMask(true);
                    selectedImageView.refreshImage(true, "onActivityResult");
                }
            } else if (requestCode == REQUEST_MORE_TEMPLATE &&
                    data.getBooleanExtra(HAS_DOWNLOAD_TEMPLATE, false)) {
                // After a download, the current tab's group is reloaded, and applyUpdate finds the
                // current template again in the new list.
                loadingDialog.showLoading();
                if (currentTab == TAB_LEFT) {
                    loadTemplates(1, ACTION_UPDATE_SELECTED, false);
                } else {
                    loadTemplates(2, ACTION_UPDATE_SELECTED, false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 选中模板
     *
     * @param templateId 模板在列表中的位置
     */
    private void selectTemplate(int templateId) {
        if (isFinishing()) {
            return;
        }
        // templateId is a position in templates, not a template id.
        CollageTemplate template = templates.get(templateId);
        // Choosing the template that is already current does nothing, which avoids a needless
        // rebuild of the canvas.
        if (currentTemplate == null || currentTemplate.id != template.id) {
            loadingDialog.showLoading();
            selectedIndex = templateId;
            currentTemplate = template;
            templateAdapter.setSelectedPosition(templateId);
            templateAdapter.notifyDataSetChanged();
            // The canvas size is set before the cells are bound and the views are placed, because
            // both reuse and rebuild scale geometry with it.
            layoutCanvas(currentTemplate);
            bindCellImages(currentTemplate);
            /* 重用视图 */
            if (!reuseCanvasViews()) {
                /* 删除所有视图，重建视图 */
                canvasRoot.removeAllViews();
                buildCanvas();
            }
        }
    }

    @Override
    public void onDismiss() {
        // Records when the popup closed.
        dismissTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles every decoded photo and the foreground cache after the views are gone.
        if (bitmaps != null && !bitmaps.isEmpty()) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        recycleForeground();
        System.gc();
    }

    /**
     * 回收VIEW所占内存
     */
    private void recycleForeground() {
        if (foregroundView != null) {
            // Only the foreground view's drawing cache bitmap is recycled here.
            Bitmap bitmap = foregroundView.getDrawingCache();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onPictureReselected(String path) {
        if (!StringUtils.isEmpty(path)) {
            // Posted rather than run directly, so that the reordering happens later on the
            // handler's thread.
            handler.post(new BringChildrenToFrontRunnable(this, path));
        }
    }

    /**
     * 消息处理类
     */
    private class MessageHandler extends Handler {
        /**
         * The activity is held weakly, and messages are dropped once it has been collected.
         */
        private WeakReference<CollageActivity> activityRef = new WeakReference<CollageActivity>(CollageActivity.this);

        public MessageHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    applyUpdate(msg.arg1);
                    break;
                case MSG_LOAD_FAILED:
                    showLoadFailure(msg.arg1);
                    break;
            }
        }
    }
}
