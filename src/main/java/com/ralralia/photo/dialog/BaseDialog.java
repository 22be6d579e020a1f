/*
 * Gives dialogs a flag that records whether their window is attached. onAttachedToWindow sets
 * attachedToWindow and onDetachedFromWindow clears it, and both dismissIfAttached and the
 * ProcessDialog progress setters read it before touching the dialog.
 */
package com.ralralia.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

	/**
	 * ProcessDialog calls onReady at the end of its onCreate, once its views exist.
	 */
	public interface Callback2 {
		void onReady();
	}

	protected Context context;
	protected boolean attachedToWindow = false;

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.attachedToWindow = true;
	}

	@Override
	public void onDetachedFromWindow() {
		this.attachedToWindow = false;
		super.onDetachedFromWindow();
	}

	protected void dismissIfAttached() {
		// Both checks must pass, so a detached or already hidden dialog is left alone and a second
		// call does nothing.
		if (attachedToWindow && this.isShowing()) {
			this.dismiss();
		}

	}

	public void applyTranslucentWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(params);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// Translucent navigation exists only from KitKat on, so older versions get just the
		// fullscreen and no-limits flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

}
