/*
 * Shows the total photo count and four photo thumbnails that flip in one after another. setPhotos
 * stores the data; updatePhotos applies it the first time it runs while the fragment is added,
 * whether from setPhotos, onStart or a rebuilt view. bindContent restarts the reveal on each
 * showing: view 0 flips in at once, and a chain of handler messages brings in views 1, 2 and 3.
 */
package com.torrorex.photo.albumjourney.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.imageloader.ImageLoaderProvider;
import com.torrorex.photo.albumjourney.media.DimensionUtils;
import com.torrorex.photo.albumjourney.media.ImageOptions;
import com.torrorex.photo.albumjourney.model.MediaItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class TotalPhotoFragment extends BaseGuideFragment implements Animation.AnimationListener {
    private ImageView photoView0;
    private FlipAnimationHelper flipHelper;
    private DisplayImageOptions displayOptions;
    /**
     * Decode target size for the thumbnails, built from two dimension resources in onCreate.
     */
    private ImageSize imageSize;
    private List<MediaItem> photos;
    private ImageView photoView1, photoView2, photoView3;
    private int totalCount;
    private JourneyAnimator animator;
    private boolean animationsFinished = false;
    /**
     * Each message shows one view and schedules the next, forming the chain 1001, then 1002, then
     * 1003.
     */
    private static final int MSG_PHOTO1 = 1001, MSG_PHOTO2 = 1002, MSG_PHOTO3 = 1003;
    /**
     * Set after updatePhotos has run while added; onStart calls it again only while this is still
     * false.
     */
    private boolean loaded = false;

    public static TotalPhotoFragment newInstance() {
        TotalPhotoFragment fragment = new TotalPhotoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flipHelper = new FlipAnimationHelper(hostActivity);
        animator = new JourneyAnimator(hostActivity);
        displayOptions = ImageOptions.getDefaultOptions();
        imageSize = new ImageSize(
                DimensionUtils.toPixelSize(hostActivity, hostActivity.getResources().getDimension(R.dimen.dp_twelve)),
                DimensionUtils.toPixelSize(hostActivity, hostActivity.getResources().getDimension(R.dimen.dp_thirteen)));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            updatePhotos();
        }
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.journey_fragment_total_photo, container, true);
        photoView0 = (ImageView) view.findViewById(R.id.img0);
        photoView1 = (ImageView) view.findViewById(R.id.img1);
        photoView2 = (ImageView) view.findViewById(R.id.img2);
        photoView3 = (ImageView) view.findViewById(R.id.img3);

        photoView0.setVisibility(View.GONE);
        photoView1.setVisibility(View.GONE);
        photoView2.setVisibility(View.GONE);
        photoView3.setVisibility(View.GONE);
        if (destroyed) {
            updatePhotos();
        }
    }

    /**
     * The activity calls this right after construction, when isAdded is still false, so the photos
     * are applied later from onStart.
     */
    public void setPhotos(int totalCount, List<MediaItem> photos) {
        this.totalCount = totalCount;
        this.photos = photos;
        updatePhotos();
    }

    private void updatePhotos() {
        if (!isAdded()) {
            return;
        }

        // An empty or null list ends the whole journey instead of showing a page with no photos.
        if (photos == null || photos.isEmpty()) {
            hostActivity.finish();
        } else {
            photoVariableView.setText(formatCount(totalCount));

            ImageView[] imageViews = new ImageView[]{photoView0, photoView1, photoView2, photoView3};
            // Thumbnails are filled only when at least four photos are present. With three, for
            // example, none are loaded and the views keep no bitmap.
            if (photos.size() >= imageViews.length) {
                for (int i = 0; i < imageViews.length; i++) {
                    // loadImageSync decodes on the calling thread before returning; photo i goes
                    // to view i through a file-scheme URI.
                    Bitmap bitmap = ImageLoaderProvider.getImageLoader(hostActivity).loadImageSync(
                            ImageDownloader.Scheme.FILE.wrap(photos.get(i).path), imageSize, displayOptions);
                    imageViews[i].setImageBitmap(bitmap);
                }
            }
        }
        loaded = true;
    }

    private String formatCount(int count) {
        // Plain decimal with no grouping, so 12345 becomes "12345".
        return "" + count;
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCustomMessage(Message msg) {
        // Timeline from bindContent: view 0 flips at 0 ms, view 1 at about 100 ms, view 2 at about
        // 300 ms and view 3 at about 500 ms.
        switch (msg.what) {
            case MSG_PHOTO1:
                photoView1.setVisibility(View.VISIBLE);
                flipHelper.playFlipIn(photoView1, this);
                guideHandler.sendEmptyMessageDelayed(MSG_PHOTO2, 200);
                break;
            case MSG_PHOTO2:
                photoView2.setVisibility(View.VISIBLE);
                flipHelper.playFlipIn(photoView2, this);
                guideHandler.sendEmptyMessageDelayed(MSG_PHOTO3, 200);
                break;
            case MSG_PHOTO3:
                photoView3.setVisibility(View.VISIBLE);
                flipHelper.playFlipIn(photoView3, this);
                animationsFinished = true;
                break;
        }
    }

    @Override
    protected void bindContent() {

        // Clearing leftover animations lets a repeat showing restart from the beginning instead of
        // resuming a half-finished flip.
        photoView0.clearAnimation();
        photoView1.clearAnimation();
        photoView2.clearAnimation();
        photoView3.clearAnimation();

        // INVISIBLE rather than GONE keeps each view's space in the layout, so nothing shifts as
        // the views appear one by one.
        photoView1.setVisibility(View.INVISIBLE);
        photoView2.setVisibility(View.INVISIBLE);
        photoView3.setVisibility(View.INVISIBLE);

        photoView0.setVisibility(View.VISIBLE);
        flipHelper.playFlipIn(photoView0, this);
        animator.startScaleOutAnimation(photoVariableView, null);
        // Starts the chain that onCustomMessage continues for the remaining three views.
        guideHandler.sendEmptyMessageDelayed(MSG_PHOTO1, 100);
    }

    @Override
    protected void releaseContent() {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
