/*
 * Click handler that closes the FeedbackActivity it was built with by calling finish, whichever
 * view was clicked.
 */
package com.ralralia.photo.activity;

import android.view.View;

/*************************************************************/
/* CLASS CloseClickListener */
/*************************************************************/
class CloseClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    CloseClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
