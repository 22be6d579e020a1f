/*
 * Non-interactive wait dialog that shows an optional message over the dialog_loading layout.
 * DialogManager creates it with the MyDialog style and decides when it appears and closes.
 */
package com.torrorex.photo.privacylib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.util.StringUtils;

/**
 * 加载提示框
 */
public class LoadingDialog extends BaseDialog {

    private TextView messageView;
    private String message;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        super(context, ResourceIds.Style.MyDialog);
    }

    public LoadingDialog(Context context, String message) {
        super(context, ResourceIds.Style.MyDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.dialog_loading);
        messageView = (TextView) findViewById(ResourceIds.Id.load_content_tv);
        // A message that StringUtils.isEmpty reports as empty keeps the layout's own text.
        if (!StringUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // A dim amount of 0 with FLAG_DIM_BEHIND set turns dimming on at zero strength, so the
        // screen behind stays undimmed.
        attr.dimAmount = 0.0f;
        getWindow().setAttributes(attr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
