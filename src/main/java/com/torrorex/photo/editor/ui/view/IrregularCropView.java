/*
 * Composes an image view, a drawing mask and a preview image from one inflated layout and forwards
 * calls between them. setup must run first: it gives the bitmap and outside colour to the image
 * view and the same EditCallback to both children. The region drawn on the mask is then handed to
 * the image view, either to build a preview mask or to save the crop, and both results arrive
 * through that callback.
 */
package com.torrorex.photo.editor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.callback.EditCallback;

public class IrregularCropView extends RelativeLayout {

    private CropImageView cropImage;

    private CropMaskView maskView;

    private ImageView previewView;

    public IrregularCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout.edit_public_irregular_crop, this);
        cropImage = (CropImageView) findViewById(ResourceIds.Id.iv_crop);
        maskView = (CropMaskView) findViewById(ResourceIds.Id.iv_mask);
        previewView = (ImageView) findViewById(ResourceIds.Id.iv_preview);
    }

    public void setup(Bitmap bitmap, EditCallback saveCallback, int borderWidth,
            int borderColor, int outsideColor, boolean dash) {
        cropImage.setImageBitmap(bitmap);
        cropImage.setOnSaveCompleteListener(saveCallback);
        cropImage.setOutSide(outsideColor);
        maskView.setup(borderWidth, borderColor, dash, saveCallback);
    }

    public void cropRegion() {
        // Passes the mask's live region, so a later reset empties what the crop image holds.
        cropImage.applyCropRegion(maskView.getRegion());
    }

    public Region getRegion() {
        return maskView.getRegion();
    }

    public void saveCrop() {
        // Saving runs asynchronously; the file path, or null, arrives through the callback's
        // onSaved.
        cropImage.saveCropped(maskView.getRegion());
    }

    public void reset() {
        // The outline is cleared on the mask's next draw; any preview shown by showCropped is
        // hidden at once.
        maskView.clearPath();
        previewView.setVisibility(GONE);
    }

    public void showCropped(Bitmap result) {
        previewView.setImageBitmap(result);
        previewView.setVisibility(VISIBLE);
    }

}
