/*
 * Places a user photo inside a selectable frame and saves the composite image. Once the content
 * layout is first measured, the fragment shows a loading dialog and asks FrameUtils2 for frames.
 * Loader results are posted to FragmentHandler, which fills the horizontal list and lays out a
 * frame. Picking a frame recycles the old frame bitmap and runs layoutContainer and then
 * bindPhoto; these size the content area to the frame's aspect, scale the photo to cover the
 * frame's window, and post the layout params back through the handler. Saving snapshots the
 * content layout, passes it to ImageSaver and, on success, opens the share screen and finishes the
 * Activity. context is set in onAttach and cleared in onDestroy, which stops late handler messages
 * and save callbacks.
 */
package com.torrorex.photo.decorate.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.model.FrameInfo;
import com.torrorex.photo.decorate.ui.activity.MoreFrameActivity;
import com.torrorex.photo.decorate.ui.activity.ShareDecorateActivity;
import com.torrorex.photo.decorate.ui.adapter.TemplateAdapter;
import com.torrorex.photo.decorate.ui.dialog.DialogManager;
import com.torrorex.photo.decorate.ui.view.BlockTouchListener;
import com.torrorex.photo.decorate.ui.view.CollageView;
import com.torrorex.photo.decorate.ui.view.ForegroundImageView;
import com.torrorex.photo.decorate.util.FrameUtils2;
import com.torrorex.photo.decorate.util.ImageSaver;
import com.torrorex.photo.decorate.util.ToastUtils;
import com.torrorex.photo.editor.util.FileUtils;
import com.torrorex.photo.editor.util.ImageUtils;
import com.torrorex.photo.httplibrary.analytics.LogParam;
import com.torrorex.photo.httplibrary.analytics.LogParams;
import com.torrorex.photo.httplibrary.analytics.SafeLogManager;
import com.torrorex.photo.httplibrary.util.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhotoFrameFragment extends BaseFragment implements ImageSaver.ImageSaveListener, FrameUtils2.FrameLoadListener, TemplateAdapter.TemplateActionListener {
    /**
     * Values 0 and 1 equal the second argument given to FrameUtils2.loadFrames on first load and
     * after returning from the more-frames screen; onFramesLoaded uses the reported type directly
     * as the handler's message code.
     */
    public final static int MSG_FRAMES_INIT = 0;
    public final static int MSG_FRAMES_UPDATED = 1;
    private final static int MSG_LOAD_FAILED = 1024;
    private final static int MSG_LAYOUT_FRAME = 1025;

    public final static int REQUEST_MORE_FRAMES = 100;
    /**
     * Boolean extra in the MoreFrameActivity result; when true, the frame list is reloaded as an
     * update.
     */
    public final static String EXTRA_HAS_DOWNLOAD_FRAME = "has_download_frame";

    private String photoPath;

    Context context;

    private LinearLayoutManager layoutManager;
    private TemplateAdapter adapter;
    private RecyclerView frameList;
    List<FrameInfo> frames;
    FrameInfo selectedFrame;
    private int selectedIndex;

    private CollageView collageView;
    private ForegroundImageView photoFrameView;

    /**
     * Reused list, cleared and refilled by collectDownloadedFrameIds just before the more-frames
     * screen opens.
     */
    ArrayList<Integer> downloadedFrameIds = new ArrayList<Integer>();

    /**
     * True from the start of a save until its success or failure path runs; it makes a second
     * saveCollage call a no-op meanwhile.
     */
    boolean saving = false;
    DialogManager dialogManager;
    long startTime = 0;
    /**
     * layoutWidth and layoutHeight are the content area size chosen in layoutContainer; frameWidth
     * and frameHeight are the frame image's own size; scale is layout size divided by frame size.
     */
    int layoutWidth = 0, layoutHeight = 0;
    int containerWidth = 1, containerHeight = 1;
    int frameWidth, frameHeight;
    private float scale = 1.0f;

    private Handler handler;

    /**
     * Set when the more-frames entry is tapped, so the next onTemplateClick, which onResume
     * triggers, lays the frame out again even though the index has not changed.
     */
    private boolean pendingReload = false;

    /**
     * Both bitmaps are recycled in onDestroy. frameBitmap is also recycled on every frame change
     * so that bindPhoto reloads it, while photoBitmap is decoded once and reused.
     */
    private Bitmap photoBitmap, frameBitmap;
    private int photoRotation;

    FrameLayout contentLayout;


    /**
     * The adapter is created on the first call and only given the new list afterwards, so
     * selection state held in the adapter survives reloads.
     */
    private void updateAdapter() {
        if (frameList.getAdapter() == null) {
            if (adapter == null) {
                adapter = new TemplateAdapter(context, frames, this);
            } else {
                adapter.setTemplates(frames);
            }
            frameList.setAdapter(adapter);
        } else {
            adapter.setTemplates(frames);
        }
    }

    /**
     * The path is stored under "user_pic_path", the same key onCreate reads.
     */
    public static PhotoFrameFragment newInstance(String photoPath) {
        PhotoFrameFragment f = new PhotoFrameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_pic_path", photoPath);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // If the arguments or the path are missing, the user sees a toast and the host Activity is
        // finished; context is already set because onAttach runs before onCreate.
        if (bundle == null) {
            ToastUtils.showToast(context, R2.String.decorate_pic_empty_tip);
            getActivity().finish();
            return;
        }
        photoPath = bundle.getString("user_pic_path");
        if (StringUtil.isEmpty(photoPath)) {
            ToastUtils.showToast(context, R2.String.decorate_pic_empty_tip);
            getActivity().finish();
        }
    }

    @Override
    public boolean isBackIntercepted() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R2.Layout.decorate_fragment_photo_frame, container, false);
        // Created once, so recreating the view keeps the same manager and its current loading
        // dialog.
        if (dialogManager == null) {
            dialogManager = new DialogManager(context);
        }
        collageView = (CollageView) view.findViewById(R2.Id.collageView);
        photoFrameView = (ForegroundImageView) view.findViewById(R2.Id.photo_frame_fiv);
        collageView.setOnTouchListener(new BlockTouchListener());
        frameList = (RecyclerView) view.findViewById(R2.Id.recyclerView);
        contentLayout = (FrameLayout) view.findViewById(R2.Id.content_layout);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        frameList.setLayoutManager(layoutManager);
        frameList.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener waits for the first layout pass so that contentLayout has a real size
        // before layoutContainer reads it. It removes itself on that first call, so frames load
        // only once; the API 16 branch picks the method name available on each system.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                dialogManager.showLoading();
                startTime = System.currentTimeMillis();
                // Type 0 comes back as MSG_FRAMES_INIT, which selects the first frame.
                FrameUtils2.loadFrames(context, 0, PhotoFrameFragment.this);
            }
        });

    }

    /**
     * Fits the content area to the frame's aspect ratio inside the container, then binds the
     * photo. For example, a 1080x1500 container and an 800x1000 frame give 1080*1000/800 = 1350,
     * which is not above 1500, so the width fills: layoutWidth 1080, scale 1.35, layoutHeight
     * 1350.
     */
    private void layoutContainer(FrameInfo frameInfo) {
        containerWidth = contentLayout.getWidth();
        containerHeight = contentLayout.getHeight();
        int[] frameSize = null;
        // Kind 0 frames are sized through the built-in path; all other kinds are sized from a file
        // path.
        if (frameInfo.kind == 0) {
            frameSize = FrameUtils2.getBuiltInImageSize(context, frameInfo.imagePath);
        } else {
            frameSize = FrameUtils2.getImageSize(context, frameInfo.imagePath);
        }

        // When no size is available the method returns early, leaving the previous layout and
        // photo untouched.
        if (frameSize == null) {
            return;
        }
        frameWidth = frameSize[0];
        frameHeight = frameSize[1];

        // The test asks whether filling the width would overflow the height; if it would, the
        // height fills and the width shrinks in proportion.
        if (containerWidth * frameHeight / frameWidth > containerHeight) {
            layoutHeight = containerHeight;
            scale = ((float) layoutHeight / (float) frameHeight);
            layoutWidth = layoutHeight * frameWidth / frameHeight;
        } else {
            layoutWidth = containerWidth;
            scale = ((float) layoutWidth / (float) frameWidth);
            layoutHeight = layoutWidth * frameHeight / frameWidth;
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        lp.width = layoutWidth;
        lp.height = layoutHeight;
        contentLayout.setLayoutParams(lp);


        // bindPhoto must run after scale is set here, because it scales the frame's photo window
        // by it.
        bindPhoto(frameInfo);
    }

    /**
     * Sizes the photo so it covers the frame's scaled photo window and centres it there, loads any
     * missing bitmaps, and posts the layout params for the handler to apply.
     */
    private void bindPhoto(FrameInfo frameInfo) {
        float rectWidth = frameInfo.scaledWidth(scale);
        float rectHeight = frameInfo.scaledHeight(scale);
        float w = rectWidth, h = rectHeight;

        int[] imageSize = FrameUtils2.getImageSize(context, photoPath);
        if (imageSize == null) {
            return;
        }
        int imageWidth = imageSize[0];
        int imageHeight = imageSize[1];
        // For 90 and 270 degree rotation the width and height are swapped, so the comparisons
        // below use the photo as it will be displayed.
        photoRotation = ImageUtils.getRotation(photoPath);
        if (photoRotation == 90 || photoRotation == 270) {
            imageWidth = imageSize[1];
            imageHeight = imageSize[0];
        }

        // 保持照片宽高比，缩放到刚好覆盖相框区域
        if (imageWidth >= rectWidth && imageHeight >= rectHeight) {
            // Example: a 400x300 window and a 1600x900 photo give 1600/400 = 4 > 900/300 = 3, so h
            // stays 300 and w = 1600*300/900 ≈ 533, covering the height and overflowing the width.
            if ((float) imageWidth / (float) rectWidth > (float) imageHeight / (float) rectHeight) {
                w = ((float) imageWidth * rectHeight / (float) imageHeight);
            } else {
                h = ((float) imageHeight * rectWidth / (float) imageWidth);
            }
        } else if (imageWidth < rectWidth && imageHeight < rectHeight) {
            // A photo smaller than the window on both sides follows the same rule, so it is scaled
            // up until it covers the window.
            if ((float) imageWidth / (float) rectWidth > (float) imageHeight / (float) rectHeight) {
                w = ((float) imageWidth * rectHeight / (float) imageHeight);
            } else {
                h = ((float) imageHeight * rectWidth / (float) imageWidth);
            }
        } else {
            // A photo larger on one side only: for example, 300x600 in a 400x300 window is not
            // shorter than the window, so w stays 400 and h = 600*400/300 = 800.
            if (imageHeight < rectHeight) {
                w = (float) imageWidth * rectHeight / (float) imageHeight;
            } else {
                h = ((float) imageHeight * rectWidth / (float) imageWidth);
            }
        }

        // The size is swapped back to the stored orientation, because the bitmap is decoded at
        // that size before it is rotated.
        if (photoRotation == 90 || photoRotation == 270) {
            float t = w;
            w = h;
            h = t;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) collageView.getLayoutParams();
        lp.width = (int) (w);
        lp.height = (int) (h);
        float mx = 0, my = 0;
        // The margins are shifted by half of any overflow so that the photo is centred on the
        // window; in the 533x300 example, mx ≈ 66 moves the photo 66 px left of the window's
        // start.
        mx = (w - rectWidth) / 2;
        my = (h - rectHeight) / 2;
        lp.leftMargin = (int) (frameInfo.startPoint[0] * scale) - (int) ((mx > 0) ? mx : 0);
        lp.topMargin = (int) (frameInfo.startPoint[1] * scale) - (int) ((my > 0) ? my : 0);

        // An already loaded photo is reused. Only the first call decodes it; its rotation is read
        // on every call.
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            // For a rotated photo the params are swapped back to the displayed size and the
            // margins are recomputed, using h against the window width and w against the window
            // height.
            if (photoRotation == 90 || photoRotation == 270) {
                int tmp = lp.height;
                lp.height = lp.width;
                lp.width = tmp;
                mx = (h - rectWidth) / 2;
                my = (w - rectHeight) / 2;
                lp.leftMargin = (int) (frameInfo.startPoint[0] * scale) - (int) ((mx > 0) ? mx : 0);
                lp.topMargin = (int) (frameInfo.startPoint[1] * scale) - (int) ((my > 0) ? my : 0);
            }
        } else {
            // The bitmap is decoded at the unrotated size and then rotated, so its final shape
            // matches the displayed layout size.
            photoBitmap = FrameUtils2.loadBitmap(context, photoPath, (int) w, (int) h);
            photoBitmap = ImageUtils.rotate(photoBitmap, photoRotation);
            if (photoRotation == 90 || photoRotation == 270) {
                int tmp = lp.height;
                lp.height = lp.width;
                lp.width = tmp;
                mx = (h - rectWidth) / 2;
                my = (w - rectHeight) / 2;
                lp.leftMargin = (int) (frameInfo.startPoint[0] * scale) - (int) ((mx > 0) ? mx : 0);
                lp.topMargin = (int) (frameInfo.startPoint[1] * scale) - (int) ((my > 0) ? my : 0);
            }
        }
        collageView.setImageBitmap(photoBitmap);

        // The frame bitmap is reloaded only when it is missing or recycled; onTemplateClick
        // recycles it whenever the frame changes.
        if (frameBitmap == null || frameBitmap.isRecycled()) {
            if (frameInfo.kind == 0) {
                frameBitmap = FrameUtils2.loadBuiltInBitmap(context, frameInfo.imagePath, (int) rectWidth, (int) rectHeight);
            } else {
                frameBitmap = FrameUtils2.loadBitmap(context, frameInfo.imagePath, (int) rectWidth, (int) rectHeight);
            }
        }

        photoFrameView.setImageBitmap(frameBitmap);
        // The params are applied through the handler as MSG_LAYOUT_FRAME, where the view's
        // transforms are reset first.
        Message msg = handler.obtainMessage(MSG_LAYOUT_FRAME, lp);
        handler.sendMessage(msg);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // The handler is created here, so loader callbacks and bindPhoto depend on onAttach having
        // run first.
        handler = new FragmentHandler(context);
    }

    @Override
    public void onDestroy() {
        // Bitmaps are recycled before the fragment is torn down. Nulling context afterwards makes
        // FragmentHandler drop messages and the save callbacks return early.
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
            photoBitmap = null;
        }

        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
            frameBitmap = null;
        }

        super.onDestroy();
        context = null;
    }

    @Override
    public boolean saveCollage() {

        // While a save is running, further calls do nothing; the method returns true in every
        // case.
        if (!saving) {
            String path = FileUtils.getSaveDir() + File.separator + FileUtils.createFileName();
            if (StringUtil.isEmpty(FileUtils.getSaveDir())) {
                ToastUtils.showToast(context, R2.String.decorate_donot_find_sd_card);
                saving = false;
            } else if (!FileUtils.canWrite(FileUtils.getSaveDir())) {
                ToastUtils.showToast(context, R2.String.decorate_no_write_access_to_save_collage);
                saving = false;
            } else {
                saving = true;
                dialogManager.showLoadingWithMessage(getString(R2.String.decorate_save_tip));

                if (!contentLayout.isDrawingCacheEnabled()) {
                    contentLayout.setDrawingCacheEnabled(true);
                }
                contentLayout.buildDrawingCache();
                // The drawing cache is copied, so the saved bitmap stays valid after the cache is
                // disabled on the next line.
                Bitmap temp = Bitmap.createBitmap(contentLayout.getDrawingCache());
                contentLayout.setDrawingCacheEnabled(false);

                // ImageSaver reports the outcome through onSaveSuccess or onSaveFailed on this
                // fragment.
                ImageSaver.save(context, temp, path, this);
            }
        }

        return true;
    }

    /**
     * Reports the host Activity's class name, the frame name and its list index as analytics
     * parameters.
     */
    private void reportFrameUsage(String temply, int index) {
        SafeLogManager logManager = SafeLogManager.getInstance(context);
        LogParams params1 = new LogParams(context);
        params1.addParam(new LogParam("p", ((Activity) context).getClass().getSimpleName()));
        params1.addParam(new LogParam("aw", temply));
        params1.addParam(new LogParam("ax", index));
        params1.addParam(new LogParam("m", 1));
        logManager.report(params1);
    }

    @Override
    public void onSaveSuccess(final String path) {
        final Activity activity = (Activity) context;
        // context is null after onDestroy; the callback then does nothing.
        if (activity == null) {
            return;
        }
        // Running on the UI thread lets the callback touch views, whichever thread the saver calls
        // from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedFrame != null && frames != null) {
                    if (frames.contains(selectedFrame)) {
                        int index = frames.indexOf(selectedFrame);
                        reportFrameUsage(selectedFrame.name, index);
                    }
                }
                ToastUtils.showToast(activity, activity.getString(R2.String.decorate_picture_saved, path));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                Intent intent = new Intent(activity, ShareDecorateActivity.class);
                // The content layout size is passed on so that the share screen can size its
                // thumbnail to the saved image's aspect.
                intent.putExtra("thumbnail_width", params.width);
                intent.putExtra("thumbnail_height", params.height);
                intent.putExtra("collage_pic_saved_path", path);
                activity.startActivity(intent);

                saving = false;
                dialogManager.dismissLoading();
                // The loading dialog is dismissed and the editor Activity finished only after the
                // share screen has been started.
                activity.finish();
            }
        });
    }

    @Override
    public void onSaveFailed(ImageSaver.ImageSaveResult result) {
        final Activity activity = (Activity) context;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SaveFailedRunnable(this));
    }

    private void openMoreFrames() {
        // The ids are collected first so that the intent carries the current list.
        collectDownloadedFrameIds();
        Intent intent = new Intent(context, MoreFrameActivity.class);
        intent.putIntegerArrayListExtra("downloaded_frame_id_list", downloadedFrameIds);
        startActivityForResult(intent, PhotoFrameFragment.REQUEST_MORE_FRAMES);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        switch (i) {
            case PhotoFrameFragment.REQUEST_MORE_FRAMES:
                if (j == Activity.RESULT_OK && intent != null) {
                    if (intent.getBooleanExtra(PhotoFrameFragment.EXTRA_HAS_DOWNLOAD_FRAME, false)) {
                        // Type 1 comes back as MSG_FRAMES_UPDATED, which keeps the current
                        // selection in the refreshed list.
                        dialogManager.showLoading();
                        //下载了模板并应用了
                        FrameUtils2.loadFrames(context, 1, this);
                    }
                }
                break;
        }
        super.onActivityResult(i, j, intent);
    }

    private void collectDownloadedFrameIds() {
        downloadedFrameIds.clear();
        if (frames != null && !frames.isEmpty()) {
            for (FrameInfo frame : frames) {
                // Only frames whose locked flag is set contribute their id.
                if (frame.locked) {
                    downloadedFrameIds.add(frame.id);
                }
            }
        }
    }

    /**
     * 模板加载成功回调
     */
    @Override
    public void onFramesLoaded(int msgType, List<FrameInfo> framesList) {
        // A null or empty list is dropped without posting a message.
        if (framesList != null && !framesList.isEmpty()) {
            Message msg = handler.obtainMessage(msgType, framesList);
            handler.sendMessage(msg);
        }
    }

    /**
     * 模板列表加载失败回调
     */
    @Override
    public void onFramesLoadFailed(int message) {
        // Failure is handled on the handler, which shows a toast and closes the loading dialog.
        handler.sendEmptyMessage(MSG_LOAD_FAILED);
    }

    @Override
    public void onTemplateClick(int point, int i, FrameInfo frameInfo) {
        // Point 0 is the more-frames entry. It highlights the tapped position, arms pendingReload
        // and opens the more-frames screen without changing the layout.
        if (point == 0) {
            //打开更多页面
            pendingReload = true;
            adapter.setSelectedPosition(i);
            adapter.notifyDataSetChanged();
            openMoreFrames();
            return;
        }
        if (frames == null || frames.isEmpty() || i < 0 || i >= frames.size()) {
            return;
        }
        if (frameInfo == null) {
            return;
        }

        // A new layout happens only when the index changes or pendingReload is set; tapping the
        // frame that is already selected does nothing.
        if (adapter != null && (pendingReload || (i != selectedIndex))) {
            pendingReload = false;
            selectedIndex = i;
            selectedFrame = frameInfo;
            adapter.setSelectedPosition(selectedIndex);
            adapter.notifyDataSetChanged();
            // The view is cleared before the bitmap is recycled, so it never draws a recycled
            // bitmap.
            if (frameBitmap != null && !frameBitmap.isRecycled()) {
                photoFrameView.setImageBitmap(null);
                frameBitmap.recycle();
            }
            layoutContainer(frames.get(i));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selected frame is replayed as a normal click. Since the index equals selectedIndex,
        // it lays out again only when pendingReload is set, for example after returning from the
        // more-frames screen.
        if(selectedFrame != null) {
            onTemplateClick(1, selectedIndex, selectedFrame);
        }
    }

    private class FragmentHandler extends Handler {

        private WeakReference<Context> contextRef;

        public FragmentHandler(Context context) {
            super();
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after onDestroy, when context is null, are ignored.
            if (contextRef == null || contextRef.get() == null || context == null) {
                return;
            }
            switch (msg.what) {
                case MSG_FRAMES_INIT:
                    frames = (List<FrameInfo>) msg.obj;
                    updateAdapter();
                    // A first load always selects index 0 and lays out that frame.
                    selectedIndex = 0;
                    selectedFrame = frames.get(selectedIndex);
                    layoutContainer(selectedFrame);
                    dialogManager.dismissLoading();
                    break;
                case MSG_FRAMES_UPDATED:
                    frames = (List<FrameInfo>) msg.obj;
                    updateAdapter();
                    // After an update, the previously selected frame is looked up in the new list
                    // so that the highlight stays on it.
                    selectedIndex = FrameUtils2.indexOfFrame(selectedFrame, frames);
                    selectedFrame = frames.get(selectedIndex);
                    adapter.setSelectedPosition(selectedIndex);
                    // Scrolls only when the selection may be off screen; for example, last visible
                    // position 4 and selectedIndex 5 triggers a scroll to 5.
                    if (layoutManager.findLastVisibleItemPosition() < (selectedIndex + 1)) {
                        frameList.scrollToPosition(selectedIndex);
                    }
                    adapter.notifyDataSetChanged();
                    dialogManager.dismissLoading();
                    break;
                case MSG_LAYOUT_FRAME:
                    // Transforms are reset first, so the new size and margins apply to an
                    // unscaled, unrotated, untranslated view.
                    resetViewTransform(collageView);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.obj;
                    collageView.setLayoutParams(lp);
                    collageView.requestLayout();
                    collageView.invalidate();
                    break;
                case MSG_LOAD_FAILED:
                    ToastUtils.showToast(context, R2.String.decorate_frame_load_failed);
                    dialogManager.dismissLoading();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears scale, rotation and translation and sets the pivot to the top-left corner.
     */
    private void resetViewTransform(View view) {
        if (view != null) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setRotation(0);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
    }

}
