package com.torrorex.photo.editor.ui;

import android.widget.SeekBar;

/**
 * The free-angle bar: 45 is upright, each step either side turns the picture by one degree. Only
 * the user's own moves count as a change.
 */
class RotateSeekListener implements SeekBar.OnSeekBarChangeListener {

	final RotateActivity rotateActivity;

	RotateSeekListener(RotateActivity rotateActivity) {
		this.rotateActivity = rotateActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			rotateActivity.changed = true;
			rotateActivity.rotateAngle = progress - 45;
			rotateActivity.rotateImageView.rotate(rotateActivity.rotateAngle);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		seekBar.setTag(true);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		seekBar.setTag(false);
	}
}
