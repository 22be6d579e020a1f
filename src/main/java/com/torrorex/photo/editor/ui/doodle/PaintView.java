/*
 * Shows a photo with a drawable layer over it and routes touches to painting, a movable geometry
 * shape or stickers. The constructor copies the photo size into the static CanvasSize before
 * initCanvas, because the paint layer and the UndoHistory snapshots are sized from it. At each
 * first-finger ACTION_DOWN, onTouchEvent picks a layer from StickerManager.hitTest and the shape,
 * and the rest of that gesture goes to the same layer. Paint-layer gestures feed StrokeListener,
 * which draws dabs or cycling stamps onto paintCanvas, and each finished stroke is snapshotted
 * into the history. A background thread requests redraws until release interrupts it.
 */
package com.torrorex.photo.editor.ui.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.util.DisplayUtil;
import com.torrorex.photo.editor.util.ImageUtils;

public class PaintView extends View implements Runnable {
    /**
     * Told at the start of every paint-layer gesture, from StrokeListener.onDown; may stay null.
     */
    ActionListener touchListener;
    private final int toolZoneWidth = 60;
    private final int toolZoneHeight = 40;
    /**
     * Set to true by every touch event and never cleared in this class.
     */
    public boolean touched;
    /**
     * 40 dp in pixels, set in the constructor; size of the default brush, of setBrush dabs and
     * decoded stamps, and the minimum gap between successive stamps.
     */
    int toolSize = 0;
    private Context context;
    /**
     * The photo, drawn at offset beneath everything else; release recycles it.
     */
    private Bitmap baseBitmap = null;
    /**
     * Applied to the photo in onDraw and getBitmap only; the paint layer is always drawn at 0,0.
     */
    private PointF offset = new PointF(0, 0);
    /**
     * Transparent layer the size of the photo that strokes, erasers, flattened shapes and
     * committed stickers are drawn into; undo, redo and history snapshots read and write this
     * bitmap.
     */
    private Bitmap paintBitmap = null;
    private Canvas paintCanvas = null;
    private UndoHistory history;
    /**
     * Drawn above the paint layer in onDraw, and only becomes part of paintBitmap when
     * setBasicGeometry replaces it.
     */
    private GeometryShape geometry = null;
    private StickerManager stickers = null;
    private GestureDetector gestureDetector = null;
    /**
     * Current tool; StrokeListener.onDown reads it to choose between dab drawing and stamp mode.
     */
    private CanvasSize.BrushType brushType;
    private StrokeListener strokeListener = null;
    /**
     * Chosen at ACTION_DOWN and kept for the remaining events of that gesture.
     */
    private LayerType layer;
    private Thread repaintThread;

    public PaintView(Context context, Bitmap base) {
        super(context, null);
        // Must be set before initCanvas, whose default marker brush is decoded at toolSize by
        // toolSize.
        toolSize = DisplayUtil.dipToPx(getContext(), 40.0F);
        this.context = context;
        baseBitmap = base;
        // CanvasSize is static and shared; it must hold the photo size before initCanvas and
        // UndoHistory allocate their bitmaps from it.
        CanvasSize.width = baseBitmap.getWidth();
        CanvasSize.height = baseBitmap.getHeight();
        initCanvas();

    }

    private void initCanvas() {
        paintBitmap = Bitmap.createBitmap(CanvasSize.width, CanvasSize.height, Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBitmap);
        // Alpha 0 keeps the new layer fully transparent so the photo shows through.
        paintCanvas.drawARGB(0x00, 0xFF, 0xFF, 0xFF);
        stickers = new StickerManager(this);
        brushType = CanvasSize.BrushType.CASUAL_WATER;
        history = new UndoHistory();
        // Default brush: the marker image tinted opaque black, spacing 2 and no Paint, so dabs
        // draw in normal mode.
        strokeListener = new StrokeListener(loadColoredBitmap(ResourceIds.Drawable2.marker, 0xFF000000), 2, null);
        gestureDetector = new GestureDetector(strokeListener);
        // Starts the repaint loop in run(), which keeps posting invalidates until release
        // interrupts its thread.
        repaintThread = new Thread(this);
        repaintThread.start();
    }

    public void setOnMyTouchListener(ActionListener listener) {
        touchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Paint order is bottom to top: photo, paint layer, shape, stickers; getBitmap repeats it.
        canvas.drawBitmap(baseBitmap, offset.x, offset.y, null);
        canvas.drawBitmap(paintBitmap, 0, 0, null);
        if (geometry != null) {
            geometry.draw(canvas);
        }
        stickers.drawAll(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touched = true;
        // The action is compared unmasked, so only the first finger's down re-picks the layer;
        // pointer-down and move events keep the previous one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // hitTest returns 1 while stickers are fading, 0 after selecting the topmost sticker
            // under the point, and -1 when none is hit.
            switch (stickers.hitTest(x, y)) {
                case -1:
                    // The shape takes the gesture only when no sticker was hit and it contains the
                    // point.
                    if (geometry != null && geometry.contains(event.getX(), event.getY())) {
                        layer = LayerType.GEOMETRY_LAYER;
                    } else {
                        layer = LayerType.PAINT_LAYER;
                    }
                    break;
                case 0:
                    layer = LayerType.STICKER_BITMAP;
                    break;
                case 1:
                    layer = LayerType.STICKER_TOOL;
                    // During a fade the down is consumed without reaching any handler, and the
                    // later events of that gesture match none of the branches below.
                    return true;
            }
        }

        if (layer == LayerType.PAINT_LAYER) {
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Snapshotting on lift, taps included, lets undo step back to the layer as it was
                // before this stroke.
                history.push(paintBitmap);
            }
        } else if (layer == LayerType.GEOMETRY_LAYER) {
            geometry.onTouch(event);
        } else if (layer == LayerType.STICKER_BITMAP) {
            stickers.dispatchTouch(event);
        }
        return true;
    }

    /**
     * True for points in a 60 by 40 pixel box at the top-right corner of the canvas, with x
     * strictly left of the right edge.
     */
    private boolean isInToolZone(float x, float y) {
        return x > CanvasSize.width - toolZoneWidth && x < CanvasSize.width && y < toolZoneHeight;
    }

    @Override
    public void run() {
        // Runs on repaintThread, hence postInvalidate. An interrupt during sleep clears the flag,
        // so the catch sets it again and the loop ends after one more invalidate.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            postInvalidate();
        }
    }

    public void clearPaint() {
        // DST_OUT with an opaque colour removes all destination alpha, leaving the layer fully
        // transparent; the photo is not touched.
        paintCanvas.drawColor(0xFFFFFFFF, PorterDuff.Mode.DST_OUT);// 清屏
        // Clearing reallocates the snapshots, so earlier states can no longer be undone or redone.
        history.clear();
    }

    /**
     * The bitmap must cover CanvasSize, since the history copies exactly that many pixels from it.
     */
    public void saveState(Bitmap bitmap) {
        history.push(bitmap);
    }

    public void undo() {
        // The history itself does no bounds check, so this guard keeps current from moving past
        // oldest.
        if (!history.isAtOldest())
            history.undo(paintBitmap);
    }

    public void redo() {
        if (!history.isAtLatest()) {
            history.redo(paintBitmap);
        }
    }

    /**
     * The previous shape is drawn permanently into the paint layer before being replaced, so only
     * the newest one stays editable; passing null just flattens the current shape.
     */
    public void setBasicGeometry(GeometryShape shape) {
        if (geometry != null) {
            geometry.draw(paintCanvas);
        }
        geometry = shape;
    }

    public void addSticker(Bitmap bitmap) {
        // Ending any fade first means the next hitTest can select stickers instead of returning 1.
        stickers.setFading(false, null);
        // Fails once the manager holds 15 stickers, and a short toast is shown instead.
        if (stickers.add(new Sticker(this, stickers, bitmap))) {
        } else {
            Toast.makeText(this.context, "贴图太多了！", Toast.LENGTH_SHORT).show();
        }
    }

    public Canvas getPaintCanvas() {
        return paintCanvas;
    }

    /**
     * Scales the drawable to size by size and tints it; the drawable must be a BitmapDrawable or
     * the cast throws.
     */
    public Bitmap loadScaledResource(int resId, int color, int size) {
        Bitmap src = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
        Bitmap scaled = Bitmap.createScaledBitmap(src, size, size, true);
        return tintBitmap(scaled, color);
    }

    /**
     * Preview bitmap for a tool: the tinted marker for CASUAL_WATER; for every other type, color
     * only chooses an eraser image (0, 1, or anything else) and is not applied as a colour.
     */
    public Bitmap getBrushBitmap(CanvasSize.BrushType type, int color, int size) {
        Bitmap bitmap;
        if (type == CanvasSize.BrushType.CASUAL_WATER) {
            bitmap = loadScaledResource(ResourceIds.Drawable2.marker, color, size);
        } else {
            int eraser = ResourceIds.Drawable2.eraser2;
            if (color == 0)
                eraser = ResourceIds.Drawable2.eraser;
            else if (color == 1)
                eraser = ResourceIds.Drawable2.eraser1;
            Bitmap src = ((BitmapDrawable) getResources().getDrawable(eraser)).getBitmap();
            bitmap = Bitmap.createScaledBitmap(src, size, size, true);
        }
        return bitmap;
    }

    /**
     * Decodes at toolSize. -1 means no tint; as an int, 0xFFFFFFFF is -1, so opaque white also
     * skips tinting, which keeps the fixed stamps in setStampBrush in their own colours.
     */
    private Bitmap loadColoredBitmap(int resId, int color) {
        Bitmap bitmap = ImageUtils.decodeResource(getContext(), resId, toolSize, toolSize);
        return color != -1 ? tintBitmap(bitmap, color) : bitmap;
    }

    /**
     * Fills a copy with tintColor, then draws the original over it with DST_OUT, which scales the
     * destination alpha by one minus the source alpha: the result has the tint where the input is
     * transparent and is clear where it is opaque. The input bitmap is not modified.
     */
    private Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        Bitmap outBitmap = inBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(outBitmap);

        Paint paint = new Paint();

        paint.setColor(tintColor);
        canvas.drawPaint(paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(inBitmap, 0.0f, 0.0f, paint);

        return outBitmap;
    }

    public void setBrush(CanvasSize.BrushType type, int brushColor) {
        applyBrush(type, brushColor, toolSize);
    }

    /**
     * Picks the dab bitmap, the gap in pixels between dabs along a stroke, and an optional Paint,
     * then hands all three to StrokeListener. Only the marker and the eraser use brushThick;
     * crayon and the colour brushes are decoded at toolSize through loadColoredBitmap.
     */
    public void applyBrush(CanvasSize.BrushType type, int brushColor, int brushThick) {
        Bitmap bitmap;
        int spacing = 3;
        Paint paint = null;
        brushType = type;
        if (type == CanvasSize.BrushType.CASUAL_WATER) {
            // 画线工具
            bitmap = loadScaledResource(ResourceIds.Drawable2.marker, brushColor, brushThick);
            spacing = 1;
        } else if (type == CanvasSize.BrushType.CASUAL_CRAYON) {
            bitmap = loadColoredBitmap(ResourceIds.Drawable2.crayon, brushColor);
            // Half the dab width, e.g. 20 for a 40 px crayon, so crayon dabs overlap by half.
            spacing = bitmap.getWidth() / 2;
        } else if (type == CanvasSize.BrushType.CASUAL_COLOR_SMALL) {
            bitmap = loadColoredBitmap(ResourceIds.Drawable2.paintcopy, brushColor);
            spacing = 3;
        } else if (type == CanvasSize.BrushType.CASUAL_COLOR_BIG) {
            bitmap = loadColoredBitmap(ResourceIds.Drawable2.paint, brushColor);
            spacing = 2;
        } else {
            // 橡皮
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // Here brushColor selects an eraser image (0, 1, or any other value) rather than a
            // colour.
            int eraser = ResourceIds.Drawable2.eraser2;
            if (brushColor == 0)
                eraser = ResourceIds.Drawable2.eraser;
            else if (brushColor == 1)
                eraser = ResourceIds.Drawable2.eraser1;
            Bitmap src = ((BitmapDrawable) getResources().getDrawable(eraser)).getBitmap();
            bitmap = Bitmap.createScaledBitmap(src, brushThick, brushThick, true);
            // A quarter of the eraser width but at least 1: a 40 px eraser steps 10 px, while a 3
            // px one steps 1 instead of 0.
            spacing = Math.max(1, bitmap.getWidth() / 4);
        }

        // setBrush also recomputes halfSize from this bitmap.
        strokeListener.setBrush(bitmap, spacing, paint);
    }

    /**
     * Loads the four frames a stamp stroke cycles through. type must be one of the listed stamp
     * kinds, otherwise stamps[0] stays null when setStamps reads its width. Only bubble and dots
     * take brushColor.
     */
    public void setStampBrush(CanvasSize.BrushType type, int brushColor) {
        Bitmap[] stamps = new Bitmap[4];
        switch (type) {
            case STAMP_HEART:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp2_1, 0xFFFFFFFF);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp2_2, 0xFFFFFFFF);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp2_3, 0xFFFFFFFF);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp2_4, 0xFFFFFFFF);
                break;
            case STAMP_STAR:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp1_1, 0xFFFFFFFF);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp1_2, 0xFFFFFFFF);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp1_3, 0xFFFFFFFF);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp1_4, 0xFFFFFFFF);
                break;
            case STAMP_CIRCLE:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp3_1, 0xFFFFFFFF);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp3_2, 0xFFFFFFFF);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp3_3, 0xFFFFFFFF);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp3_4, 0xFFFFFFFF);
                break;
            case STAMP_PAW:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp4_1, 0xFFFFFFFF);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp4_2, 0xFFFFFFFF);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp4_3, 0xFFFFFFFF);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp4_4, 0xFFFFFFFF);
                break;
            case STAMP_SNOW:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp5_1, 0xFFFFFFFF);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp5_2, 0xFFFFFFFF);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp5_3, 0xFFFFFFFF);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp5_4, 0xFFFFFFFF);
                break;
            case STAMP_BUBBLE:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp0bubble, brushColor);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp1bubble, brushColor);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp2bubble, brushColor);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp3bubble, brushColor);
                break;
            case STAMP_DOTS:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp0dots, brushColor);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp1dots, brushColor);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp2dots, brushColor);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp3dots, brushColor);
                break;
            case STAMP_LIP:
                stamps[0] = loadColoredBitmap(ResourceIds.Drawable2.stamp6_1, 0xFFFFFFFF);
                stamps[1] = loadColoredBitmap(ResourceIds.Drawable2.stamp6_2, 0xFFFFFFFF);
                stamps[2] = loadColoredBitmap(ResourceIds.Drawable2.stamp6_3, 0xFFFFFFFF);
                stamps[3] = loadColoredBitmap(ResourceIds.Drawable2.stamp6_4, 0xFFFFFFFF);
                break;
        }
        strokeListener.setStamps(stamps);
        // Takes effect at the next touch-down, when StrokeListener switches to stamp mode.
        brushType = type;
    }

    public Bitmap getBitmap() {
        // Flattens the view into a new photo-sized bitmap over white, in onDraw's order; the shape
        // and stickers stay live afterwards. If drawing throws, the result is null.
        Bitmap bitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = null;
        try {
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(baseBitmap, offset.x, offset.y, null);
            canvas.drawBitmap(paintBitmap, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (geometry != null && null != canvas) {
            geometry.draw(canvas);
        }
        stickers.drawAll(canvas);
        return bitmap;
    }

    public void release() {
        // Stops the repaint loop and recycles every bitmap, including the photo passed to the
        // constructor; the view must not be drawn or touched afterwards.
        repaintThread.interrupt();
        baseBitmap.recycle();
        paintBitmap.recycle();
        stickers.recycleAll();
        history.release();
    }

    public interface ActionListener {
        void onActionStart();
    }

    private enum LayerType {
        GEOMETRY_LAYER, PAINT_LAYER, STICKER_BITMAP, STICKER_TOOL, VISIBLE_BTN
    }

    /**
     * Turns paint-layer gestures into drawing on paintCanvas: brushes lay randomly rotated dabs
     * along the path, stamp tools place one frame of a four-frame cycle at spaced points.
     */
    class StrokeListener extends GestureDetector.SimpleOnGestureListener {

        private Bitmap brushBitmap = null;
        private int spacing;
        /**
         * Half the width of whichever was set last, brush or stamp frame; centres each dab or
         * stamp on the finger.
         */
        private int halfSize;
        /**
         * Null for normal drawing; the eraser's DST_OUT paint when erasing.
         */
        private Paint brushPaint = null;
        private Bitmap[] stampBitmaps = null;
        /**
         * Index of the next stamp frame, wrapping around the frame count.
         */
        int stampIndex = 0;
        private boolean stampMode;
        /**
         * Position of the last stamp, used for the spacing test in onScroll.
         */
        float lastX, lastY;

        public StrokeListener(Bitmap brush, int interval, Paint paint) {
            setBrush(brush, interval, paint);
            stampMode = false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (touchListener != null) {
                touchListener.onActionStart();
            }
            lastX = lastY = 0;
            // Each gesture starts again at frame 0.
            stampIndex = 0;
            // The mode is fixed per gesture from the tool current at touch-down.
            switch (brushType) {
                case CASUAL_WATER:
                case CASUAL_CRAYON:
                case CASUAL_COLOR_SMALL:
                case CASUAL_COLOR_BIG:
                case ERASER:
                    stampMode = false;
                    break;
                case STAMP_HEART:
                case STAMP_STAR:
                case STAMP_CIRCLE:
                case STAMP_PAW:
                case STAMP_SNOW:
                case STAMP_BUBBLE:
                case STAMP_DOTS:
                case STAMP_LIP:
                    stampMode = true;
            }
            // A single dab or stamp at the touch point, so a tap alone leaves a mark.
            if (!stampMode)
                paintCanvas.drawBitmap(brushBitmap, e.getX() - halfSize, e.getY() - halfSize, brushPaint);
            else    // 序列预览帧功能
                stampAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector reports distanceX and distanceY as previous minus current position,
            // so dabs start at the current point e2 and walk back toward the previous one.
            if (!stampMode) {
                float endX = e2.getX(), endY = e2.getY();
                float length = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                // Unit direction of that move.
                float dx = distanceX / length, dy = distanceY / length;
                float x = 0, y = 0;
                // Dabs are placed spacing pixels apart until the offset passes the move; e.g. a
                // move of (6, 8) has length 10 and unit step (0.6, 0.8), so with spacing 2 dabs
                // land about 2, 4, 6, 8 and 10 px back from e2, give or take one from float
                // rounding at the end.
                while (Math.abs(x) <= Math.abs(distanceX) && Math.abs(y) <= Math.abs(distanceY)) {
                    x += dx * spacing;
                    y += dy * spacing;
                    paintCanvas.save();
                    // Each dab gets a random rotation about its own centre; save and restore undo
                    // the rotation before the next dab.
                    paintCanvas.rotate((float) (Math.random() * 10000), endX + x, endY + y);
                    paintCanvas.drawBitmap(brushBitmap, endX + x - halfSize, endY + y - halfSize, brushPaint);
                    paintCanvas.restore();
                }
            } else {
                // 序列预览帧功能
                if (!(Math.abs(lastX - e2.getX()) < toolSize && Math.abs(lastY - e2.getY()) < toolSize)) {
                    lastX = e2.getX();
                    lastY = e2.getY();
                    stampAt(e2.getX(), e2.getY());
                }
            }
            return true;
        }

        public void setBrush(Bitmap brush, int interval, Paint paint) {
            brushBitmap = brush;
            spacing = interval;
            halfSize = brushBitmap.getWidth() / 2;
            brushPaint = paint;
        }

        public void setStamps(Bitmap[] stamps) {
            stampBitmaps = stamps;
            // All frames are centred using the first frame's width.
            halfSize = stampBitmaps[0].getWidth() / 2;
        }

        // 序列预览帧功能
        private synchronized void stampAt(float x, float y) {
            // Records the point for the spacing test, draws the current frame centred on it, then
            // advances the index modulo the frame count, giving frames 0, 1, 2, 3, 0 along a
            // gesture.
            lastX = x;
            lastY = y;
            paintCanvas.drawBitmap(stampBitmaps[stampIndex], x - halfSize, y - halfSize, null);
            stampIndex++;
            stampIndex %= stampBitmaps.length;
        }

    }
}
