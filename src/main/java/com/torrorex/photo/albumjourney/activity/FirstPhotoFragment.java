/*
 * Guide page that shows one photo in a card, with a tip made of fixed text plus a date line. The
 * date and photos come in through setPhotoData; updateView fills the tip and loads the first photo
 * synchronously once the fragment is added and its views exist. The loaded flag makes onStart
 * retry only until that has happened. A view rebuilt after onDestroyView is refilled from
 * inflateContent, and bindContent plays the flip-in on the card and the scale-out on the headline.
 */
package com.torrorex.photo.albumjourney.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.imageloader.ImageLoaderProvider;
import com.torrorex.photo.albumjourney.media.DateUtils;
import com.torrorex.photo.albumjourney.media.ImageOptions;
import com.torrorex.photo.albumjourney.model.MediaItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FirstPhotoFragment extends BaseGuideFragment {

    private FlipAnimationHelper photoCardController;
    private JourneyAnimator photoHelper;

    /**
     * Defaults to the moment of construction, so the tip shows a date even if setPhotoData is
     * never called.
     */
    private Date date = new Date();
    private List<MediaItem> photos = new ArrayList<>();

    private ImageView photoView;
    private View photoContainer;

    private DisplayImageOptions displayOptions;
    private ImageSize imageSize;

    private boolean loaded = false;

    /**
     * Read from dimensions in onCreate, before the view exists, and used both for the card's
     * layout size and for the decode target.
     */
    private int photoWidth = 0, photoHeight = 0;


    public static FirstPhotoFragment newInstance() {
        FirstPhotoFragment fragment = new FirstPhotoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayOptions = ImageOptions.getDefaultOptions();
        photoWidth = (int) getResources().getDimension(R.dimen.two_photo_layout_width);
        photoHeight = (int) getResources().getDimension(R.dimen.two_photo_layout_height);
        imageSize = new ImageSize(photoWidth, photoHeight);
        // hostActivity is already set here because onAttach runs before onCreate.
        photoCardController = new FlipAnimationHelper(hostActivity);
        photoHelper = new JourneyAnimator(hostActivity);
        if (getArguments() != null) {

        }
    }

    /**
     * Data is stored even before the fragment is added; in that case updateView returns early and
     * onStart fills the view later.
     */
    public void setPhotoData(Date date, List<MediaItem> items) {
        this.date = date;
        this.photos = items;
        updateView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            updateView();
        }
    }

    private void updateView() {
        if (!isAdded()) {
            return;
        }
        // photoTipView is null until the view is created; loaded stays false then, so onStart
        // fills the view once it exists.
        if (null != photoTipView) {
            String dateStr = DateUtils.formatDate(date, "yyyy.MM.dd");
            String dateLine = getString(R.string.journey_guid_four_bottom_two, dateStr);
            String tipStr = getString(R.string.journey_guid_four_bottom_one) + "\n" + dateLine;
            photoTipView.setText(tipStr);

            // With no photos only the text is filled, the image view keeps what it showed, and
            // loaded still becomes true.
            if (null != photos && !photos.isEmpty()) {
                // The path is wrapped as a file URI and decoded for imageSize on the calling
                // thread, so the bitmap is set before updateView returns.
                photoView.setImageBitmap(ImageLoaderProvider.getImageLoader(hostActivity).loadImageSync(ImageDownloader.Scheme.FILE.wrap(photos.get(0).path), imageSize, displayOptions));
            }
            loaded = true;
        }
    }


    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent and added afterwards, so the FrameLayout container supplies
        // the default FrameLayout.LayoutParams that the cast below relies on.
        photoContainer = inflater.inflate(R.layout.journey_photo_ui_one, null, false);
        container.addView(photoContainer);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photoContainer.getLayoutParams();
        params.width = photoWidth;
        params.height = photoHeight;
        params.gravity = Gravity.CENTER;
        photoContainer.setLayoutParams(params);
        photoView = (ImageView) photoContainer.findViewById(R.id.photo_one);

        photoTipTitleView.setVisibility(View.INVISIBLE);
        photoVariableView.setText(R.string.journey_guid_four_middle);
        // On a rebuilt view loaded is already true and onStart skips updateView, so the new views
        // are filled here.
        if (destroyed) {
            updateView();
        }
    }

    @Override
    protected void bindContent() {
        photoCardController.playFlipIn(photoContainer, null);
        photoHelper.startScaleOutAnimation(photoVariableView,null);
    }

    @Override
    protected void releaseContent() {

    }
}
