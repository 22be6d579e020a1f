/*
 * Static geometry helpers for touch handling: distance, midpoint and atan2 angle for two points or
 * for the first two pointers of a MotionEvent, plus in-place rotation of a point about a pivot.
 */
package com.torrorex.photo.collagewiz.view.gestureview;

import android.graphics.PointF;
import android.view.MotionEvent;

public class PointMath {
    // 2 points
    public static float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    public static float distance(PointF start, PointF end) {
        float x = start.x - end.x;
        float y = start.y - end.y;
        return (float)Math.sqrt(x * x + y * y);
    }

    public static float distance(float start, float start2, float end, float end2) {
        float x = start - end;
        float y = start2 - end2;
        return (float)Math.sqrt(x * x + y * y);
    }

    public static void midpoint(MotionEvent event, PointF out) {
        midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1), out);
    }

    /**
     * Writes into out instead of allocating a new point.
     */
    public static void midpoint(float start, float start2, float end, float end2, PointF out) {
        out.x = (start + end) / 2;
        out.y = (start2 + end2) / 2;
    }

    // rotates point around pivot by theta radians, in place
    public void rotatePoint(PointF point, PointF pivot, float theta) {
        float x = point.x;
        float y = point.y;
        float pivotX = pivot.x;
        float pivotY = pivot.y;
        point.x = (float)(Math.cos(theta) * (x - pivotX) - Math.sin(theta) * (y - pivotY) + pivotX);
        point.y = (float)((y - pivotY) * Math.cos(theta) + Math.sin(theta) * (x - pivotX) + pivotY);
    }

    public static float angle(PointF point1, PointF point2) {
        return angle(point1.x, point1.y, point2.x, point2.y);
    }

    /**
     * Returns radians in [-π, π]; with screen y growing downward, a positive angle turns
     * clockwise.
     */
    public static float angle(float xStart, float yStart, float xEnd, float yEnd) {
        return (float)Math.atan2(yEnd - yStart, xEnd - xStart);
    }
}
