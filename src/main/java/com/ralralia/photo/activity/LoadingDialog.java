package com.ralralia.photo.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ralralia.myphoto.R;

/**
 * A spinner with "Loading…" while the recommend pages load.
 */
class LoadingDialog extends Dialog {

    LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.journey_dialog_loading);
        ((TextView) findViewById(R.id.load_content_tv)).setText(R.string.txt_loading);
    }
}
