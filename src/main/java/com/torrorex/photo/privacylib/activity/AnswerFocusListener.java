/*
 * Switches the question screen's window to soft-input mode 5 whenever the answer field this
 * listener is attached to gains focus; losing focus changes nothing.
 */
package com.torrorex.photo.privacylib.activity;

import android.view.View;

class AnswerFocusListener implements View.OnFocusChangeListener {
    final SetQuestionActivity activity;

    AnswerFocusListener(SetQuestionActivity setQuestionActivity) {

        this.activity = setQuestionActivity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {

        if (z) {
            this.activity.getWindow().setSoftInputMode(5);
        }
    }
}
