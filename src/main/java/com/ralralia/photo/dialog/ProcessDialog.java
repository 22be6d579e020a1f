package com.ralralia.photo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralralia.myphoto.R;

/**
 * Shows an undimmed progress message that starts as loading text or a given string resource, and
 * that percent updates then replace. The setters do nothing unless the window is attached. Either
 * setter dismisses the dialog when the value is exactly 100, and the Callback2 runs once the views
 * exist.
 */
public class ProcessDialog extends BaseDialog {

	View rootView;

	TextView messageView;

	boolean cancelable;

	Callback2 progressCallback;

	int messageResId;

	public ProcessDialog(Context context, Callback2 progressCallback,
			boolean cancelable, int messageResId) {
		super(context, R.style.MyDialog);
		this.progressCallback = progressCallback;
		this.cancelable = cancelable;
		this.messageResId = messageResId;
	}

	public ProcessDialog(Context context, Callback2 progressCallback,
			boolean cancelable) {
		this(context, progressCallback, cancelable, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_process);
		rootView = findViewById(R.id.layout_root);
		messageView = (TextView) findViewById(R.id.tv_process);

		// A messageResId of 0 picks the default loading string.
		messageView.setText(messageResId == 0 ? R.string.txt_loading : messageResId);

		WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
		// Dim amount 0 together with the dim flag leaves the window behind fully visible.
		attrs.dimAmount = 0f;
		this.getWindow().setAttributes(attrs);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		if (progressCallback != null)
		{
			// Called at the end of view setup, once messageView exists.
			progressCallback.onReady();
		}

		rootView.setOnClickListener(new ProcessCancelListener(this));
	}

	public void setProgress(int value) {
		if (!attachedToWindow)
		{
			return;
		}
		String percentage = value + "%";
		messageView.setText(percentage);
		if (value == 100)
		{
			this.dismiss();
		}
	}

	public void setProgressText(String label, int value) {
		if (!attachedToWindow)
		{
			return;
		}
		// For example, label Copying with 40 shows Copying(40%).
		String text = label + "(" + value + "%)";
		messageView.setText(text);
		if (value == 100)
		{
			this.dismiss();
		}
	}

}
