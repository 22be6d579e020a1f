/*
 * Keeps an ordered list of placed stickers and flattens them into one offscreen ARGB bitmap of the
 * size given at construction, which onDraw copies to the screen. Adding a sticker paints only the
 * new one on top. Removing one wipes the bitmap and repaints the rest in list order, so list order
 * is paint order and the last item is topmost. Hit testing walks the list from the end so the
 * topmost sticker wins.
 */
package com.torrorex.photo.sticker.widget.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.torrorex.photo.sticker.bitmap.BitmapHelper;
import com.torrorex.photo.sticker.core.StickerRepository;

import java.util.ArrayList;
import java.util.List;

public class StickerCanvasView extends View {
    private Context context;
    private StickerRepository loader;
    private List<StickerItem> stickers;

    private Bitmap frameBitmap;
    private Paint drawPaint;
    private Paint filterPaint;
    /**
     * PorterDuff CLEAR makes drawPaint with this paint set every pixel of the layer to transparent
     * instead of painting a colour.
     */
    private Paint clearPaint;
    private Canvas canvas;

    public StickerCanvasView(Context context, int width, int height, StickerRepository loader) {
        super(context);

        this.context = context;
        this.loader = loader;

        stickers = new ArrayList<StickerItem>();
        initCanvas(width, height);
    }

    public List<StickerItem> getStickerList() {
        return stickers;
    }

    /**
     * A null item is ignored. Otherwise only the new sticker is painted over the existing layer,
     * and invalidate is not called here.
     */
    public void addSticker(StickerItem item) {
        if (item != null) {
            stickers.add(item);
            drawSticker(item);
        }
    }

    /**
     * A flattened bitmap cannot erase one sticker, so the whole layer is wiped and every remaining
     * item is painted again in order.
     */
    public void removeSticker(StickerItem item) {
        stickers.remove(item);

        // re-draw
        canvas.drawPaint(clearPaint);
        for (StickerItem s : stickers) {
            drawSticker(s);
        }
    }

    /**
     * Indices run from size down to 1 and read i - 1, so the last-added sticker is tested first.
     * Returns null for an empty list or when no bounds contain the point.
     */
    public StickerItem findStickerAt(int x, int y) {
        // find from top
        for (int i = stickers.size(); i > 0; i--) {
            StickerItem item = stickers.get(i - 1);
            if (containsPoint(x, y, item)) {
                return item;
            }
        }
        return null;
    }

    public void clearStickers() {
        stickers.clear();
        canvas.drawPaint(clearPaint);

        invalidate();
    }

    public Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(frameBitmap, 0, 0, drawPaint);

        super.onDraw(canvas);
    }

    private void initCanvas(int width, int height) {
        drawPaint = new Paint();

        filterPaint = new Paint();
        filterPaint.setAntiAlias(false);
        filterPaint.setFilterBitmap(true);
        filterPaint.setDither(true);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        try {
            frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            frameBitmap = null;
        } catch (Error e) {
            e.printStackTrace();
            frameBitmap = null;
        }
        canvas = new Canvas(frameBitmap);
    }

    /**
     * The matrix scales the image to the bounds size, rotates about the centre of that scaled box,
     * then moves it to the bounds' top-left. Example: a 200x100 image in bounds (50,60)-(450,260)
     * scales by 2 both ways, rotates about (200,100), then shifts by (50,60). An image that fails
     * to load is skipped, and each drawn bitmap is recycled, so every redraw loads it again.
     */
    private void drawSticker(StickerItem item) {
        Bitmap stickerBitmap = loader.loadBitmap(item.path);
        if (stickerBitmap != null) {
            if (item.mirrored) {
                stickerBitmap = BitmapHelper.flipBitmap(stickerBitmap, false);
            }
            float scaleX = (float) item.bounds.width() / stickerBitmap.getWidth();
            float scaleY = (float) item.bounds.height() / stickerBitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            matrix.postRotate(item.rotation,
                    item.bounds.width() / 2.0f, item.bounds.height() / 2.0f);
            matrix.postTranslate(item.bounds.left, item.bounds.top);

            canvas.drawBitmap(stickerBitmap, matrix, filterPaint);
            stickerBitmap.recycle();
        }
    }

    /**
     * The comparisons are strict, so a point on an edge is outside, and rotation is ignored: only
     * the unrotated bounds are tested.
     */
    private boolean containsPoint(int x, int y, StickerItem item) {
        return x > item.bounds.left && x < item.bounds.right
                && y > item.bounds.top && y < item.bounds.bottom;
    }
}
