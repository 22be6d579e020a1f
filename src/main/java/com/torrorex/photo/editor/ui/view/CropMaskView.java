/*
 * Lets the user draw one closed freehand outline and turns it into a Region. Touches are ignored
 * until setup enables them. Lifting the finger closes the path, builds the region, calls
 * onIrregularReset and disables touch again. clearPath only sets a flag; the next onDraw clears
 * the path and region and re-enables touch.
 */
package com.torrorex.photo.editor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torrorex.photo.editor.callback.EditCallback;

public class CropMaskView extends View {
    private Path path;

    float lastX;

    float lastY;

    private int strokeWidth = 5;

    private Region region = new Region();

    EditCallback listener;

    private Paint paint = new Paint();

    private boolean touchEnabled;

    /**
     * Set by clearPath and consumed in onDraw, so the reset happens on the drawing pass.
     */
    private boolean needsReset;

    public CropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(strokeWidth);
        path = new Path();

    }

    public void setup(int lineWidth, int lineColor, boolean dash, EditCallback callback) {
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        if (dash) {
            // Dash pattern: 1 px on, 2 off, 4 on, 8 off, starting 1 px into the pattern.
            DashPathEffect pe = new DashPathEffect(new float[]{1, 2, 4, 8}, 1);
            paint.setPathEffect(pe);
        }
        this.listener = callback;
        touchEnabled = true;
    }

    /**
     * Returns the live Region object itself. It is refilled on each finger-up and emptied by a
     * reset.
     */
    public Region getRegion() {
        return region;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsReset) {
            path.reset();
            region.setEmpty();
            needsReset = false;
            touchEnabled = true;
        }
        canvas.drawPath(path, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
    }

    public void clearPath() {
        needsReset = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchEnabled) {
                    path.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchEnabled) {
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // Moves under 5 px on both axes are skipped. Example: last (100,100) and new
                    // (110,104) add a curve with control (100,100) ending at the midpoint
                    // (105,102).
                    if (dx >= 5 || dy >= 5) {
                        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                        lastX = x;
                        lastY = y;
                    }

                }

                break;
            case MotionEvent.ACTION_UP:
                if (touchEnabled) {
                    path.close();
                    RectF rect = new RectF();
                    path.computeBounds(rect, false);
                    // Bounds are truncated to int, e.g. 10.7 becomes 10. setPath keeps the area
                    // the closed path encloses, limited to this clip.
                    Region clip = new Region((int) rect.left, (int) rect.top, (int) rect.right,
                            (int) rect.bottom);
                    region.setPath(path, clip);
                    listener.onIrregularReset();
                }
                // Cleared even when touch was already off, so only one outline is accepted per
                // reset.
                touchEnabled = false;
                break;
        }
        invalidate();
        return true;
    }

}
