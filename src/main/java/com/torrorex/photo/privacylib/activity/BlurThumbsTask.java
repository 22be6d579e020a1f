/*
 * Builds blurred thumbnails for the password-reset screen. The activity decodes each image path,
 * the native ImageProcess code blurs the pixels in place, and the pixels are wrapped in a new
 * ARGB_8888 bitmap.
 */
package com.torrorex.photo.privacylib.activity;

import android.graphics.Bitmap;

import com.torrorex.photo.face.ImageProcess;
import com.torrorex.photo.privacylib.util.LogUtils;

/**
 * Blurs every image in imageItems into bitmaps, slot for slot, then sends message 2 once all
 * are done.
 */
class BlurThumbsTask implements Runnable {
    final PwdResetActivity activity;

    BlurThumbsTask(PwdResetActivity pwdResetActivity) {

        this.activity = pwdResetActivity;
    }

    @Override
    public void run() {

        // The array is sized before the loop, so slot i always matches imageItems[i]; a path that
        // fails to decode leaves null in its slot.
        this.activity.bitmaps = new Bitmap[this.activity.imageItems.size()];
        for (int i = 0; i < this.activity.imageItems.size(); i++) {
            Bitmap bitmap = this.activity.decodeThumbnail(this.activity.imageItems.get(i).path);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                LogUtils.debug("123", "w:" + width + "  h:" + height);
                // One int per pixel, read row by row; for example, a 100 by 80 thumbnail needs
                // 8000 ints.
                int[] pixels = new int[(width * height)];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                ImageProcess.loadLibrary(this.activity.context);
                ImageProcess.GuassBlur(pixels, width, height, width * 4, 4.0f);
                bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            }
            this.activity.bitmaps[i] = bitmap;
        }
        // Sent only after every slot is filled, so the handler sees the complete array.
        this.activity.handler.sendEmptyMessage(2);
    }
}
