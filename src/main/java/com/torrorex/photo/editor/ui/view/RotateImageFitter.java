/*
 * Fits the RotateImageView's bitmap to the view width and precomputes the values its rotation
 * uses. setBitmap posts it so that it runs once the view has a size. It writes the owner's fields
 * directly and then redraws the view.
 */
package com.torrorex.photo.editor.ui.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

class RotateImageFitter implements Runnable {

    final RotateImageView owner;

    RotateImageFitter(RotateImageView imageView) {
        owner = imageView;
    }

    @Override
    public void run() {
        owner.viewWidth = owner.getWidth();
        owner.viewHeight = owner.getHeight();
        owner.displayMatrix = new Matrix();
        // Scale makes the width fill the view; e.g. a 2000x1500 bitmap in a 1000 px wide view
        // gives scale 0.5 and 1000x750.
        float scale = (float) owner.viewWidth / (float) owner.bitmap.getWidth();
        owner.scaledWidth = (int) (owner.bitmap.getWidth() * scale);
        owner.scaledHeight = (int) (owner.bitmap.getHeight() * scale);
        Bitmap resizedBit = Bitmap.createScaledBitmap(owner.bitmap, owner.viewWidth, owner.scaledHeight, false);
        if (owner.bitmap != resizedBit && resizedBit != null) {
            if (owner.bitmap != null && !owner.bitmap.isRecycled()) {
                owner.bitmap.recycle();
                owner.bitmap = null;
            }
            owner.bitmap = resizedBit;
        }
        // Shorter images are centred vertically. RotateImageView adds this offsetY to every pivot
        // it uses.
        if (owner.viewHeight > owner.scaledHeight) {
            owner.offsetY = (owner.viewHeight - owner.scaledHeight) / 2;
            owner.displayMatrix.postTranslate(0, owner.offsetY);
        }
        owner.baseMatrix.set(owner.displayMatrix);
        owner.bitmapWidth = owner.bitmap.getWidth();
        owner.bitmapHeight = owner.bitmap.getHeight();
        // Half of the diagonal; e.g. half sides 400 and 300 give 500. acos(400/500) is then about
        // 36.87 degrees, and a landscape image ends with a limit of about 53.13.
        owner.diagonal = Math.sqrt(owner.bitmapWidth / 2 * (owner.bitmapWidth / 2) + owner.bitmapHeight / 2 * (owner.bitmapHeight / 2));
        double angle = owner.bitmapWidth / 2 / owner.diagonal;
        double ac = Math.acos(angle);
        if (owner.bitmapWidth > owner.bitmapHeight) {
            owner.landscape = true;
        }
        // Angle between the half-diagonal and the longer side, in degrees
        owner.rotationLimit = Math.toDegrees(ac);
        if (owner.landscape) {
            owner.rotationLimit = 90 - owner.rotationLimit;
        }
        owner.invalidate();
    }
}
