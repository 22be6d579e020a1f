/*
 * Adapts a bitmap to the GLTextureSource interface by wrapping it in one GLTextureBitmap, built
 * once in the constructor, and forwarding size queries, drawing and recycling to it; clear does
 * nothing.
 */
package com.ralralia.photo.detail;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ralralia.photo.glrenderer.GLCanvas;
import com.ralralia.photo.glrenderer.GLTextureBitmap;
import com.ralralia.photo.ui.GLTextureSource;

/**
 * A GLTextureSource which is a wrapper of a Bitmap.<br>
 * <br>
 * BitmapTexture 类是GLTextureSource接口的一个实现类，它的作用是能够将一张图片以图形纹理的形式来展示出来
 */
public class BitmapTexture implements GLTextureSource {
	private final GLTextureBitmap texture;

	public BitmapTexture(Bitmap bitmap) {
		texture = new GLTextureBitmap(bitmap);
	}

	@Override
	public int getWidth() {
		return texture.getWidth();
	}

	@Override
	public int getHeight() {
		return texture.getHeight();
	}

	@Override
	public void draw(GLCanvas canvas, int x, int y, int w, int h) {
		texture.draw(canvas, x, y, w, h);
	}

	@Override
	public void clear() {
	}

	@Override
	public void recycle() {
		texture.recycle();
	}

    /**
     * Hands the wrapped texture to the given canvas so that the src rectangle of the texture is
     * drawn into the tar rectangle, rather than at a plain position and size.
     */
    @Override
    public void drawMapped(GLCanvas atlasCanvas, RectF src, RectF tar) {
        atlasCanvas.drawTexture(texture, src, tar);
    }
}
