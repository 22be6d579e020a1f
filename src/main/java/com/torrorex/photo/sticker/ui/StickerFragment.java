package com.torrorex.photo.sticker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralralia.myphoto.R;
import com.torrorex.photo.decorate.ui.activity.ShareDecorateActivity;
import com.torrorex.photo.decorate.ui.fragment.BaseFragment;
import com.torrorex.photo.decorate.util.FrameUtils2;
import com.torrorex.photo.decorate.util.ImageSaver;
import com.torrorex.photo.decorate.util.ToastUtils;
import com.torrorex.photo.editor.util.FileUtils;
import com.torrorex.photo.editor.util.ImageUtils;
import com.torrorex.photo.sticker.core.StickerItem;
import com.torrorex.photo.sticker.core.StickerRepository;
import com.torrorex.photo.sticker.core.StickerThumbAdapter;
import com.torrorex.photo.sticker.widget.edit.StickerEditLayout;

import java.io.File;

/**
 * Sticker tab: the photo with a sticker layer over it and the strip of stickers (more, downloaded,
 * built-in). A tap on a sticker drops it on the photo; "more" opens the sticker download screen.
 */
public class StickerFragment extends BaseFragment implements StickerThumbAdapter.OnStickerClickListener,
        ImageSaver.ImageSaveListener {

    public static final int REQUEST_MORE_STICKERS = 200;

    private String photoPath;
    private Bitmap photoBitmap;
    private FrameLayout canvasLayout;
    private RecyclerView stickerList;
    private StickerRepository repository;
    private StickerThumbAdapter adapter;
    StickerEditLayout editLayout;
    private boolean saving;

    public static StickerFragment newInstance(String photoPath) {
        StickerFragment f = new StickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_pic_path", photoPath);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoPath = getArguments() == null ? null : getArguments().getString("user_pic_path");
        if (photoPath == null) {
            ToastUtils.showToast(getActivity(), R.string.decorate_pic_empty_tip);
            getActivity().finish();
        }
        repository = new StickerRepository(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_fragment_sticker, container, false);
        canvasLayout = (FrameLayout) view.findViewById(R.id.canvas_layout);
        stickerList = (RecyclerView) view.findViewById(R.id.rv_res);
        stickerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new StickerThumbAdapter(getActivity(), repository.loadAllStickers(), repository, this);
        stickerList.setAdapter(adapter);
        canvasLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                canvasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutPhoto();
            }
        });
        return view;
    }

    /**
     * Fits the upright photo into the canvas and lays the sticker layer over it, at the same size.
     */
    private void layoutPhoto() {
        int[] size = FrameUtils2.getImageSize(getActivity(), photoPath);
        if (size == null) {
            return;
        }
        int rotation = ImageUtils.getRotation(photoPath);
        if (rotation == 90 || rotation == 270) {
            size = new int[]{size[1], size[0]};
        }
        float scale = Math.min((float) canvasLayout.getWidth() / size[0], (float) canvasLayout.getHeight() / size[1]);
        int width = Math.round(size[0] * scale);
        int height = Math.round(size[1] * scale);
        photoBitmap = ImageUtils.rotate(FrameUtils2.loadBitmap(getActivity(), photoPath, width, height), rotation);

        ImageView photoView = new ImageView(getActivity());
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        photoView.setImageBitmap(photoBitmap);
        canvasLayout.addView(photoView, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        editLayout = new StickerEditLayout(getActivity(), width, height, repository);
        canvasLayout.addView(editLayout, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    public void onClick(StickerItem item) {
        if (item.getSource() == StickerItem.StickerSource.MORE) {
            startActivityForResult(new Intent(getActivity(), MoreStickerActivity.class), REQUEST_MORE_STICKERS);
        } else if (editLayout != null) {
            com.torrorex.photo.sticker.widget.edit.StickerItem sticker = new com.torrorex.photo.sticker.widget.edit.StickerItem();
            sticker.path = item.getImagePath();
            editLayout.focusSticker(sticker);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MORE_STICKERS && data != null
                && data.getBooleanExtra(MoreStickerActivity.EXTRA_HAS_DOWNLOAD_STICKER, false)) {
            adapter.setItems(repository.loadAllStickers());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isBackIntercepted() {
        return false;
    }

    @Override
    public boolean saveCollage() {
        if (!saving && editLayout != null) {
            String dir = FileUtils.getSaveDir();
            if (dir == null) {
                ToastUtils.showToast(getActivity(), R.string.decorate_donot_find_sd_card);
            } else if (!FileUtils.canWrite(dir)) {
                ToastUtils.showToast(getActivity(), R.string.decorate_no_write_access_to_save_collage);
            } else {
                saving = true;
                ImageSaver.save(getActivity(), editLayout.renderToBitmap(photoBitmap),
                        dir + File.separator + FileUtils.createFileName(), this);
            }
        }
        return true;
    }

    @Override
    public void onSaveSuccess(final String path) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(activity, activity.getString(R.string.decorate_picture_saved, path));
                Intent intent = new Intent(activity, ShareDecorateActivity.class);
                intent.putExtra(ShareDecorateActivity.EXTRA_THUMBNAIL_WIDTH, editLayout.getWidth());
                intent.putExtra(ShareDecorateActivity.EXTRA_THUMBNAIL_HEIGHT, editLayout.getHeight());
                intent.putExtra(ShareDecorateActivity.EXTRA_COLLAGE_PATH, path);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    public void onSaveFailed(ImageSaver.ImageSaveResult result) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saving = false;
                ToastUtils.showToast(activity, R.string.decorate_picture_saved_failed);
            }
        });
    }
}
