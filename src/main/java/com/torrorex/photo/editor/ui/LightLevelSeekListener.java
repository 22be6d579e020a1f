/*
 * Connects the light-level slider to the light screen. It stores each progress value as the thumb
 * moves and, once the thumb is released, flags the edit and refreshes the preview.
 */
package com.torrorex.photo.editor.ui;

import android.widget.SeekBar;

class LightLevelSeekListener implements SeekBar.OnSeekBarChangeListener {

	final LightActivity lightActivity;

	LightLevelSeekListener(LightActivity lightActivity) {
		this.lightActivity = lightActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		lightActivity.lightLevel = progress;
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
