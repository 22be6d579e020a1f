/*
 * Holds a two-finger segment as start and end points plus cached distance and angle, so it can be
 * read from an event, measured, then rebuilt from polar form.
 */
package com.torrorex.photo.collagewiz.view.gestureview;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchPair {

    // 2 points
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();
    public float distance;
    public float angle;

    /**
     * Uses the cached distance and angle, so computeDistance and computeAngle, or direct field
     * writes, must come first.
     */
    public void updateEndPoint() {
        endPoint.x = (float)(Math.cos(angle) * distance + startPoint.x);
        endPoint.y = (float)(Math.sin(angle) * distance + startPoint.y);
    }

    public void setStartPoint(PointF point) {
        this.startPoint.x = point.x;
        this.startPoint.y = point.y;
    }

    public void setEndPoint(PointF point) {
        this.endPoint.x = point.x;
        this.endPoint.y = point.y;
    }

    public void setFromEvent(MotionEvent event) {
        startPoint.x = event.getX(0);
        startPoint.y = event.getY(0);
        endPoint.x = event.getX(1);
        endPoint.y = event.getY(1);
    }

    public float computeDistance() {
        distance = PointMath.distance(startPoint, endPoint);
        return distance;
    }

    public float computeAngle() {
        angle = PointMath.angle(startPoint, endPoint);
        return angle;
    }
}
