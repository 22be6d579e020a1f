/*
 * Holds one sticker bitmap with its own Matrix and turns touch gestures into that matrix: one
 * finger drags, two fingers scale and rotate about their midpoint. Each move rebuilds the
 * transform from the matrix saved at the gesture's start, so changes do not compound event by
 * event. Hit testing and the top-left corner both map the bitmap's four corners through the
 * matrix, and each finger lift tells the owning StickerManager to start fading.
 */
package com.torrorex.photo.editor.ui.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class Sticker {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    public Bitmap bitmap;
    private Matrix matrix;
    private Matrix savedMatrix;
    /**
     * Scratch matrix for building each move's transform before copying it into matrix.
     */
    private Matrix tempMatrix;
    private PointF midPoint;
    private float startDistance;
    private float startAngle = 0;
    private int mode;
    private float downX;
    private float downY;
    /**
     * When set, down and move events are ignored, but a lift still starts the manager's fade.
     */
    private boolean locked;
    private View view;
    private StickerManager manager;

    public Sticker(View view, StickerManager manager, Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix = new Matrix();
        savedMatrix = new Matrix();
        tempMatrix = new Matrix();
        midPoint = new PointF();
        this.view = view;
        this.manager = manager;
        locked = false;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public boolean onTouch(MotionEvent event) {
        // Masking separates second-finger down and up events from the first finger's.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                if (!locked) {
                    manager.setFading(false, null);
                    mode = MODE_DRAG;
                    downX = event.getX();
                    downY = event.getY();
                    savedMatrix.set(matrix);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (!locked) {
                    mode = MODE_ZOOM;
                    // Baseline distance, angle and midpoint that every later move is measured
                    // against.
                    startDistance = distance(event);
                    startAngle = computeAngle(event);
                    savedMatrix.set(matrix);
                    computeMidPoint(midPoint, event);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!locked) {
                    if (mode == MODE_ZOOM) {

                        tempMatrix.set(savedMatrix);
                        float angle = computeAngle(event);
                        float newDegrees = angle - startAngle;

                        // Ratio of current to starting finger distance: 100 px growing to 150 px
                        // scales by 1.5 about the midpoint, and the angle change then rotates
                        // around the same point.
                        float scale = distance(event) / startDistance;
                        tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

                        tempMatrix.postRotate(newDegrees, midPoint.x, midPoint.y);
                        matrix.set(tempMatrix);

                        view.postInvalidate();
                    } else if (mode == MODE_DRAG) {
                        tempMatrix.set(savedMatrix);
                        tempMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                        matrix.set(tempMatrix);
                        view.postInvalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                PointF p = new PointF();
                getTopLeft(p);
                manager.setFading(true, p);
                // Any lift, including the second finger's, ends the gesture; a remaining finger
                // does nothing until a new down.
                mode = MODE_NONE;
                break;
            }
        }
        return true;
    }

    /**
     * Replaces the bitmap with a mirrored copy while the matrix stays unchanged, so the sticker
     * flips within its current placement.
     */
    public void flipHorizontal() {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        view.postInvalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Toggles locked and unlocked.
     */
    public void toggleLock() {
        if (locked) locked = false;
        else locked = true;
    }

    /**
     * Tests whether a given point lies within the bounds of this Sticker.
     */
    public boolean containsPoint(float x, float y) {
        // Corners (0,0), (0,h), (w,h), (w,0) are mapped through the matrix; for each edge from
        // corner i to corner i+1, a*x + b*y + c is zero on the edge, and a positive value on any
        // edge means outside, while points on an edge count as inside. Untransformed 10 by 10: the
        // first edge gives a = -10, b = 0, c = 0, so (5, 5) scores -50 and passes while (-1, 5)
        // scores 10 and fails.
        float[] poly = new float[8];
        poly[0] = 0.0f;
        poly[1] = 0.0f;
        poly[2] = 0.0f;
        poly[3] = bitmap.getHeight();
        poly[4] = bitmap.getWidth();
        poly[5] = bitmap.getHeight();
        poly[6] = bitmap.getWidth();
        poly[7] = 0.0f;
        matrix.mapPoints(poly);
        for (int i = 0; i < 4; ++i) {
            float a = -(poly[(2 * i + 3) % 8] - poly[2 * i + 1]);
            float b = poly[(2 * (i + 1)) % 8] - poly[2 * i];
            float c = -(poly[2 * i] * a + poly[2 * i + 1] * b);
            if(a * x + b * y + c > 0.0f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the smallest x and the smallest y of the transformed corners in p.
     */
    public void getTopLeft(PointF p) {
        // For a rotated sticker this is a corner of the axis-aligned box around it, not one of the
        // sticker's own corners.
        float[] poly = new float[8];
        poly[0] = 0.0f;
        poly[1] = 0.0f;
        poly[2] = 0.0f;
        poly[3] = bitmap.getHeight();
        poly[4] = bitmap.getWidth();
        poly[5] = bitmap.getHeight();
        poly[6] = bitmap.getWidth();
        poly[7] = 0.0f;
        matrix.mapPoints(poly);
        float x = poly[0];
        float y = poly[1];
        for (int i = 2; i < 8; i += 2) {
            if(poly[i] < x)
                x = poly[i];
        }
        for (int i = 1; i < 8; i += 2) {
            if(poly[i] < y) {
                y = poly[i];
            }
        }
        p.set(x, y);
    }

    private float distance(MotionEvent event) {
        // Reads pointers 0 and 1, so it is only called on two-finger events.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private float computeAngle(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        // Degrees of the vector from pointer 1 to pointer 0, in the range -180 to 180.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        return (float) angle;
    }

    /**
     * Render the sticker to a Bitmap.
     */
    public Bitmap render() {
        // Draws only this sticker, transformed, onto a transparent bitmap the size of CanvasSize.
        Bitmap b = Bitmap.createBitmap(CanvasSize.width, CanvasSize.height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawBitmap(bitmap, matrix, null);
        c.save(Canvas.ALL_SAVE_FLAG);
        c.restore();

        return b;
    }

}
