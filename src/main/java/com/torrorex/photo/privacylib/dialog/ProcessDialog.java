/*
 * Progress dialog that shows a label, then a percentage, and closes itself at 100. DialogManager
 * creates it, forwards updates through setProgress or setProgressText, and clears its reference in
 * the dismiss listener. onCreate also calls the optional FinishCallback and makes a tap on the
 * root view cancel the dialog when that is allowed.
 */
package com.torrorex.photo.privacylib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrorex.photo.privacylib.ResourceIds;

public class ProcessDialog extends BaseDialog {

    BaseDialog.FinishCallback callback;
    /**
     * Read by CancelClickListener. It is not passed to setCancelable here, so it governs only the
     * root-view tap.
     */
    boolean cancelable;
    int messageRes;
    View rootView;
    TextView percentView;

    public ProcessDialog(Context context, BaseDialog.FinishCallback callback, boolean cancelable, int messageRes) {

        super(context, ResourceIds.Style.MyDialog);
        this.callback = callback;
        this.cancelable = cancelable;
        this.messageRes = messageRes;
    }

    public ProcessDialog(Context context, BaseDialog.FinishCallback callback, boolean cancelable) {

        this(context, callback, cancelable, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.dialog_process);
        rootView = findViewById(ResourceIds.Id.layout_root);
        percentView = (TextView) findViewById(ResourceIds.Id.tv_process);
        // A messageRes of 0 falls back to txt_loading. The int overload of setText treats the
        // value as a string resource id.
        percentView.setText(messageRes == 0 ? ResourceIds.String.txt_loading : messageRes);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.dimAmount = 0.0f;
        getWindow().setAttributes(attr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (callback != null) {

            // Runs during onCreate, that is on first show, before the tap handler is attached.
            callback.onFinish();
        }

        rootView.setOnClickListener(new CancelClickListener(this));
    }

    public void setProgress(int progress) {

        // Updates arriving before the window attaches or after it detaches are dropped.
        if (attached) {
            percentView.setText(progress + "%");
            // Only exactly 100 closes the dialog; 42 shows "42%", and values above 100 leave it
            // open.
            if (progress == 100) {

                dismiss();
            }
        }
    }

    public void setProgressText(String name, int progress) {

        if (attached) {

            // For example, name "a.jpg" with 42 shows "a.jpg(42%)".
            percentView.setText(name + "(" + progress + "%)");
            if (progress == 100) {

                dismiss();
            }
        }
    }
}
