package com.torrorex.photo.editor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A picture filter: contrast, brightness and saturation, then the filter's texture laid over the
 * picture (overlay blend, stretched to its size), then a darkening of the corners.
 */
class ToneFilter extends GPUImageFilter {

    private final Bitmap texture;
    private final float contrast;
    private final int brightness;
    private final float saturation;
    private final float textureAmount;
    private final float vignette;

    ToneFilter(Context context, int textureId, float contrast, int brightness, float saturation,
            float textureAmount, float vignette) {
        this.texture = BitmapFactory.decodeResource(context.getResources(), textureId);
        this.contrast = contrast;
        this.brightness = brightness;
        this.saturation = saturation;
        this.textureAmount = textureAmount;
        this.vignette = vignette;
    }

    @Override
    public void filterPixels(int[] pixels, int width, int height) {
        float cx = width / 2f, cy = height / 2f;
        float corner = cx * cx + cy * cy;
        int[] textures = new int[width * height];
        if (texture != null) {
            Bitmap.createScaledBitmap(texture, width, height, true).getPixels(textures, 0, width, 0, 0, width, height);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int c = pixels[i];
                float[] rgb = {(c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff};
                float gray = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
                int t = textures[i];
                float[] tex = {(t >> 16) & 0xff, (t >> 8) & 0xff, t & 0xff};
                float dx = x - cx, dy = y - cy;
                float shade = 1f - vignette * (dx * dx + dy * dy) / corner;
                int out = c & 0xff000000;
                for (int k = 0; k < 3; k++) {
                    float v = gray + (rgb[k] - gray) * saturation;
                    v = clamp((v - 128) * contrast + 128 + brightness);
                    float blend = v < 128 ? 2 * v * tex[k] / 255 : 255 - 2 * (255 - v) * (255 - tex[k]) / 255;
                    v = (v + (blend - v) * textureAmount) * shade;
                    out |= (int) clamp(v) << (16 - 8 * k);
                }
                pixels[i] = out;
            }
        }
    }

    private static float clamp(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
