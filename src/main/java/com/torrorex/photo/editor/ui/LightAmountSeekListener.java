/*
 * Feeds the light screen's amount slider into the activity. Every progress tick only stores the
 * value, while releasing the thumb marks the image as changed and asks for a new preview.
 */
package com.torrorex.photo.editor.ui;

import android.widget.SeekBar;

class LightAmountSeekListener implements SeekBar.OnSeekBarChangeListener {

	final LightActivity lightActivity;

	LightAmountSeekListener(LightActivity lightActivity) {
		this.lightActivity = lightActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		lightActivity.amount = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		lightActivity.changed = true;
		lightActivity.refreshPreview();
	}

}
