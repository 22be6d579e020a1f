/*
 * Skin-whitening screen: the native ImageProcess routine whitens the edit bitmap at a level chosen
 * on a slider, and OK saves the result. applyWhitening records the level, shows a progress dialog
 * and starts WhiteningThread off the UI thread, while applySkinFilter produces processedBitmap
 * from the untouched original. onCreate starts at level 5, and each released slider position that
 * differs from the current level starts another pass. Back asks for confirmation only after the
 * user has moved the slider.
 */
package com.torrorex.photo.editor.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.editor.ui.view.SeekBarHint;
import com.torrorex.photo.face.ImageProcess;

public class SkinActivity extends BaseActivity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	View rootView;
	View headerView;
	TextView titleView;

	ImageView photoView;

	View compareView;
	View cancelView;
	View okView;

	SeekBarHint whiteningBar;

	/**
	 * Never modified: every pass of applySkinFilter starts from its pixels, so levels do not
	 * accumulate.
	 */
	Bitmap originalBitmap;
	/**
	 * Latest whitened result; it is null until the first pass completes, and each pass recycles
	 * the old one when replacing it.
	 */
	Bitmap processedBitmap;

	/**
	 * Range last requested; whiteningValue is compared with the slider on release to skip
	 * redundant passes.
	 */
	private int whiteningStart, whiteningValue;

	Handler handler2 = new SkinHandler(this);

	/**
	 * Set only by user slider moves, so the automatic initial pass does not trigger exit
	 * confirmation.
	 */
	private boolean changed;

	ExitConfirmDialog exitDialog;

	boolean processing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The native library has to be loaded before any ImageProcess.skinimage call.
		ImageProcess.loadLibrary(this);

		originalBitmap = loadEditBitmap();
		// No editable bitmap means nothing to process, so the activity closes before inflating its
		// layout.
		if (null == originalBitmap) {
			finish();
			return;
		}

		setContentView(ResourceIds.Layout.edit_activity_skin);

		findViewById(ResourceIds.Id.iv_left).setVisibility(View.GONE);
		findViewById(ResourceIds.Id.iv_right).setVisibility(View.GONE);
		findViewById(ResourceIds.Id.tv_right).setVisibility(View.GONE);

		rootView = findViewById(ResourceIds.Id.layout_root);
		headerView = (View) findViewById(ResourceIds.Id.layout_header);

		titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
		titleView.setText(ResourceIds.String.edit_txt_bottom_beautiful);
		findViewById(ResourceIds.Id.iv_right).setVisibility(View.GONE);
		photoView = (ImageView) findViewById(ResourceIds.Id.photoView);
		whiteningBar = (SeekBarHint) findViewById(ResourceIds.Id.bar_whitening);
		compareView = findViewById(ResourceIds.Id.tv_compare);
		cancelView = findViewById(ResourceIds.Id.btn_cancel);
		okView = findViewById(ResourceIds.Id.btn_ok);

		whiteningBar.setTag(false);
		whiteningBar.setOnSeekBarChangeListener(this);

		compareView.setOnTouchListener(new WhiteningTouchListener(this));

		cancelView.setOnClickListener(this);
		okView.setOnClickListener(this);

		photoView.setImageBitmap(originalBitmap);

		// Starts an initial pass at level 5, which also moves the slider to 5.
		applyWhitening(0, 5);

		processing = false;

		titleView.setTextColor(getResources().getColor(ResourceIds.Color2.edit_color_title));
	}

	private void applyWhitening(int startFrom, int to) {
		whiteningStart = startFrom;
		whiteningValue = to;
		whiteningBar.setProgress(whiteningValue);

		// Avoids showing a dialog for an activity that is being closed.
		if (!isFinishing())
			progressDialog.show(getString(ResourceIds.String.edit_txt_beautiful));

		// Only the target level reaches the thread; startFrom is kept in whiteningStart.
		WhiteningThread thread = new WhiteningThread(this, to);
		thread.start();
	}

	final void applySkinFilter(int startFrom, int to) {
		if (null != originalBitmap) {
			int width = originalBitmap.getWidth();
			int height = originalBitmap.getHeight();
			// One ARGB int per pixel: a 1000 x 1000 photo needs 1,000,000 ints, about 4 MB, on
			// each pass.
			int[] pix = new int[width * height];
			originalBitmap.getPixels(pix, 0, width, 0, 0, width, height);
			// The native routine writes its result back into pix, which then becomes a new
			// ARGB_8888 bitmap.
			ImageProcess.skinimage(pix, width, height, 1, startFrom, to);
			Bitmap bitmap = Bitmap.createBitmap(pix, width, height,
					Bitmap.Config.ARGB_8888);

			if (null != bitmap) {
				// The previous result is recycled before being replaced, so only one processed
				// copy stays in memory.
				if (null != processedBitmap && !processedBitmap.isRecycled()) {
					processedBitmap.recycle();
					processedBitmap = null;
				}
				processedBitmap = bitmap;
			}
		}
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Programmatic setProgress calls report fromUser as false and leave changed untouched.
		if (fromUser) {
			changed = true;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The tag is true while the thumb is held and false otherwise.
		seekBar.setTag(true);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		seekBar.setTag(false);

		int percent = whiteningBar.getProgress();
		// A new pass starts only when the released value differs from the current level; for
		// example, releasing at 5 after the initial pass does nothing.
		if (!(Boolean) whiteningBar.getTag() && whiteningValue != percent)
			applyWhitening(0, percent);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == ResourceIds.Id.btn_cancel) {
			onBackPressed();
		} else if (id == ResourceIds.Id.btn_ok) {
			getEditImagePath();
		}
	}

	private void getEditImagePath() {
		// Before the first pass has produced a result there is nothing to save, so OK does
		// nothing.
		if (null == processedBitmap)
			return;

		saveBitmap(processedBitmap);
	}

	@Override
	public void onBackPressed() {
		// Confirmation appears only after a user slider move, and the dialog's dismissal is handed
		// to SkinExitListener.
		if (changed) {
			exitDialog = new ExitConfirmDialog(context);
			exitDialog.show();

			exitDialog.setOnDismissListener(new SkinExitListener(this));
		} else {
			super.onBackPressed();
		}
	}
}
