/*
 * Turns touch events on a CollageGestureImageView into drags, pinch zooms and taps. onTouch claims
 * a gesture on DOWN only when the view reports the touch inside it. It then routes multi-pointer
 * moves to handleScale, single-pointer moves to handleDrag, and UP to handleUp plus an optional
 * tap callback. Drag and pinch amounts are measured from the gesture's start and added to the
 * view's last move and scale, and handleUp resets the pinch state and calls commitTransform.
 */
package com.torrorex.photo.collagewiz.view.gestureview;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class ImageTouchListener implements View.OnTouchListener {

    private CollageGestureImageView imageView;
    /**
     * Finger distance taken at the first two-finger move; 0 means not yet taken, and handleUp sets
     * it back to 0.
     */
    private float lastPinchDistance;
    final private int dragSlop = 5;
    private boolean disabled = false;

    public ImageTouchListener(CollageGestureImageView imageView, int maxDrawableWidth, int maxDrawableHeight) {
        this.imageView = imageView;
        initialScale = imageView.getScale();
        currentScale = initialScale;
    }

    private boolean isDown = false;

    private PointF downPoint = new PointF();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!disabled) {
            boolean intercept = true;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                intercept = imageView.isTouchInside(event);
                if (!intercept) {
                    return false;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                imageView.onTouchDown();
                isDown = true;
                hasMoved = false;
                downPoint.x = event.getX();
                downPoint.y = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (event.getPointerCount() > 1) {
                    this.isPinching = true;
                    if (lastPinchDistance > 0.0f) {
                        float pinchDistance = PointMath.pointerDistance(event);
                        if (lastPinchDistance != pinchDistance) {
                            // relative change of the finger distance, added to the scale of the last gesture
                            float increment = 0.0f;
                            // The stored distance is not updated after capture, so each step
                            // compares with the pinch's start: spreading from 100 to 150 px gives
                            // 0.5, and closing from 100 to 50 gives -(100/50 - 1) = -1.
                            if (pinchDistance > lastPinchDistance) {
                                increment = pinchDistance / lastPinchDistance - 1;
                            } else {
                                increment = -(lastPinchDistance / pinchDistance - 1);
                            }
                            float newScale = imageView.getLastScale() + increment;
                            // A scale above maxScale is skipped rather than clamped; the low side
                            // is clamped in handleScale.
                            if (newScale <= maxScale) {
                                handleScale(newScale, "onTouch");
                                hasMoved = true;
                            }
                        }
                    } else {
                        lastPinchDistance = PointMath.pointerDistance(event);
                    }
                } else {
                    if (!isDown) {
                        isDown = true;
                    } else if (!isPinching) {
                        this.hasMoved = handleDrag(event.getX() - downPoint.x, event.getY() - downPoint.y, "onTouch");
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                handleUp("MotionEvent.ACTION_UP");
                if (!hasMoved && event.getPointerCount() == 1 && listener != null) {
                    listener.onImageTouched(imageView, event.getX(), event.getY());
                    return true;
                }
            }
            return true;
        }
        // While disabled, every event is consumed and the view is left unchanged.
        return true;
    }

    private boolean isPinching;
    private boolean hasMoved = false;

    protected void handleUp(String restoreAction) {
        isPinching = false;
        lastPinchDistance = 0;
        if (currentScale < minScale) {
            currentScale = minScale;
        }
        imageView.setNeedDoMask(true);
        imageView.setBmpCanSmallerThanView(false);
        imageView.refresh(restoreAction + "-->handleUp");
        imageView.commitTransform();
    }

    /**
     * Clamps into [minScale, maxScale] before applying; with the defaults, 6 becomes 5 and 0.5
     * becomes 0.75.
     */
    protected void handleScale(float scale, String action) {
        currentScale = scale;
        if (currentScale >= maxScale) {
            currentScale = maxScale;
        } else if (currentScale <= minScale) {
            currentScale = minScale;
        }
        imageView.setScale(currentScale);
        imageView.setBmpCanSmallerThanView(false);
        imageView.refresh(action + "-->handleScale" + currentScale);
    }

    /**
     * Offsets are from the DOWN point and are added to the view's last move, so the position
     * follows total finger travel; returns true only when an axis exceeds dragSlop.
     */
    protected boolean handleDrag(float dx, float dy, String action) {
        boolean hasMove = false;
        if (Math.abs(dx) > dragSlop || Math.abs(dy) > dragSlop) {
            imageView.setMove(imageView.getLastMoveX() + dx, imageView.getLastMoveY() + dy);
            imageView.refresh(action + "-->handleDrag");
            hasMove = true;
        }
        return hasMove;
    }

    private boolean enabled = true;// 是否激活touch响应

    /**
     * Sets scale to minScale and offset to the origin, redrawing only when isSendMsg is true;
     * returns false only when no view is attached.
     */
    public boolean resetImage(boolean isSendMsg) {
        if (imageView != null) {
            currentScale = minScale;
            imageView.setScale(currentScale);
            imageView.setMove(0f, 0f);
            if (isSendMsg) {
                imageView.refresh("-->listener reset");
            }
            return true;
        }
        return false;
    }

    private float currentScale = 1.0f;

    private float maxScale = 5.0f;
    private float minScale = 3f / 4.f;
    private float initialScale = 0;

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    private CollageGestureImageView.GestureTouchListener listener;

    public void setListener(CollageGestureImageView.GestureTouchListener l) {
        listener = l;
    }

    private void rotateView(View view, float rotation) {
        view.setRotation(normalizeAngle(rotation) / 8.f);
    }

    /**
     * Wraps by at most one turn: 270 gives -90 and -200 gives 160.
     */
    private static float normalizeAngle(float angle) {
        if (angle > 180) {
            angle -= 360;
        } else if (angle < -180) {
            angle += 360;
        }
        return angle;
    }

}
