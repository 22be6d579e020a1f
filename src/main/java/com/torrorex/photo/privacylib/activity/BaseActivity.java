package com.torrorex.photo.privacylib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.util.UriPrefs;

import java.lang.ref.WeakReference;

public class BaseActivity extends Activity {

	protected Handler handler = new WeakActivityHandler(this);
	
	protected Context context;

	/**
	 * Called for each message the activity's handler receives.
	 */
	protected void onMessage(Message msg) {
		// Override me
	}

	/**
	 * {@link android.os.Handler} that forwards its messages to {@link #onMessage(Message)}.
	 */
	private class WeakActivityHandler extends Handler {

		private final WeakReference<BaseActivity> activityRef;

		private WeakActivityHandler(BaseActivity ca) {
			this.activityRef = new WeakReference<BaseActivity>(ca);
		}

		@Override
		public void handleMessage(Message msg) {
			BaseActivity.this.onMessage(msg);
		}
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	public void highlightViews(View... views) {
		if (views != null) {
			for (View v : views) {
				v.setBackgroundResource(ResourceIds.Drawable2.bar);
			}
		}
	}

	/**
	 * Clears the flag before launching, so one pending request opens the lock screen only once.
	 * LockActivity treats type 3 as verify-only, and Back there exits everything.
	 */
	protected void startLockIfNeeded() {
		if (AppFlags.lockPending) {
			AppFlags.lockPending = false;
			Intent it = new Intent(context, LockActivity.class);  
			it.putExtra("start_lock_type", 3);

			startActivity(it);  
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result of request code 42. The returned URI is stored first, then its grant is made
		// persistent so it stays usable after a restart.
		if (resultCode == Activity.RESULT_OK && requestCode == 42) {
			Uri externalUri = data.getData();

			UriPrefs.putUri(context, ResourceIds.String.key_internal_uri_extsdcard_input, externalUri);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Only the read and write grant bits from the result may be persisted. Passing any
				// other flag is rejected.
				final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				getContentResolver().takePersistableUriPermission(externalUri, takeFlags);

			}
		}
	}
}
