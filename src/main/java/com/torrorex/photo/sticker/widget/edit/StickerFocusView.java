/*
 * Shows one sticker image with a border plus close, scale and mirror buttons. It is sized and
 * placed entirely by the LayoutParams given to setSticker. Each load starts with the controls
 * hidden and the view active, so the owner shows the controls afterwards. Close only hides the
 * view and marks it inactive, which the owner checks through isActive. Mirror flips the held
 * bitmap and toggles the flag the owner reads back. Move and scale touch handling are supplied
 * from outside.
 */
package com.torrorex.photo.sticker.widget.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.sticker.bitmap.BitmapHelper;

public class StickerFocusView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private View rootView;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Set by hide and cleared by refresh; isActive returns its opposite.
     */
    private boolean hidden;

    // views
    private ImageView convertButton;
    private ImageView previewView;
    private ImageView borderView;
    private ImageView closeButton;
    private ImageView scaleButton;

    private Bitmap bitmap;
    private boolean controlsShown;
    private boolean mirrored = false;
    /**
     * A zero-saturation colour matrix, giving greyscale; built once in bindViews and reused.
     */
    private ColorMatrixColorFilter greyFilter;
    private boolean grey;

    public StickerFocusView(Context context) {
        super(context);

        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R2.Layout.sticker_layout_focus,
                this);
        bindViews();
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    /**
     * Acts only on a change: it re-sets the current bitmap and applies or removes the greyscale
     * filter.
     */
    public void setGrey(boolean grey) {
        if (this.grey != grey) {
            this.grey = grey;
            previewView.setImageBitmap(bitmap);
            previewView.setColorFilter(this.grey ? greyFilter : null);
        }
    }

    private void bindViews() {
        previewView = (ImageView) rootView
                .findViewById(R2.Id.iv_pao);
        closeButton = (ImageView) rootView
                .findViewById(R2.Id.iv_close);
        borderView = (ImageView) rootView
                .findViewById(R2.Id.iv_border);
        scaleButton = (ImageView) rootView
                .findViewById(R2.Id.iv_scale);
        convertButton = (ImageView) rootView
                .findViewById(R2.Id.iv_convert);

        closeButton.setOnClickListener(this);
        convertButton.setOnClickListener(this);

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        greyFilter = new ColorMatrixColorFilter(matrix);
    }

    public void refresh() {
        show();
        hidden = false;
    }

    /**
     * The params object is also installed as this view's layout params, so the owner's later edits
     * to it take effect on requestLayout. A mirrored sticker is flipped here so the preview
     * matches its saved orientation.
     */
    public void setSticker(Bitmap bitmap, RelativeLayout.LayoutParams params, boolean mirrored) {
        this.layoutParams = params;
        this.mirrored = mirrored;
        if (mirrored) {
            this.bitmap = BitmapHelper.flipBitmap(bitmap, false);
        } else {
            this.bitmap = bitmap;
        }
        refresh();
    }

    public void setMoveListener(View.OnTouchListener onTouchListener) {
        previewView.setOnTouchListener(onTouchListener);
    }

    public void setScaleListener(View.OnTouchListener onTouchListener) {
        scaleButton.setOnTouchListener(onTouchListener);
    }

    public void close() {
        hide();
    }

    public void showControls() {
        controlsShown = true;
        closeButton.setVisibility(VISIBLE);
        scaleButton.setVisibility(VISIBLE);
        borderView.setVisibility(VISIBLE);
        convertButton.setVisibility(VISIBLE);
    }

    public void hideControls() {
        controlsShown = false;
        closeButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        borderView.setVisibility(INVISIBLE);
        convertButton.setVisibility(INVISIBLE);
    }

    public boolean isControlsShown() {
        return controlsShown;
    }

    /**
     * Resets the controls to hidden on every load, so showControls must follow setSticker for them
     * to appear.
     */
    private void show() {
        hideControls();

        setVisibility(View.VISIBLE);
        setLayoutParams(layoutParams);
        previewView.setImageBitmap(bitmap);
    }

    private void hide() {
        setVisibility(View.INVISIBLE);
        hidden = true;
    }

    /**
     * Flips the shown bitmap again, so two presses restore the original. The grey filter is
     * re-applied to the new image.
     */
    private void toggleMirror() {
        bitmap = BitmapHelper.flipBitmap(bitmap, false);
        mirrored = !mirrored;
        previewView.setImageBitmap(bitmap);
        previewView.setColorFilter(grey ? greyFilter : null);
    }

    public boolean isActive() {
        return !hidden;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the close and mirror buttons register this listener.
        if (v.getId() == R2.Id.iv_close) {
            close();
        } else if (v.getId() == R2.Id.iv_convert) {
            toggleMirror();
        }
    }
}
