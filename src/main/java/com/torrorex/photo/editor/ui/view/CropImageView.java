/*
 * Turns a region drawn over the displayed image into either a darkened preview mask or a cropped
 * PNG file, each produced by an AsyncTask. Each task takes a mutable snapshot of what the view
 * currently draws when it is constructed on the calling thread. It then tests every pixel against
 * the shared cropRegion field in the background. Results come back through onPostExecute to the
 * EditCallback given to setOnSaveCompleteListener: onCropResult for the mask, and onSaved with a
 * file path or null for the save. The callback is called unconditionally, so it must be set before
 * either task finishes.
 */
package com.torrorex.photo.editor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Region;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torrorex.photo.editor.callback.EditCallback;
import com.torrorex.photo.editor.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class CropImageView extends ImageView {

    EditCallback saveListener;

    /**
     * Region tested per pixel by both tasks. applyCropRegion and saveCropped replace it just
     * before starting a task, so a task reads whichever region was stored last when its loop runs.
     */
    Region cropRegion = new Region();

    /**
     * Colour written over every pixel outside the region before the crop is saved; setOutSide
     * changes it.
     */
    private int outsideColor = 0xFFFFFF;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setOnSaveCompleteListener(EditCallback listener) {
        this.saveListener = listener;
    }

    public void applyCropRegion(Region region) {
        cropRegion = region;
        // The task constructor snapshots the view here on the calling thread; only the pixel loop
        // runs in the background.
        new ApplyMaskTask().execute();
    }

    public void setOutSide(int outside) {
        outsideColor = outside;
    }

    public void saveCropped(Region region) {
        cropRegion = region;
        new SaveCropTask().execute();
    }

    class SaveCropTask extends AsyncTask<Void, Void, String> {

        private Bitmap bitmap;

        public SaveCropTask() {
            // Enabling the cache and copying it captures the view as currently drawn. Passing true
            // to copy gives a mutable ARGB_8888 bitmap, which setPixel requires, and the copy
            // stays usable after the cache is disabled.
            setDrawingCacheEnabled(true);
            bitmap = getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
            setDrawingCacheEnabled(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            return cropAndSave(params);
        }

        protected void notifySaved(String path) {
            saveListener.onSaved(path);
        }

        @Override
        protected void onPostExecute(String result) {
            notifySaved(result);
        }

        protected String cropAndSave(Void... params) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int left = -1;
            int top = -1;
            int right = -1;
            int bottom = -1;
            // Fill pixels outside the region and track the region's bounding box
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The snapshot is the view's drawing cache, so region coordinates are compared
                    // in the view's own pixel coordinates.
                    if (!cropRegion.contains(x, y)) {
                        bitmap.setPixel(x, y, outsideColor);
                    } else {
                        // Rows are scanned from the top, so the first inside pixel fixes top for
                        // good. left still needs a minimum check because later rows may start
                        // further left.
                        if (top == -1) {
                            top = y;
                        }
                        if (bottom < y) {
                            bottom = y;
                        }
                        if (left == -1 || x < left) {
                            left = x;
                        }
                        if (right < x) {
                            right = x;
                        }
                    }

                }

            }

            // Example: a region spanning x 10..49 and y 20..79 gives left 10, right 49, length 40,
            // top 20, bottom 79 and strip 60.
            int length = right - left + 1;
            int strip = bottom - top + 1;
            String resultPath = null;
            // Both stay -1 when no pixel fell inside the region; then nothing is written and null
            // is returned.
            if (right != -1 && bottom != -1) {
                // Cuts the bounding box out of the filled snapshot. Pixels inside the box but
                // outside the region keep outsideColor.
                bitmap = Bitmap.createBitmap(bitmap, left, top, length, strip);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG ignores the quality value. The bytes are buffered in memory and then
                // streamed to a new file in the save directory.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                ByteArrayInputStream is = new ByteArrayInputStream(bos.toByteArray());

                File resultFile = new File(FileUtils.getSaveDirectory(), FileUtils.createFileName());
                // resultPath stays null when saveStream reports failure, so the listener gets null
                // in that case too.
                if (FileUtils.saveStream(is, resultFile)) {
                    resultPath = resultFile.getAbsolutePath();
                }
            }
            return resultPath;
        }
    }

    class ApplyMaskTask extends AsyncTask<Void, Void, Bitmap> {

        private Bitmap bitmap;

        public ApplyMaskTask() {
            setDrawingCacheEnabled(true);
            bitmap = getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
            setDrawingCacheEnabled(false);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return createMaskBitmap(params);
        }

        protected Bitmap createMaskBitmap(Void... params) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (!cropRegion.contains(x, y)) {
                        // Outside pixels become black with alpha 0xA0 and inside pixels fully
                        // transparent. The result is therefore an overlay, and none of the image's
                        // own pixels remain.
                        bitmap.setPixel(x, y, 0xA0000000);
                    } else {
                        bitmap.setPixel(x, y, Color.TRANSPARENT);
                    }
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            notifyMaskReady(result);
        }

        protected void notifyMaskReady(Bitmap bitmap) {
            // Runs on the main thread through onPostExecute.
            saveListener.onCropResult(bitmap);
        }

    }
}
