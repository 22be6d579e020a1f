/*
 * Guide page that shows one or two photos side by side, with text chosen by the type stored in the
 * fragment arguments: a one-day summary with the first photo's date and the photo count, a
 * location page, or a six-bottom page. Any other type finishes the host activity. Photos arrive
 * through setPhotos and are decoded synchronously into the card. refreshPhotos runs from setPhotos
 * when attached, from onStart until a load has happened, and from inflateContent when the view is
 * rebuilt after onDestroyView. bindContent plays the flip-in on the card and the scale-out on the
 * headline text.
 */
package com.torrorex.photo.albumjourney.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.imageloader.ImageLoaderProvider;
import com.torrorex.photo.albumjourney.media.ImageOptions;
import com.torrorex.photo.albumjourney.model.MediaItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PhotoContrastFragment extends BaseGuideFragment {

    /**
     * This argument key is read in onCreate; a missing key yields 0, which matches no type.
     */
    public static final String EXTRA_FRAGMENT_TYPE = "photo_contrast_fragment_type";

    public static final int TYPE_ONE_DAY = 1;
    public static final int TYPE_LOCATION = 2;
    public static final int TYPE_SIX_BOTTOM = 3;

    private FlipAnimationHelper photoCardController;
    private JourneyAnimator photoHelper;

    private List<MediaItem> photos = new ArrayList<>();
    private ImageView photoViewOne, photoViewTwo;
    private View photoContainer;

    private DisplayImageOptions displayOptions;
    private ImageSize imageSize;

    /**
     * Stays 0 when there are no arguments, and 0 sends updateTipText to its default branch.
     */
    private int fragType = 0;

    private boolean loaded = false;

    private int photoWidth = 0, photoHeight = 0;

    public PhotoContrastFragment() {

    }

    public static PhotoContrastFragment newInstance(int type) {
        PhotoContrastFragment fragment = new PhotoContrastFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_FRAGMENT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity is already set because onAttach runs before onCreate.
        photoCardController = new FlipAnimationHelper(hostActivity);
        photoHelper = new JourneyAnimator(hostActivity);
        Bundle params = getArguments();
        if (null != params) {
            fragType = params.getInt(EXTRA_FRAGMENT_TYPE);
        }

        displayOptions = ImageOptions.getDefaultOptions();
        // getDimension returns pixels as a float and the cast truncates, so a dimension of 180.7px
        // becomes 180.
        photoWidth = (int) getResources().getDimension(R.dimen.two_photo_layout_width);
        photoHeight = (int) getResources().getDimension(R.dimen.two_photo_layout_height);
    }

    private void updateTipText() {
        photoTipTitleView.setVisibility(View.INVISIBLE);
        // Runs only from inflateContent, so the one-day date and count reflect the photos list as
        // it stands when the view is created; setPhotos does not call it.
        switch (fragType) {
            case TYPE_ONE_DAY:
                StringBuffer buf = new StringBuffer();
                if (null != photos && !photos.isEmpty()) {
                    Calendar calendar = Calendar.getInstance();
                    // dateTaken is read as epoch milliseconds.
                    calendar.setTimeInMillis(photos.get(0).dateTaken);
                    // Calendar.MONTH is zero-based, hence the added 1, so a January photo shows
                    // month 1. Fields are not zero-padded, so day 5 appears as 5.
                    buf.append(calendar.get(Calendar.YEAR)).append(".")
                            .append(1 + calendar.get(Calendar.MONTH)).append(".")
                            .append(calendar.get(Calendar.DATE));

                }
                // With an empty list, buf stays empty and the count is 0, so the text still
                // formats, with a blank date.
                String str = hostActivity.getString(R.string.journey_guid_oneday_text2, buf.toString(), photos.size());
                photoTipView.setText(str);
                photoVariableView.setText(R.string.journey_guid_oneday_text1);
                break;
            case TYPE_LOCATION:
                photoVariableView.setText(R.string.journey_guid_location_text1);
                photoTipView.setText(R.string.journey_guid_location_text2);
                break;
            case TYPE_SIX_BOTTOM:
                photoVariableView.setText(R.string.journey_guid_six_bottom_one);
                photoTipView.setText(R.string.journey_guid_six_bottom_two);
                break;
            default:
                // An unknown type ends the whole host activity instead of showing an empty page,
                // then logs the error.
                hostActivity.finish();
                Log.e("GuideTag", "界面创建类型错误...");
                break;
        }
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent and added afterwards, so the FrameLayout container supplies
        // default FrameLayout.LayoutParams and the cast below succeeds. The width and height come
        // from onCreate, which runs before onCreateView.
        photoContainer = inflater.inflate(R.layout.journey_photo_ui_two, null, false);
        container.addView(photoContainer);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photoContainer.getLayoutParams();
        params.width = photoWidth;
        params.height = photoHeight;
        params.gravity = Gravity.CENTER;
        photoContainer.setLayoutParams(params);

        photoViewOne = (ImageView) photoContainer.findViewById(R.id.photo_one);
        photoViewTwo = (ImageView) photoContainer.findViewById(R.id.photo_two);
        updateTipText();
        // On a rebuilt view onStart no longer refreshes once loaded is true, so the new image
        // views are filled here.
        if (destroyed) {
            refreshPhotos();
        }
    }


    /**
     * 1001 is above the 1000 threshold in GuideHandler, so this message, posted in onResume, is
     * routed to onCustomMessage and not to the page switch.
     */
    private final int MSG_REFRESH = 1001;

    public void setPhotos(List<MediaItem> items) {
        this.photos = items;
        // Before attachment only the list is stored, and onStart loads it later because loaded is
        // still false.
        if (getActivity() != null) {
            refreshPhotos();
        }
    }

    @Override
    protected void onCustomMessage(Message msg) {
        switch (msg.what) {

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            refreshPhotos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        guideHandler.sendEmptyMessage(MSG_REFRESH);
    }

    private void refreshPhotos() {
        if (!isAdded()) {
            return;
        }
        if (null != photos && !photos.isEmpty()) {
            // One photo fills the card and the second view is removed from the layout; two or more
            // split the width and only the first two are shown. With photoWidth 600 and three
            // photos, the first two are each decoded for 300 by photoHeight and the third is
            // ignored.
            if (photos.size() < 2) {

                photoViewTwo.setVisibility(View.GONE);
                imageSize = new ImageSize(photoWidth, photoHeight);
                photoViewOne.setImageBitmap(ImageLoaderProvider.getImageLoader(hostActivity).loadImageSync(ImageDownloader.Scheme.FILE.wrap(photos.get(0).path), imageSize, displayOptions));
            } else {
                photoViewTwo.setVisibility(View.VISIBLE);
                imageSize = new ImageSize(photoWidth / 2, photoHeight);
                photoViewOne.setImageBitmap(ImageLoaderProvider.getImageLoader(hostActivity).loadImageSync(ImageDownloader.Scheme.FILE.wrap(photos.get(0).path), imageSize, displayOptions));
                photoViewTwo.setImageBitmap(ImageLoaderProvider.getImageLoader(hostActivity).loadImageSync(ImageDownloader.Scheme.FILE.wrap(photos.get(1).path), imageSize, displayOptions));
            }
        }
        // Set even when the list is empty or null, so onStart will not retry and later data must
        // come through setPhotos.
        loaded = true;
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
