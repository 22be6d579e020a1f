/*
 * Records the spinner position the user picks as selectedQuestion. SetQuestionActivity.onClick
 * uses that value to index questionItems when saving, and an empty selection keeps the last value.
 */
package com.torrorex.photo.privacylib.activity;

import android.view.View;
import android.widget.AdapterView;

class QuestionSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SetQuestionActivity activity;

    QuestionSpinnerListener(SetQuestionActivity setQuestionActivity) {

        this.activity = setQuestionActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {

        this.activity.selectedQuestion = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
