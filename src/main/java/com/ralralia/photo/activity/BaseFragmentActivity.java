/*
 * Base fragment activity whose onCreate stores itself as context, builds an ActivityHelper wired
 * to a FragmentMessageForwarder, and then calls initViews before initData, so subclasses can bind
 * their views first and use them while loading data.
 */
package com.ralralia.photo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.ralralia.photo.helper.ActivityHelper;

public abstract class BaseFragmentActivity extends FragmentActivity {

	protected Context context;
	protected ActivityHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		helper = new ActivityHelper(this,
				new FragmentMessageForwarder(this));
		initViews();
		initData();
	}

	protected abstract void initViews();

	protected abstract void initData();

	protected void handleMessage(Message msg) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
