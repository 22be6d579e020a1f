package com.ralralia.photo.thumb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.ralralia.photo.common.task.FutureListener;
import com.ralralia.photo.common.task.TaskFuture;
import com.ralralia.photo.common.task.ThreadPool;
import com.ralralia.photo.data.BitmapPool;
import com.ralralia.photo.data.MediaItem2;
import com.ralralia.photo.ui.AsyncBitmapLoader;

public class ThumbnailDrawable extends Drawable implements Runnable {
  private Paint paint = new Paint();

  private BitmapLoader loader;
  private MediaItem2 item;
  private Bitmap bitmap;
  private Matrix matrix = new Matrix();
  private int rotation = 0;

  public void setItem(MediaItem2 item) {

    if (this.item == item) {
      return;
    }
    if (this.loader != null) {
      this.loader.cancelLoad();
    }

    this.item = item;

    if (this.bitmap != null) {
      BitmapPool.getInstance().recycle(this.bitmap);
      this.bitmap = null;
    }

    if (this.item != null) {
      this.loader = new BitmapLoader(this);
      this.loader.startLoad();
      rotation = item.getRotation();
    }
    invalidateSelf();
  }

  public void run() {
    Bitmap bitmap = this.loader.getBitmap();
    if (bitmap != null) {
      this.bitmap = bitmap;
      updateMatrix();
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updateMatrix();
  }

  public void draw(Canvas canvas) {

    Rect bounds = getBounds();
    if (bitmap != null) {
      canvas.save();
      canvas.clipRect(bounds);
      canvas.concat(this.matrix);
      canvas.rotate(this.rotation, bounds.centerX(), bounds.centerY());
      canvas.drawBitmap(this.bitmap, 0, 0, paint);
      canvas.restore();
    } else {
      paint.setColor(Color.LTGRAY);
      canvas.drawRect(bounds, paint);
    }
  }

  private void updateMatrix() {

    Rect bounds = getBounds();
    Bitmap bitmap = this.bitmap;

    if (bitmap == null || bounds.isEmpty()) {
      matrix.reset();
      return;
    }

    float scale;
    float dx = 0.0f, dy = 0.0f;
    int w1 = bitmap.getWidth();
    int h1 = bitmap.getHeight();
    int w2 = bounds.width();
    int h2 = bounds.height();

    if (w1 * h2 > w2 * h1) {
      scale = (float) h2 / h1;
      dx = (w2 - w1 * scale) * 0.5f;
    } else {
      scale = (float) w2 / w1;
      dy = (h2 - h1 * scale) * 0.5f;
    }
    matrix.setScale(scale, scale);
    matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    invalidateSelf();
  }

  @Override
  public int getIntrinsicWidth() {

    return MediaItem2.getTargetSize(2);
  }

  @Override
  public int getIntrinsicHeight() {

    return MediaItem2.getTargetSize(2);
  }

  public int getOpacity() {

    Bitmap bitmap = this.bitmap;
    if (bitmap != null && !bitmap.hasAlpha() && paint.getAlpha() >= 255) {
      return PixelFormat.OPAQUE;
    } else {
      return PixelFormat.TRANSLUCENT;
    }
  }

  @Override
  public void setAlpha(int alpha) {

    if (alpha != paint.getAlpha()) {

      paint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {

    paint.setColorFilter(cf);
    invalidateSelf();
  }

  private static class BitmapLoader extends AsyncBitmapLoader {


    private static final ThreadPool executor =
        new ThreadPool(0, 2);

    private ThumbnailDrawable owner;

    public BitmapLoader(ThumbnailDrawable owner) {

      this.owner = owner;
    }

    @Override
    protected TaskFuture<Bitmap> submitBitmapTask(FutureListener<Bitmap> job) {

      return executor.submit(owner.item.requestImage(2), this);
    }

    @Override
    protected void onLoadComplete(Bitmap bitmap) {

      owner.scheduleSelf(owner, 0);
    }
  }
}
