package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.model.PathInfo;
import com.torrorex.photo.privacylib.util.LocaleUtil;
import com.torrorex.photo.privacylib.util.LockTimePrefs;
import com.torrorex.photo.privacylib.util.PasswordPrefs;
import com.torrorex.photo.privacylib.util.ToastUtils;
import com.torrorex.photo.privacylib.view.CameraPreview;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Four-digit PIN screen. start_lock_type selects the mode (0 to 5), and stage tracks set (0),
 * confirm (1) or verify (2).
 */
public class LockActivity extends BaseActivity implements View.OnClickListener {

	public int lockType;
	/**
	 * 设置密码0/确认密码1/验证密码2
	 */
	public int stage;

	String input = "";
	private String firstInput = "";
	LinearLayout cameraContainer;
	private LinearLayout headerLayout;
	private ImageView backButton;
	private TextView titleView;
	private TextView rightText;
	private ImageView rightIcon;
	TextView numTitle;

	private List<View> dotViews;

	private View dot0;
	private View dot1;
	private View dot2;
	private View dot3;
	private Button btnNum0;
	private Button btnNum1;
	private Button btnNum2;
	private Button btnNum3;
	private Button btnNum4;
	private Button btnNum5;
	private Button btnNum6;
	private Button btnNum7;
	private Button btnNum8;
	private Button btnNum9;
	private Button btnForget;
	private Button btnDelete;

	PathInfo passwords;

	public static final long LOCK_TIMEOUT_MS = 30 * 1000;

	public static final int MAX_ATTEMPTS = 3;

	private long lockTimeoutMs = LOCK_TIMEOUT_MS;

	int failCount = 0;

	private static final int STATE_INITIAL = 0;
	private static final int STATE_CONFIRM = 1;
	private static final int STATE_CHANGED = 2;

	/**
	 * Starts one millisecond above the timeout. A failed-attempt lockout resets it to this same
	 * value before the countdown starts.
	 */
	public long remainingMs = LOCK_TIMEOUT_MS + 1;
	CountDownTimer countDownTimer = null;

	CameraPreview cameraPreview = null;

	private Runnable resetTask = new LockResetTask(this);
	private Runnable restartAfterSaveRunnable = new LockNavigateTask(this);

	Runnable countdownRunnable = new LockTimerTask(this);
	Runnable cameraRunnable = new LockCallbackTask(this);
	Camera.PictureCallback pictureCallback = new LockPictureCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.activity_lock);
		getWindow().setFormat(android.graphics.PixelFormat.TRANSLUCENT);

		headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
		backButton = (ImageView) findViewById(ResourceIds.Id.iv_left);
		rightIcon = (ImageView) findViewById(ResourceIds.Id.iv_right);
		rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
		titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
		cameraContainer = (LinearLayout) findViewById(ResourceIds.Id.camera_view);

		numTitle = (TextView) findViewById(ResourceIds.Id.tv_num_title);
		dot0 = (View) findViewById(ResourceIds.Id.view_num0);
		dot1 = (View) findViewById(ResourceIds.Id.view_num1);
		dot2 = (View) findViewById(ResourceIds.Id.view_num2);
		dot3 = (View) findViewById(ResourceIds.Id.view_num3);
		btnNum0 = (Button) findViewById(ResourceIds.Id.btn_num0);
		btnNum1 = (Button) findViewById(ResourceIds.Id.btn_num1);
		btnNum2 = (Button) findViewById(ResourceIds.Id.btn_num2);
		btnNum3 = (Button) findViewById(ResourceIds.Id.btn_num3);
		btnNum4 = (Button) findViewById(ResourceIds.Id.btn_num4);
		btnNum5 = (Button) findViewById(ResourceIds.Id.btn_num5);
		btnNum6 = (Button) findViewById(ResourceIds.Id.btn_num6);
		btnNum7 = (Button) findViewById(ResourceIds.Id.btn_num7);
		btnNum8 = (Button) findViewById(ResourceIds.Id.btn_num8);
		btnNum9 = (Button) findViewById(ResourceIds.Id.btn_num9);
		btnForget = (Button) findViewById(ResourceIds.Id.btn_num_forget);
		btnDelete = (Button) findViewById(ResourceIds.Id.btn_num_del);

		dotViews = new ArrayList<View>();
		dotViews.add(dot0);
		dotViews.add(dot1);
		dotViews.add(dot2);
		dotViews.add(dot3);

		// The digit appended is the button's text, so each of these labels must be exactly its
		// digit.
		btnNum1.setOnClickListener(new NumberKeyListener());
		btnNum2.setOnClickListener(new NumberKeyListener());
		btnNum3.setOnClickListener(new NumberKeyListener());
		btnNum4.setOnClickListener(new NumberKeyListener());
		btnNum5.setOnClickListener(new NumberKeyListener());
		btnNum6.setOnClickListener(new NumberKeyListener());
		btnNum7.setOnClickListener(new NumberKeyListener());
		btnNum8.setOnClickListener(new NumberKeyListener());
		btnNum9.setOnClickListener(new NumberKeyListener());
		btnNum0.setOnClickListener(new NumberKeyListener());
		btnForget.setOnClickListener(this);
		btnDelete.setOnClickListener(this);

		btnForget.setBackgroundResource(LocaleUtil.isChinese(context) ? ResourceIds.Drawable2.btn_lock_forget_cn_num_selector : ResourceIds.Drawable2.btn_lock_forget_en_num_selector);
		highlightViews(new View[] { headerLayout });
		backButton.setImageResource(ResourceIds.Drawable2.btn_back_selector);
		backButton.setOnClickListener(this);
		rightIcon.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		titleView.setText(ResourceIds.String.txt_hide);
		rightText.setText(ResourceIds.String.txt_pwd_reset);
		rightText.setOnClickListener(this);

		lockType = getIntent().getIntExtra("start_lock_type", 0);
		passwords = PasswordPrefs.load(context);

		// Forget is disabled when no thumbnail is stored, and in modes 1 and 2.
		if (passwords.thumbnail == null || passwords.thumbnail.isEmpty() || lockType == 1 || lockType == 2) {
			btnForget.setEnabled(false);
			btnForget.setPressed(false);
		}

		updateUiForMode();
	}

	/**
	 * Modes 0 and 4 verify when passwords.name is set and ask for a new PIN otherwise. Modes 1, 2
	 * and 5 always ask for a new PIN, and mode 3 always verifies. Any other type leaves stage at
	 * its default 0. The timeout check runs last, so reopening during a lockout resumes the
	 * countdown.
	 */
	private void updateUiForMode() {
		if (lockType == 0) {
			rightText.setVisibility(View.VISIBLE);
			
			if (passwords.name == null || passwords.name.isEmpty()) {
				numTitle.setText(ResourceIds.String.password_content_set_text);
				stage = STATE_INITIAL;
			} else {

				if (passwords.name != null && !passwords.name.isEmpty()) {
					numTitle.setText(ResourceIds.String.txt_pwd_num_edit);
					stage = STATE_CHANGED;
				}
			}

		} else if (lockType == 2) {
			titleView.setText(ResourceIds.String.set_pwd_change_pwd_text);
			numTitle.setText(ResourceIds.String.password_content_set_text);
			stage = STATE_INITIAL;
		} else if (lockType == 1) {
			titleView.setText(ResourceIds.String.set_pwd_fake_pwd_text);
			numTitle.setText(ResourceIds.String.set_pwd_fake_pwd_text);
			stage = STATE_INITIAL;
		} else if (lockType == 3) {
			numTitle.setText(ResourceIds.String.txt_pwd_num_edit);
			stage = STATE_CHANGED;
		} else if (lockType == 4) {
			if (passwords.name == null || passwords.name.isEmpty()) {
				titleView.setText(ResourceIds.String.title_private_setting);
				stage = STATE_INITIAL;
			} else {
				if (passwords.name != null && !passwords.name.isEmpty()) {
					titleView.setText(ResourceIds.String.title_private_setting);
					stage = STATE_CHANGED;
				}
			}
		} else if (lockType == 5) {
			titleView.setText(ResourceIds.String.txt_pwd_reset);
			numTitle.setText(ResourceIds.String.password_content_set_text);
			stage = STATE_INITIAL;
		}

		checkLockTimeout();
	}

	/**
	 * The lock time is stored as epoch milliseconds in a string. A missing or unparsable value is
	 * caught and ignored. Example: timeout 30000, lock set 12000 ms ago, countdown 18000. A delta
	 * of zero or less, or of at least the timeout, starts nothing.
	 */
	public void checkLockTimeout() {
		try {
			String lockTimeStr = LockTimePrefs.getLockTime(context);
			long lockTime = Long.valueOf(lockTimeStr);

			Date now = new Date();
			long currentTime = now.getTime();

			long delta = currentTime - lockTime;

			if (delta < lockTimeoutMs && delta > 0) {
				startLock(lockTimeoutMs - delta);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void startLock(long ms) {
		remainingMs = ms;
		// Runs the first countdown step at once on the calling thread.
		countdownRunnable.run();
	}

	/**
	 * Called once the fourth digit is entered. Each branch posts resetTask,
	 * restartAfterSaveRunnable or the countdown to move to the next entry.
	 */
	private void handleSubmit() {
		if (stage == STATE_INITIAL) {
			firstInput = input;
			stage = STATE_CONFIRM;
			numTitle.setText(getString(ResourceIds.String.password_content_reset_text));
			ToastUtils.show(this, ResourceIds.String.password_confirm_text);
			handler.postDelayed(resetTask, 500);
		} else if (stage == STATE_CONFIRM) {
			// A matching confirmation for any mode but 1 is saved, unless it equals
			// passwords.path. Mode 1 saves unless it equals passwords.name. A collision returns to
			// stage 0 with a message.
			if (input.equals(firstInput)) {

				if (lockType != 1) {
					if (!input.equals(passwords.path)) {
						PasswordPrefs.savePassword(context, input);
						// Reloads passwords so later checks compare against the values just saved.
						passwords = PasswordPrefs.load(context);
						handler.postDelayed(restartAfterSaveRunnable, 500);
					} else {
						stage = STATE_INITIAL;
						numTitle.setText(ResourceIds.String.password_same_fake_password_text);
						handler.postDelayed(resetTask, 500);
					}
				} else {

					if (!input.equals(passwords.name)) {
						PasswordPrefs.saveFakePassword(context, input);

						handler.postDelayed(restartAfterSaveRunnable, 500);
					} else {
						stage = STATE_INITIAL;
						numTitle.setText(context.getString(ResourceIds.String.password_same_password_text));
						handler.postDelayed(resetTask, 500);
					}
				}

			} else {
				stage = STATE_INITIAL;
				ToastUtils.show(context, ResourceIds.String.password_content_error_text);
				numTitle.setText(context.getString(ResourceIds.String.password_content_set_text));
				// A mismatched confirmation restarts entry after a shorter 100 ms delay.
				handler.postDelayed(resetTask, 100);
			}
		} else if (stage == STATE_CHANGED) {
			
			// Matching passwords.path opens PrivacyActivity, except in mode 2. Matching
			// passwords.name runs restartAfterSaveRunnable. Anything else counts as a failure.
			if (passwords.path != null && passwords.path.equals(input) && lockType != 2) {
				Intent it = new Intent(context, PrivacyActivity.class);
				it.putExtra("privacy_type", 1);
				startActivity(it);
				finish();
			} else if (passwords.name != null && input.equals(passwords.name)) {
				handler.postDelayed(restartAfterSaveRunnable, 500);
			} else {
				failCount++;

				// fc is 0 only when failCount has just reached MAX_ATTEMPTS, so this toast appears
				// on that attempt only.
				int fc = MAX_ATTEMPTS - failCount;
				if (fc >= 0) {
					if (fc == 0) {
						ToastUtils.show(context, ResourceIds.String.password_content_please_sure_text);
					}
				}

				// At MAX_ATTEMPTS failures the camera preview is shown and the current time is
				// stored. That stored time lets checkLockTimeout resume the lockout if the screen
				// is reopened. The countdown starts one second later.
				if (failCount >= MAX_ATTEMPTS) {

					remainingMs = LOCK_TIMEOUT_MS + 1;
					showCameraCapture();

					Date now = new Date();
					long currentTime = now.getTime();

					LockTimePrefs.setLockTime(context, String.valueOf(currentTime));

					handler.postDelayed(this.countdownRunnable, 1000);
				} else {
					handler.postDelayed(resetTask, 500);
					ToastUtils.show(context, ResourceIds.String.password_validate_error_text);
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == ResourceIds.Id.btn_num_forget) {
			Intent it = new Intent(context, SetQuestionActivity.class);
			it.putExtra("open_question_type", 1);
			startActivity(it);
		} else if (vid == ResourceIds.Id.btn_num_del) {
			// Removes the last digit. Does nothing when input is empty.
			if (input.length() > 0) {
				input = input.substring(0, input.length() - 1);
				updateDots();
			}
		} else if (vid == ResourceIds.Id.iv_left) {
			onBackPressed();
		} else if (vid == ResourceIds.Id.tv_right) {
			Intent it = new Intent(context, PwdResetActivity.class);
			startActivity(it);

			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// In mode 3, Back calls exitAll on the event bus instead of closing only this screen.
		if (lockType == 3) {
			PrivacyEventBus.getInstance().exitAll();
			finish();
		} else {
			super.onBackPressed();
		}
	}

	class NumberKeyListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Button b = (Button) v;
			String num = b.getText().toString();
			// Input is capped at four digits. The fourth digit submits immediately, and further
			// presses are ignored until input is cleared.
			if (input.length() < 4) {
				input += num;
				updateDots();
				if (input.length() == 4) {
					handleSubmit();
				}
			}
		}
	}

	final void updateDots() {
		// A dot at index i is lit while i is below the input length, so dotViews must stay in
		// on-screen order.
		for (int i = 0; i < dotViews.size(); i++) {
			if (i < input.length()) {
				dotViews.get(i).setBackgroundResource(ResourceIds.Mipmap.numenter);
			} else {
				dotViews.get(i).setBackgroundResource(ResourceIds.Mipmap.num);
			}
		}
	}

	void setInputEnabled(boolean enabled) {
		btnNum1.setEnabled(enabled);
		btnNum2.setEnabled(enabled);
		btnNum3.setEnabled(enabled);
		btnNum4.setEnabled(enabled);
		btnNum5.setEnabled(enabled);
		btnNum6.setEnabled(enabled);
		btnNum7.setEnabled(enabled);
		btnNum8.setEnabled(enabled);
		btnNum9.setEnabled(enabled);
		btnNum0.setEnabled(enabled);
		btnForget.setEnabled(enabled);
		btnDelete.setEnabled(enabled);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is consumed once and restarts entry at stage 0 (set) after 500 ms.
		if (AppFlags.resetPasswordPending) {
			AppFlags.resetPasswordPending = false;
			stage = 0;
			titleView.setText(ResourceIds.String.txt_pwd_reset);
			numTitle.setText(ResourceIds.String.password_content_set_text);
			handler.postDelayed(resetTask, 500);
		}
	}

	/**
	 * Replaces anything already in the container. cameraRunnable runs one second later. Exceptions
	 * are printed and swallowed, so the lockout continues without a preview.
	 */
	private void showCameraCapture() {
		try {
			cameraContainer.removeAllViews();
			cameraPreview = new CameraPreview(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			cameraContainer.addView(cameraPreview, params);
			handler.postDelayed(cameraRunnable, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
