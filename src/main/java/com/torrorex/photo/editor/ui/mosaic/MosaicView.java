package com.torrorex.photo.editor.ui.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture fitted into the view; where the finger goes, a pixelated copy of it is
 * painted in, one round dab after another.
 */
public class MosaicView extends View {

    /** Block side as a part of the picture's longer side. */
    private static final int BLOCKS = 24;

    public boolean changed;

    private final Bitmap result;
    private final Canvas resultCanvas;
    private final Paint mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private final float radius;

    public MosaicView(Context context, Bitmap bitmap) {
        super(context);
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        resultCanvas = new Canvas(result);
        int block = Math.max(2, Math.max(bitmap.getWidth(), bitmap.getHeight()) / BLOCKS);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block),
                Math.max(1, bitmap.getHeight() / block), false);
        Bitmap blocks = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        mosaicPaint.setShader(new BitmapShader(blocks, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        radius = block * 1.5f;
    }

    /** The picture with the mosaic painted so far. */
    public Bitmap getMosaicBitmap() {
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float scale = Math.min((float) w / result.getWidth(), (float) h / result.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((w - result.getWidth() * scale) / 2, (h - result.getHeight() * scale) / 2);
        toView.invert(toPicture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(result, toView, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float[] point = {event.getX(), event.getY()};
            toPicture.mapPoints(point);
            resultCanvas.drawCircle(point[0], point[1], radius, mosaicPaint);
            changed = true;
            invalidate();
        }
        return true;
    }
}
