/*
 * First page of the journey: a UFO image flips in, and when the flip ends the view switches to a
 * frame-by-frame satellite animation. It binds itself in onStart, so it animates on first display
 * without needing a page-selected event from the activity.
 */
package com.torrorex.photo.albumjourney.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.torrorex.photo.albumjourney.R;

public class WelcomeFragment extends BaseGuideFragment implements Animation.AnimationListener{
    private ImageView ufoImage;
    private AnimationDrawable satelliteAnimation;
    private FlipAnimationHelper flipHelper;

    public static WelcomeFragment newInstance() {
        WelcomeFragment fragment = new WelcomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flipHelper = new FlipAnimationHelper(hostActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        bindContent();
        Log.e("devuser","onStart");
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        // The title text joins two strings with a newline, and the lower tip view is hidden on
        // this page.
        ufoImage = (ImageView) inflater.inflate(R.layout.journey_fragment_welcome, container, true).findViewById(R.id.ufo_iv);
        ufoImage.setImageResource(R.drawable.ufo1);
        String tipText = getString(R.string.journey_txt_guid_roam) + "\n" + getString(R.string.journey_txt_guid_recall);
        photoTipTitleView.setText(tipText);
        photoTipView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindContent() {
        // Stopping the satellite and restoring the static image lets a rebind restart the whole
        // sequence from the flip.
        if (satelliteAnimation != null && satelliteAnimation.isRunning())
            satelliteAnimation.stop();
        ufoImage.clearAnimation();
        ufoImage.setImageResource(R.drawable.ufo1);
        flipHelper.playFlipIn(ufoImage, this);
    }

    @Override
    protected void releaseContent() {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The drawable is swapped only after the flip ends. The cast needs
        // journey_satellite_animation to be an AnimationDrawable resource.
        ufoImage.setImageResource(R.drawable.journey_satellite_animation);
        satelliteAnimation = (AnimationDrawable) ufoImage.getDrawable();
        satelliteAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
