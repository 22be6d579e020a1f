/*
 * Shows a bitmap under a transform matrix that can be tilted by any angle, flipped, or turned a
 * quarter, and renders the final result. RotateImageFitter fills the size fields and baseMatrix
 * once the view is laid out. rotate builds each tilt from baseMatrix without storing it, so
 * successive calls replace each other. flip and rotateQuarter write their result back into
 * baseMatrix, so they accumulate. getBimap applies displayMatrix to the bitmap and crops the
 * centre to the tracked scaled size.
 */
package com.torrorex.photo.editor.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

    /**
     * displayMatrix is what onDraw uses, baseMatrix is the committed state every operation starts
     * from, and tempMatrix is scratch.
     */
    Matrix displayMatrix = new Matrix();
    Matrix tempMatrix = new Matrix();
    Matrix baseMatrix = new Matrix();

    Bitmap bitmap;
    int bitmapHeight;
    int bitmapWidth;
    int viewHeight;
    int viewWidth;
    int scaledWidth;
    int scaledHeight;
    float offsetY;
    boolean landscape;
    double diagonal = 0d;
    private int orientation;
    private boolean swapped;
    /**
     * Type codes compared in flip and rotateQuarter. Any other value means a horizontal flip or a
     * 270 degree turn.
     */
    int flipVerticalType = 1;
    int rotate90Type = 2;

    double rotationLimit;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setBitmap(Bitmap bit) {
        bitmap = bit;
        post(new RotateImageFitter(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (displayMatrix != null) {
            canvas.save();
            canvas.drawBitmap(bitmap, displayMatrix, null);
            canvas.restore();
        }
    }

    public void rotate(int angle) {
        if (displayMatrix != null) {
            // Example for an 800x600 landscape bitmap with limit 53.13: angle 0 gives cos 0.6, and
            // 500*0.6/300 = 1. Angle 10 or -10 gives cos(43.13°), about 0.73, and scale about
            // 1.22, so the image grows as the tilt grows in either direction.
            double radians = Math.toRadians(angle < 0 ? rotationLimit + angle : rotationLimit - angle);
            float scale = (float) (diagonal * Math.cos(radians)) / (landscape ? bitmapHeight / 2 : bitmapWidth / 2);
            tempMatrix.set(baseMatrix);
            tempMatrix.postRotate(angle, bitmapWidth / 2, bitmapHeight / 2 + offsetY);
            tempMatrix.postScale(scale, scale, bitmapWidth / 2, bitmapHeight / 2 + offsetY);
            displayMatrix.set(tempMatrix);
            invalidate();
        }
    }

    public void flip(int type) {
        if (displayMatrix != null) {
            tempMatrix.set(baseMatrix);
            if (type == flipVerticalType) {
                tempMatrix.postScale(1, -1, bitmapWidth / 2, bitmapHeight / 2 + offsetY);
            } else {
                tempMatrix.postScale(-1, 1, bitmapWidth / 2, bitmapHeight / 2 + offsetY);
            }
            displayMatrix.set(tempMatrix);
            baseMatrix.set(displayMatrix);
            invalidate();
        }
    }

    public void rotateQuarter(int type) {
        if (displayMatrix != null) {
            if (type == rotate90Type) {
                orientation = 90;
            } else {
                orientation = 270;
            }
            // Each quarter turn swaps which side is long. Example from 1080x810: the first call
            // scales by 1080/810 ≈ 1.33, giving 1440x1080. The next scales by 1080/1440 = 0.75,
            // back to 1080x810.
            swapped = !swapped;

            float displayScale;
            if (swapped) {
                displayScale = (float) scaledWidth / (float) scaledHeight;
            } else {
                displayScale = (float) scaledHeight / (float) scaledWidth;
            }

            scaledWidth = (int) (displayScale * scaledWidth);
            scaledHeight = (int) (displayScale * scaledHeight);
            tempMatrix.set(baseMatrix);
            tempMatrix.postRotate(orientation, bitmapWidth / 2, bitmapHeight / 2 + offsetY);
            tempMatrix.postScale(displayScale, displayScale, bitmapWidth / 2, bitmapHeight / 2 + offsetY);
            displayMatrix.set(tempMatrix);
            baseMatrix.set(displayMatrix);
            invalidate();
        }
    }

    public Bitmap getBimap() {
        Bitmap resultBitmap;
        if (displayMatrix == null) {
            resultBitmap = bitmap;
        } else {
            Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
                    bitmapHeight, displayMatrix, false);
            // If the transformed bitmap's orientation matches the tracked size, a scaledWidth x
            // scaledHeight area is cut from its centre; otherwise the two are swapped.
            if ((scaledWidth > scaledHeight && tempBitmap.getWidth() > tempBitmap.getHeight())
                    || (scaledWidth < scaledHeight && tempBitmap.getWidth() < tempBitmap.getHeight())) {
                resultBitmap = Bitmap.createBitmap(tempBitmap, (tempBitmap.getWidth() - scaledWidth) / 2, (tempBitmap.getHeight() - scaledHeight) / 2, scaledWidth, scaledHeight);
            } else {
                resultBitmap = Bitmap.createBitmap(tempBitmap, (tempBitmap.getWidth() - scaledHeight) / 2, (tempBitmap.getHeight() - scaledWidth) / 2, scaledHeight, scaledWidth);
            }
            // The full-size intermediate is recycled unless createBitmap returned it as the
            // result.
            if (tempBitmap != null && tempBitmap != resultBitmap) {
                tempBitmap.recycle();
            }
        }
        return resultBitmap;
    }
}
