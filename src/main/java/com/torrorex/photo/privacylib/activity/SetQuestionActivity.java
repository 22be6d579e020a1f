/*
 * Sets or checks the password-recovery question and answer, in a mode taken from the
 * open_question_type extra. Any mode but 1 saves the question text and the typed answer through
 * PasswordPrefs; mode 0 prefills the saved answer, and mode 2 then opens PrivacyActivity. Mode 1
 * locks the spinner and compares the typed answer with the saved one. The saved question is read
 * from PathInfo.thumbnail and the answer from PathInfo.folder. The activity registers with
 * PrivacyEventBus in onCreate and unregisters in onDestroy.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.model.PathInfo;
import com.torrorex.photo.privacylib.util.PasswordPrefs;
import com.torrorex.photo.privacylib.util.ToastUtils;

public class SetQuestionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mode 0 is the default when the extra is absent; onCreate and onClick branch only on 0, 1 and
     * 2.
     */
    private int openType = 0;
    LinearLayout headerLayout;
    ImageView leftIcon;
    TextView titleView;
    ImageView rightIcon;
    TextView rightText;
    Spinner questionSpinner;
    EditText answerEdit;
    Button submitButton;
    private ArrayAdapter<String> questionAdapter;
    private String[] questionItems;
    private PathInfo passwordInfo;
    /**
     * Spinner position, used as an index into questionItems. It stays 0, the first question,
     * unless the saved text matches an entry or the user picks one.
     */
    int selectedQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyEventBus.getInstance().register(this);
        setContentView(ResourceIds.Layout.activity_set_question);
        openType = getIntent().getIntExtra("open_question_type", 0);
        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
        leftIcon = (ImageView) findViewById(ResourceIds.Id.iv_left);
        titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
        rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
        rightIcon = (ImageView) findViewById(ResourceIds.Id.iv_right);
        questionSpinner = (Spinner) findViewById(ResourceIds.Id.activity_set_question_quesiton_spinner);
        answerEdit = (EditText) findViewById(ResourceIds.Id.activity_set_question_answer_edittext);
        submitButton = (Button) findViewById(ResourceIds.Id.activity_set_question_submit_button);
        leftIcon.setImageResource(ResourceIds.Drawable2.btn_back_selector);
        leftIcon.setOnClickListener(this);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        titleView.setText(ResourceIds.String.set_question_title_text);
        passwordInfo = PasswordPrefs.load(context);
        // Spinner positions match this array's indexes, so selectedQuestion indexes it directly.
        // The question is saved as text, and loading matches it back by string.
        questionItems = new String[]{
                getString(ResourceIds.String.set_pwd_question3_text),
                getString(ResourceIds.String.set_pwd_question1_text),
                getString(ResourceIds.String.set_pwd_question2_text),
                getString(ResourceIds.String.set_pwd_question0_text),
                getString(ResourceIds.String.set_pwd_question4_text),
        };
        questionAdapter = new ArrayAdapter<String>(this,
                ResourceIds.Layout.spinner_checked_text,
                questionItems);
        questionSpinner.setAdapter(questionAdapter);
        // 已经存在的密保
        if (passwordInfo.thumbnail != null && passwordInfo.thumbnail.length() > 0) {
            // No break, so the last matching entry wins; with no match, selectedQuestion stays 0.
            for (int i = 0; i < questionItems.length; i++) {
                if (questionItems[i].equals(passwordInfo.thumbnail)) {
                    selectedQuestion = i;
                }
            }
            questionSpinner.setSelection(selectedQuestion);
        }
        questionSpinner.setOnItemSelectedListener(new QuestionSpinnerListener(this));
        // Mode 1 only checks the answer, so the question is fixed to the saved one.
        if (openType == 1) {
            titleView.setText(getText(ResourceIds.String.validate_question_title_text));
            questionSpinner.setEnabled(false);
        }
        // Only mode 0 prefills the field, so verification in mode 1 needs the answer typed in.
        if (passwordInfo.folder != null && openType == 0) {
            answerEdit.setText(passwordInfo.folder);
        }
        answerEdit.setOnFocusChangeListener(new AnswerFocusListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.iv_left) {
            finish();
        } else if (id == ResourceIds.Id.activity_set_question_submit_button) {
            // An empty answer is rejected in every mode before anything is checked or saved.
            if (answerEdit.getText() != null && !answerEdit.getText().toString().equals("")) {
                if (openType == 1) {
                    // Exact, case-sensitive match against the saved answer; a null saved answer
                    // never matches a non-empty input.
                    if (answerEdit.getText().toString().equals(passwordInfo.folder)) {
                        // 仅回答问题的password status 设为true
                        AppFlags.resetPasswordPending = true;
                        finish();
                    } else {
                        ToastUtils.show(SetQuestionActivity.this, ResourceIds.String.validate_question_answer_error_text);
                    }
                } else {
                    // Stores the question text, not its index, which is what onCreate compares
                    // against.
                    PasswordPrefs.saveQuestion(context,
                            questionItems[selectedQuestion]);
                    PasswordPrefs.saveAnswer(context,
                            answerEdit.getText().toString());
                    // Each path here ends in finish, so the screen closes after saving; mode 2
                    // opens PrivacyActivity first.
                    if (openType == 0) {
                        finish();
                    } else if (openType == 2) {
                        startActivity(new Intent(context, PrivacyActivity.class));
                    }
                    finish();
                }
            } else {
                ToastUtils.show(SetQuestionActivity.this, ResourceIds.String.set_question_no_answer_text);
            }

        }
    }

    @Override
    protected void onResume() {
        // The lock check runs before super.onResume, each time the screen comes back to the
        // foreground.
        startLockIfNeeded();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus keeps no reference to this activity
        // after it is destroyed.
        PrivacyEventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
