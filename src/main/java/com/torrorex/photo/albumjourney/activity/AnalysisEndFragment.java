/*
 * Final guide page that fills the shared frame from BaseGuideFragment with a closing block of text
 * and a share button, hides the base bottom area, the photo tip title and the share text, and
 * handles back and share clicks in its own onClick. Sharing snapshots the base layout the same way
 * the parent does, but also hides the share button during the capture so it stays out of the saved
 * image.
 */
package com.torrorex.photo.albumjourney.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.media.PhotoUtils;
import com.torrorex.photo.albumjourney.media.StorageUtils;

public class AnalysisEndFragment extends BaseGuideFragment implements View.OnClickListener{

    private TextView appNameView,tipView;
    private Button shareButton;
    public static AnalysisEndFragment newInstance() {
        AnalysisEndFragment fragment = new AnalysisEndFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is true, so inflate returns the container itself rather than the layout's
        // root, and the finds below search the whole custom content frame.
        View view = inflater.inflate(R.layout.journey_fragment_analysis_end,container,true);
        appNameView = (TextView) view.findViewById(R.id.app_name_textView);
        tipView = (TextView) view.findViewById(R.id.tip_textView);
        shareButton = (Button) view.findViewById(R.id.btn_share);
        // bindViews already registered this fragment on backButton. Because this class overrides
        // onClick, clicks on share_tv and base_layout that bindViews registered also arrive in
        // this override and match neither branch.
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        String tipStr = getString(R.string.journey_guid_end_bottom_one)+"\n"+getString(R.string.journey_guid_end_bottom_two)
                +"\n"+getString(R.string.journey_guid_end_bottom_three);
        tipView.setText(tipStr);
        // The base bottom block is removed from the layout entirely, while the title and share
        // text below are only made invisible and still take up space.
        bottomLayout.setVisibility(View.GONE);

        photoTipTitleView.setVisibility(View.INVISIBLE);
        shareTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference against the stored fields, not by id as in the parent's
        // onClick.
        if(view==shareButton){
            captureAndShare();
        }else if(view==backButton){
            finishActivity();
        }
    }

    @Override
    protected void bindContent() {

    }

    @Override
    protected void releaseContent() {

    }


    @Override
    protected void captureAndShare() {
        // While shareInProgress is set, repeated taps return at once.
        if(shareInProgress){
            return;
        }
        shareInProgress = true;
        loadingManager.showLoading();
        titleLayout.setVisibility(View.INVISIBLE);
        bottomTipImage.setVisibility(View.INVISIBLE);
        starImage.setVisibility(View.VISIBLE);
        // Hiding the share button, which the parent version does not do, keeps it out of the
        // snapshot.
        shareButton.setVisibility(View.INVISIBLE);
        if (baseLayout.isDrawingCacheEnabled() == false){
            baseLayout.setDrawingCacheEnabled(true);
        }
        // buildDrawingCache draws the hierarchy with the visibility just set, so the snapshot
        // leaves out the title, tip arrow and button and includes the star.
        baseLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(baseLayout.getDrawingCache());
        // Here the cache is destroyed before saving, and the bitmap created from it is what gets
        // watermarked and saved.
        baseLayout.destroyDrawingCache();
        baseLayout.setDrawingCacheEnabled(false);

        String path = StorageUtils.newPhotoPath();
        Bitmap newBitmap = PhotoUtils.addWatermark(hostActivity,bitmap);
        PhotoUtils.saveBitmap(hostActivity,newBitmap,path,this);
        // Visibility is restored right after saveBitmap returns, and the save result is reported
        // through onSuccess or onError.
        starImage.setVisibility(View.INVISIBLE);
        bottomTipImage.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
    }

}
