/*
 * Progress dialog built on BaseDialog that shows the loading layout and an optional message line;
 * an empty or missing message hides that line entirely.
 */
package com.torrorex.photo.albumjourney.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrorex.photo.albumjourney.R;

public class LoadingDialog extends BaseDialog {

    private TextView messageView;
    private String message;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.JourneyMyDialog);
    }

    /**
     * Only this constructor sets a message; the others leave it null, which hides the text view.
     */
    public LoadingDialog(Context context,String message) {
        super(context, R.style.JourneyMyDialog);
        this.message = message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.journey_dialog_loading);
        messageView = (TextView) findViewById(R.id.load_content_tv);
        if(!TextUtils.isEmpty(message)){
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }else{
            messageView.setVisibility(View.GONE);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // FLAG_DIM_BEHIND is added but with dimAmount 0, so the content behind the dialog is not
        // darkened.
        params.dimAmount = 0.0f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
