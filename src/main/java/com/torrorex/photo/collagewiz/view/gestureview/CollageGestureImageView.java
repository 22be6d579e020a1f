package com.torrorex.photo.collagewiz.view.gestureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.torrorex.photo.collagewiz.model.CellInfo;

/**
 * One photo in one cell of a collage. The photo first fills the cell (centre-cropped); a drag
 * moves it and a pinch scales it (ImageTouchListener), and a tap goes to the GestureTouchListener.
 * With a polygon in the cell (points, in template pixels) the photo is clipped to it.
 */
public class CollageGestureImageView extends ImageView {

    public interface GestureTouchListener {
        void onImageTouched(View view, float offsetX, float offsetY);
    }

    public interface GestureLongPressListener {
        /**
         * The view of this photo came to the front of the canvas.
         */
        void onPictureReselected(String path);
    }

    private final ImageTouchListener touchListener;
    private GestureLongPressListener indexListener;
    private CellInfo cell;
    private Bitmap bitmap;
    private float scale = 1.0f;
    private float lastScale = 1.0f;
    private float moveX;
    private float moveY;
    private float lastMoveX;
    private float lastMoveY;
    private boolean bmpCanSmallerThanView = false;
    private boolean needDoMask = true;
    private boolean hasLayoutView = false;
    private final Matrix matrix = new Matrix();

    public CollageGestureImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        touchListener = new ImageTouchListener(this, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        setOnTouchListener(touchListener);
    }

    public void setPictureGrid(CellInfo cell) {
        this.cell = cell;
        if (cell.bitmap != null && cell.bitmap != bitmap) {
            setImageBitmap(cell.bitmap);
        }
    }

    public void setViewIndexChangeListener(GestureLongPressListener listener) {
        indexListener = listener;
    }

    public void setExtraOnClickListener(GestureTouchListener listener) {
        touchListener.setListener(listener);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        refresh("setImageBitmap");
    }

    /**
     * The bitmap shown, the same instance as was set.
     */
    public Bitmap getDrawingBmp() {
        return bitmap;
    }

    /**
     * Fits the photo to the cell again; reset also drops the user's move and scale.
     */
    public void refreshImage(boolean reset, String reason) {
        if (reset) {
            scale = lastScale = 1.0f;
            moveX = moveY = lastMoveX = lastMoveY = 0;
        }
        refresh(reason);
    }

    public void setNeedDoMask(boolean needDoMask) {
        this.needDoMask = needDoMask;
    }

    /**
     * false makes the next layout fit the photo to the (new) cell size.
     */
    public void setHasLayoutView(boolean hasLayoutView) {
        this.hasLayoutView = hasLayoutView;
    }

    public float getScale() {
        return scale;
    }

    public float getLastScale() {
        return lastScale;
    }

    public float getLastMoveX() {
        return lastMoveX;
    }

    public float getLastMoveY() {
        return lastMoveY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMove(float x, float y) {
        moveX = x;
        moveY = y;
    }

    public void setBmpCanSmallerThanView(boolean can) {
        bmpCanSmallerThanView = can;
    }

    /**
     * Keeps the current move and scale as the start of the next gesture.
     */
    public void commitTransform() {
        lastScale = scale;
        lastMoveX = moveX;
        lastMoveY = moveY;
    }

    /**
     * Brings this photo to the front of the canvas and tells the listener.
     */
    public void onTouchDown() {
        bringToFront();
        if (indexListener != null && cell != null) {
            indexListener.onPictureReselected(cell.path);
        }
    }

    public boolean isTouchInside(MotionEvent event) {
        if (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight()) {
            return false;
        }
        Path clip = clipPath();
        if (clip == null) {
            return true;
        }
        RectF bounds = new RectF();
        clip.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(clip, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) event.getX(), (int) event.getY());
    }

    /**
     * Applies the move and scale to the photo and redraws it.
     */
    public void refresh(String reason) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float fill = Math.max((float) width / dw, (float) height / dh);
        float s = bmpCanSmallerThanView ? scale : Math.max(scale, 1.0f);
        float shownWidth = dw * fill * s;
        float shownHeight = dh * fill * s;
        if (!bmpCanSmallerThanView) {
            // The photo keeps covering the cell: it moves at most to its edges.
            float maxX = (shownWidth - width) / 2;
            float maxY = (shownHeight - height) / 2;
            moveX = Math.max(-maxX, Math.min(maxX, moveX));
            moveY = Math.max(-maxY, Math.min(maxY, moveY));
        }
        matrix.reset();
        matrix.postScale(fill * s, fill * s);
        matrix.postTranslate((width - shownWidth) / 2 + moveX, (height - shownHeight) / 2 + moveY);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !hasLayoutView) {
            hasLayoutView = true;
            refresh("onLayout");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clip = needDoMask ? clipPath() : null;
        if (clip != null) {
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * The cell's polygon in view pixels, or null for a plain rectangle.
     */
    private Path clipPath() {
        if (cell == null || cell.points == null || cell.points.size() < 3) {
            return null;
        }
        float sx = (float) getWidth() / Math.max(1, cell.size[0] - cell.origin[0]);
        float sy = (float) getHeight() / Math.max(1, cell.size[1] - cell.origin[1]);
        Path path = new Path();
        for (int i = 0; i < cell.points.size(); i++) {
            int[] p = cell.points.get(i);
            float x = (p[0] - cell.origin[0]) * sx;
            float y = (p[1] - cell.origin[1]) * sy;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
