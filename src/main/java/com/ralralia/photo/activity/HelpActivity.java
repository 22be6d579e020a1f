/*
 * Help screen that fills a shared header (back icon, title, hidden right-side views), colors three
 * answer texts and sends clicks from the back icon and two buttons to one onClick, which picks an
 * action by view id: the retrieve button opens RetrieveActivity, the feedback button opens
 * FeedbackActivity and the back icon behaves like the back key.
 */
package com.ralralia.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.activity.RetrieveActivity;
import com.ralralia.myphoto.R;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    ImageView leftIcon;
    TextView titleText;
    TextView rightText;
    ImageView rightIcon;
    LinearLayout headerLayout;
	TextView answerOne;
	TextView answerTwo;
	TextView answerThree;
	Button findBackButton;
	Button feedbackButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate sets mContext, which onClick later uses to build its intents.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		feedbackButton = (Button)findViewById(R.id.btn_feedback);
		findBackButton = (Button)findViewById(R.id.find_back_lost_photo);
		answerOne = (TextView)findViewById(R.id.answer_one_tv);
		answerTwo = (TextView)findViewById(R.id.answer_two_tv);
		answerThree = (TextView)findViewById(R.id.answer_three_tv);
        leftIcon = (ImageView)findViewById(R.id.iv_left);
        titleText = (TextView)findViewById(R.id.tv_title);
        rightText = (TextView)findViewById(R.id.tv_right);
        rightIcon = (ImageView)findViewById(R.id.iv_right);
        headerLayout = (LinearLayout)findViewById(R.id.layout_header1);
        
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        titleText.setText(R.string.use_help);
        leftIcon.setImageResource(R.drawable.btn_back_selector);
        
        // The activity is the single listener for all three views, so adding a clickable view
        // needs both a registration here and a branch in onClick.
        leftIcon.setOnClickListener(this);
        findBackButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
		
        answerOne.setTextColor(this.getResources().getColor(R.color.help_answer_text_color));
		answerTwo.setTextColor(this.getResources().getColor(R.color.help_answer_text_color));
		answerThree.setTextColor(this.getResources().getColor(R.color.help_answer_text_color));
		findBackButton.setBackgroundResource(R.drawable.find_back_bg);
		headerLayout.setBackgroundResource(R.drawable.bar);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	public void onClick(View view) {
		// Ids without a branch fall through and are ignored.
		int id = view.getId();
		if (id == R.id.find_back_lost_photo) {
			startActivity(new Intent(mContext, RetrieveActivity.class));
		} else if (id == R.id.iv_left) {
			// Going through onBackPressed gives the back icon and the hardware back key one shared
			// exit path.
			onBackPressed();
		} else if (id == R.id.btn_feedback) {
			startActivity(new Intent(mContext, FeedbackActivity.class));
		}
		
	}
}
