/*
 * Cancels the process dialog when its root view is tapped, but only if the dialog was built as
 * cancelable.
 */
package com.ralralia.photo.dialog;

import android.view.View;

class ProcessCancelListener implements View.OnClickListener 
{
	final ProcessDialog dialog;
	
	ProcessCancelListener(ProcessDialog dialog) 
    {
	    this.dialog = dialog;
    }

	@Override
	public void onClick(View v) 
	{
		if (dialog.cancelable)
		{
			dialog.cancel();
		}
	}
}
