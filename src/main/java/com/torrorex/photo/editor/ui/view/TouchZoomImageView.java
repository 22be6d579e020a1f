/*
 * Full-screen image view that the user drags with one finger and scales with two, then exports as
 * a screen-sized bitmap. The constructor scales the bitmap to the display width. Each gesture
 * copies currentMatrix into savedMatrix when it begins. Every move rebuilds tempMatrix from that
 * snapshot, and isOutOfBounds decides whether it replaces currentMatrix, so a rejected move leaves
 * the last accepted transform on screen. getResultBitmap draws the bitmap with currentMatrix onto
 * a canvas the size of the display.
 */
package com.torrorex.photo.editor.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torrorex.photo.editor.util.ImageUtils;

public class TouchZoomImageView extends ImageView {

    private final static int MODE_NONE = 0x00;
    private final static int MODE_DRAG = 0x01;
    private final static int MODE_ZOOM = 0x02;

    int viewWidth;
    int viewHeight;

    float downX = 0;
    float downY = 0;

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();

    float startDistance = 1f;
    float startAngle = 0f;


    Matrix currentMatrix = new Matrix();
    Matrix tempMatrix = new Matrix();

    Matrix savedMatrix = new Matrix();

    Bitmap bitmap;

    int mode = MODE_NONE;

    /**
     * Result of the latest bounds check; true only means the last move was not applied.
     */
    boolean outOfBounds = false;

    public TouchZoomImageView(Activity context, Bitmap load) {
        super(context);

        bitmap = load;
        // A null bitmap, including one passed on by the path constructor, aborts construction.
        if (bitmap == null) {
            throw new RuntimeException("load path fail!");
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The screen size, not the view size, is used for scaling, bounds checks and the exported
        // bitmap.
        viewWidth = wm.getDefaultDisplay().getWidth();
        viewHeight = wm.getDefaultDisplay().getHeight();

        currentMatrix = new Matrix();
        float scale = (float) viewWidth / (float) bitmap.getWidth();
        // Keeps the aspect ratio, with filtering: a 2000x1500 image on a 1080 px wide display
        // becomes 1080x810. The original is recycled once it is replaced.
        Bitmap resizedBit = Bitmap.createScaledBitmap(bitmap, viewWidth, (int) (scale * bitmap.getHeight()), true);
        if(bitmap!=resizedBit && resizedBit!=null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            bitmap = resizedBit;
        }
    }

    public TouchZoomImageView(Activity context, String path) {
        this(context, ImageUtils.loadBitmap(path));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.drawBitmap(bitmap, currentMatrix, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ACTION_MASK strips the pointer index, so second-finger events match ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(currentMatrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = MODE_ZOOM;
                // The distance and midpoint at the moment the second finger lands are the
                // reference for the whole pinch.
                startDistance = spacing(event);
                startAngle = computeAngle(event);
                savedMatrix.set(currentMatrix);
                computeMidPoint(midPoint, event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting either finger ends the gesture. The remaining finger does nothing until all
            // fingers lift and a new ACTION_DOWN starts a drag.
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM) {
                    tempMatrix.set(savedMatrix);
                    float currentDistance = spacing(event);
                    // Scale is relative to the start: fingers 200 px apart moving to 300 px scale
                    // the snapshot by 1.5 about the first midpoint.
                    float scale = currentDistance / startDistance;
                    tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    outOfBounds = isOutOfBounds();
                    if (!outOfBounds) {
                        currentMatrix.set(tempMatrix);
                        invalidate();
                    }

                } else if (mode == MODE_DRAG) {
                    tempMatrix.set(savedMatrix);
                    // The translation is the total offset from the down point, applied to the
                    // snapshot rather than added to the last frame.
                    tempMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    outOfBounds = isOutOfBounds();
                    outOfBounds = isOutOfBounds();
                    if (!outOfBounds) {
                        currentMatrix.set(tempMatrix);
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Rejects a transform whose top edge is shorter than a third or longer than three times
     * the screen width, or that moves all four corners into one outer third of the screen.
     */
    private boolean isOutOfBounds() {
        boolean ooB = false;
        float[] ponits = new float[9];
        tempMatrix.getValues(ponits);
        float x0, y0;
        float x1, y1;
        float x2, y2;
        float x3, y3;
        // Maps the four bitmap corners (0,0), (w,0), (0,h) and (w,h) through the affine part of
        // tempMatrix.
        x0 = ponits[Matrix.MSCALE_X] * 0 + ponits[Matrix.MSKEW_X] * 0 + ponits[Matrix.MTRANS_X];
        y0 = ponits[Matrix.MSKEW_Y] * 0 + ponits[Matrix.MSCALE_Y] * 0 + ponits[Matrix.MTRANS_Y];

        x1 = ponits[Matrix.MSCALE_X] * bitmap.getWidth() + ponits[Matrix.MSKEW_X] * 0 + ponits[Matrix.MTRANS_X];
        y1 = ponits[Matrix.MSKEW_Y] * bitmap.getWidth() + ponits[Matrix.MSCALE_Y] * 0 + ponits[Matrix.MTRANS_Y];

        x2 = ponits[Matrix.MSCALE_X] * 0 + ponits[Matrix.MSKEW_X] * bitmap.getHeight() + ponits[Matrix.MTRANS_X];
        y2 = ponits[Matrix.MSKEW_Y] * 0 + ponits[Matrix.MSCALE_Y] * bitmap.getHeight() + ponits[Matrix.MTRANS_Y];

        x3 = ponits[Matrix.MSCALE_X] * bitmap.getWidth() + ponits[Matrix.MSKEW_X] * bitmap.getHeight() + ponits[Matrix.MTRANS_X];
        y3 = ponits[Matrix.MTRANS_Y] + (ponits[Matrix.MSKEW_Y] * bitmap.getWidth() + ponits[Matrix.MSCALE_Y] * bitmap.getHeight());

        // Top edge length. With viewWidth 1080 the allowed range is 360 to 3240 px, using integer
        // division.
        double length = Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
        if (length < viewWidth / 3 || length > viewWidth * 3) {
            ooB = true;
        }

        // Example on a 1080x1920 screen: rejected when all x are under 360 or over 720, or all y
        // are under 640 or over 1280.
        if ((x0 < viewWidth / 3 && x1 < viewWidth / 3 && x2 < viewWidth / 3 && x3 < viewWidth / 3)
                || (x0 > 2 * viewWidth / 3 && x1 > 2 * viewWidth / 3 && x2 > 2 * viewWidth / 3 && x3 > 2 * viewWidth / 3)
                || (y0 < viewHeight / 3 && y1 < viewHeight / 3 && y2 < viewHeight / 3 && y3 < viewHeight / 3)
                || (y0 > 2 * viewHeight / 3 && y1 > 2 * viewHeight / 3 && y2 > 2 * viewHeight / 3 && y3 > 2 * viewHeight / 3)) {
            ooB = true;
        }

        return ooB;
    }

    private float spacing(MotionEvent event) {
        // Needs at least two pointers; it is only called on a second-finger down and on zoom
        // moves.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void computeMidPoint(PointF midPoint, MotionEvent event) {
        float tempX = event.getX(0) + event.getX(1);
        float tempY = event.getY(0) + event.getY(1);
        midPoint.set(tempX / 2, tempY / 2);
    }

    private float computeAngle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        // Angle of the line between the two pointers, in degrees from -180 to 180.
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    public Bitmap getResultBitmap() {
        // Areas the transformed image does not cover stay transparent in the new ARGB_8888 bitmap.
        Bitmap resultBit = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBit);
        canvas.drawBitmap(bitmap, currentMatrix, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return resultBit;
    }

}
