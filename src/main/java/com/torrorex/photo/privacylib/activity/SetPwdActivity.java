/*
 * Shows a private-settings menu in which each of four rows starts another screen, and the back
 * button closes this one. Password change and fake-password setup both open LockActivity, told
 * apart by the start_lock_type extra (2 and 1). The security-question row opens
 * SetQuestionActivity with open_question_type 0, and the intruder-photo row opens InvadeActivity
 * with no extras. The activity registers with PrivacyEventBus in onCreate, unregisters in
 * onDestroy, and calls startLockIfNeeded on every resume before super.onResume.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {


	View rootView;
	LinearLayout headerLayout;
	ImageView leftButton;
	TextView titleText;
	TextView rightText;
	ImageView rightImage;
	RelativeLayout changePwdLayout;
	RelativeLayout pwdQuestionLayout;
	RelativeLayout fakePwdLayout;
	RelativeLayout invadeLayout;

	/**
	 * Replaced on every row click; it only holds the last intent that was started.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrivacyEventBus.getInstance().register(this);
		setContentView(ResourceIds.Layout.activity_set_pwd);
		rootView = findViewById(ResourceIds.Id.layout_root);
		headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
		leftButton = (ImageView) findViewById(ResourceIds.Id.iv_left);
		titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
		rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
		rightImage = (ImageView) findViewById(ResourceIds.Id.iv_right);
		changePwdLayout = (RelativeLayout) findViewById(ResourceIds.Id.change_pwd_relativelayout);
		pwdQuestionLayout = (RelativeLayout) findViewById(ResourceIds.Id.pwd_question_relativelayout);
		fakePwdLayout = (RelativeLayout) findViewById(ResourceIds.Id.fake_pwd_relativelayout);
		invadeLayout = (RelativeLayout) findViewById(ResourceIds.Id.invade_relativelayout);


		changePwdLayout.setOnClickListener(this);
		pwdQuestionLayout.setOnClickListener(this);
		fakePwdLayout.setOnClickListener(this);
		invadeLayout.setOnClickListener(this);

		rightImage.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		titleText.setText(ResourceIds.String.title_private_setting);
		leftButton.setImageResource(ResourceIds.Drawable2.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		highlightViews(headerLayout);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id.iv_left) {
			finish();
		} else if (id == ResourceIds.Id.change_pwd_relativelayout) {//修改密码
			intent = new Intent(SetPwdActivity.this, LockActivity.class);
			// Value 2 opens LockActivity in password-change mode, and only this field tells it
			// apart from the fake-password row.
			intent.putExtra("start_lock_type", 2);
			startActivity(intent);
		} else if (id == ResourceIds.Id.pwd_question_relativelayout) {//设置密码失败提示问题
			intent = new Intent(SetPwdActivity.this,
					SetQuestionActivity.class);
			// The question screen is opened with type 0 from this menu.
			intent.putExtra("open_question_type", 0);
			startActivity(intent);
		} else if (id == ResourceIds.Id.fake_pwd_relativelayout) {//设置假密码
			intent = new Intent(SetPwdActivity.this, LockActivity.class);
			// Value 1 makes the same LockActivity set the fake password instead.
			intent.putExtra("start_lock_type", 1);
			startActivity(intent);
		} else if (id == ResourceIds.Id.invade_relativelayout) {//入侵者照片
			intent = new Intent(SetPwdActivity.this, InvadeActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so the lock check happens on every return to this menu.
		startLockIfNeeded();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Undoes the register call made in onCreate.
		PrivacyEventBus.getInstance().unregister(this);
		super.onDestroy();
	}
}
