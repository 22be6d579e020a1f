package com.torrorex.photo.editor.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torrorex.photo.editor.R;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.editor.ui.mosaic.MosaicView;

/**
 * Mosaic screen: the finger paints a pixelated mosaic over the picture, OK saves it.
 */
public class MosaicActivity extends BaseActivity implements View.OnClickListener {

    ViewGroup mosaicContainer;
    MosaicView mosaicView;
    boolean mosaicAttached;
    ExitConfirmDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = openEditScreen(R.layout.edit_activity_mosaic, R.string.edit_txt_mosaic);
        if (null == bitmap) {
            return;
        }
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        mosaicContainer = (ViewGroup) findViewById(R.id.imageContent);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        new MosaicLoadThread(this, bitmap).start();
    }

    final void saveMosaic() {
        if (mosaicAttached) {
            saveBitmap(mosaicView.getMosaicBitmap());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_ok) {
            saveMosaic();
        }
    }

    @Override
    public void onBackPressed() {
        if (mosaicAttached && mosaicView.changed) {
            exitDialog = ExitConfirmDialog.ask(context, new MosaicExitListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
