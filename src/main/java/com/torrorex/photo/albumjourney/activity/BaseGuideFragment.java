/*
 * Shared base for the guide pages. onAttach wires up the host activity, a GuideHandler, the host
 * as PageListener and a loading dialog manager. onCreateView inflates a common frame, binds its
 * views and passes the inner FrameLayout to the subclass's inflateContent. Taps on the frame post
 * MSG_NEXT_PAGE to the handler, which forwards page changes to the host; taps on the share text
 * snapshot the frame, watermark it and save it with this fragment as the save callback. The
 * destroyed flag is false while a view exists and true after onDestroyView, so subclasses can tell
 * a rebuilt view from the first one.
 */
package com.torrorex.photo.albumjourney.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.dialog.LoadingDialogManager;
import com.torrorex.photo.albumjourney.media.PhotoUtils;
import com.torrorex.photo.albumjourney.media.StorageUtils;

import java.lang.ref.WeakReference;

public abstract class BaseGuideFragment extends Fragment implements View.OnClickListener,PhotoUtils.SaveCallback {

    public static final int INITIAL_STATE = 0;

    protected View titleLayout;
    protected View baseLayout;
    protected ImageView backButton;
    protected TextView shareTextView;
    protected TextView photoTipTitleView,photoVariableView,photoTipView;
    protected View bottomLayout;
    protected ImageView bottomTipImage,starImage;

    protected FrameLayout customContentLayout;


    /**
     * These are handler message codes that GuideHandler maps to the two PageListener methods.
     */
    protected static final int MSG_NEXT_PAGE = 100;
    protected static final int MSG_PREVIOUS_PAGE = 101;

    /**
     * DELAY_SHORT_MS is also the threshold in GuideHandler above which a message code goes to
     * onCustomMessage.
     */
    protected static final int DELAY_SHORT_MS = 1000;
    protected static final int DELAY_LONG_MS = 2000;

    protected Activity hostActivity;

    protected Handler guideHandler;

    protected PageListener pageListener;

    /**
     * Set false in onCreateView and true in onDestroyView; subclasses check it in inflateContent
     * to refill a view rebuilt after the first was destroyed.
     */
    protected boolean destroyed = false;

    /**
     * Set on entry to captureAndShare; while it is true, further calls return immediately.
     */
    protected boolean shareInProgress = false;

    protected LoadingDialogManager loadingManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created in onAttach on the main thread, so the handler is bound to the main looper and
        // exists before any view click can post to it.
        guideHandler = new GuideHandler(activity);
        hostActivity = activity;
        // The host activity must implement PageListener, or this cast throws ClassCastException
        // during attach.
        pageListener = (PageListener)activity;
        loadingManager  = new LoadingDialogManager(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.journey_fragment_base_guide, container, false);
        bindViews(rootView);
        shareTextView.setText(R.string.journey_txt_image_share);
        // bindViews must run first, because inflateContent implementations read fields such as
        // photoTipTitleView and receive customContentLayout as their container.
        inflateContent(inflater,customContentLayout);
        bottomTipImage.setImageResource(R.drawable.journey_down_tip_anim);
        ((AnimationDrawable)bottomTipImage.getDrawable()).start();
        destroyed = false;
        return rootView;
    }

    protected void bindViews(View rootView){
        titleLayout = rootView.findViewById(R.id.title_layout);
        baseLayout = rootView.findViewById(R.id.base_layout);
        backButton = (ImageView) rootView.findViewById(R.id.btn_back);
        shareTextView =(TextView) rootView.findViewById(R.id.share_tv);
        photoTipTitleView = (TextView)rootView.findViewById(R.id.photo_tip_title_tv);

        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        photoVariableView = (TextView)rootView.findViewById(R.id.photo_variable_tv);
        photoTipView = (TextView)rootView.findViewById(R.id.photo_tip_tv);
        bottomTipImage = (ImageView) rootView.findViewById(R.id.bottom_tip);
        customContentLayout = (FrameLayout) rootView.findViewById(R.id.custom_content_layout);

        starImage = (ImageView) rootView.findViewById(R.id.iv_star);

        // This fragment is the listener for all three views, so a subclass that overrides onClick
        // receives these clicks too.
        backButton.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
        baseLayout.setOnClickListener(this);
    }

    protected abstract void inflateContent(LayoutInflater inflater,ViewGroup container);


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void onLoadingStateChanged(boolean isLoading){
    }

    protected void onCustomMessage(Message msg){
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finishActivity();
        } else if (id == R.id.share_tv) {
            captureAndShare();
        } else if (id == R.id.base_layout) {
            // sendEmptyMessage leaves arg1 at 0, so GuideHandler calls onPageChanged(0).
            guideHandler.sendEmptyMessage(MSG_NEXT_PAGE);
        }
    }

    protected void finishActivity(){
        // finish is skipped when the host is gone or already finishing, so repeated back taps do
        // nothing more.
        if(null!=hostActivity&&!hostActivity.isFinishing()){
            hostActivity.finish();
        }
    }

    protected void captureAndShare() {
        if(shareInProgress){
            return;
        }
        shareInProgress = true;
        loadingManager.showLoading();
        // Views hidden here are left out of the snapshot because buildDrawingCache draws with the
        // current visibility; the star shows only in the captured image and is hidden again below.
        titleLayout.setVisibility(View.INVISIBLE);
        bottomTipImage.setVisibility(View.INVISIBLE);
        starImage.setVisibility(View.VISIBLE);
        if (baseLayout.isDrawingCacheEnabled() == false){
            baseLayout.setDrawingCacheEnabled(true);
        }
        baseLayout.buildDrawingCache();
        // The cache must be built before getDrawingCache returns the frame's pixels. The bitmap
        // made from it is watermarked and saved to a new path, and this fragment receives
        // onSuccess or onError.
        Bitmap bitmap = Bitmap.createBitmap(baseLayout.getDrawingCache());

        String path = StorageUtils.newPhotoPath();
        Bitmap newBitmap = PhotoUtils.addWatermark(hostActivity,bitmap);
        PhotoUtils.saveBitmap(hostActivity,newBitmap,path,this);
        // The cache is released only after saveBitmap returns, then disabled so later draws do not
        // keep refreshing it.
        baseLayout.destroyDrawingCache();
        baseLayout.setDrawingCacheEnabled(false);
        starImage.setVisibility(View.INVISIBLE);
        bottomTipImage.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onSuccess(String filePath) {
        // runOnUiThread posts the follow-up to the main thread whichever thread the callback
        // arrives on, and runs it at once if it is already there.
        hostActivity.runOnUiThread(new OpenFileRunnable(this, filePath));

    }
    @Override
    public void onError(PhotoUtils.ErrorCode code) {
        // The error code is not passed on, so every failure takes the same path.
        hostActivity.runOnUiThread(new SaveFailedRunnable(this));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected abstract void bindContent();

    protected abstract void releaseContent();


    public class GuideHandler extends Handler{
        /**
         * The activity is held weakly so a queued message does not keep it alive; messages that
         * arrive after it is collected are dropped.
         */
        private WeakReference<Activity> activityRef;
        public GuideHandler(Activity activity){
            activityRef = new WeakReference<Activity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if(null==activityRef||null==activityRef.get()){
                return;
            }
            // Codes 100 and 101 reach only this switch, codes above 1000 match neither case and
            // reach only onCustomMessage, and codes from 102 to 1000 reach neither.
            switch (msg.what){
                case MSG_NEXT_PAGE:
                    if(null!= pageListener){
                        pageListener.onPageChanged(msg.arg1);
                    }
                    break;
                case MSG_PREVIOUS_PAGE:
                    if(null!= pageListener){
                        pageListener.onPageSelected2(msg.arg1);
                    }
                    break;
            }
            // Messages above 1000 are handled by subclasses.
            if(msg.what>DELAY_SHORT_MS){
                onCustomMessage(msg);
            }

        }
    }

    public interface PageListener{
        void onPageSelected2(int position);
        void onPageChanged(int position);
    }
}
