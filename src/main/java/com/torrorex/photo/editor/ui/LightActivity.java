package com.torrorex.photo.editor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.torrorex.photo.editor.R;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;

/**
 * Brightness and contrast screen: two bars adjust a preview of the picture, pressing "compare"
 * shows the original, OK saves the adjusted picture.
 */
public class LightActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both bars run 0..100 with the picture unchanged at 50.
     */
    int lightLevel = 50;
    int amount = 50;
    boolean changed;

    ImageView previewView;
    Bitmap originalBitmap;
    Bitmap adjustedBitmap;
    ExitConfirmDialog exitDialog;

    private final Handler lightHandler = new LightHandler(this);

    private final Object refreshLock = new Object();
    private int refreshCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalBitmap = openEditScreen(R.layout.edit_activity_light, R.string.edit_txt_light_title);
        if (null == originalBitmap) {
            return;
        }
        adjustedBitmap = originalBitmap;
        findViewById(R.id.tv_right).setVisibility(View.GONE);

        previewView = (ImageView) findViewById(R.id.photoView);
        previewView.setImageBitmap(originalBitmap);
        SeekBar lightBar = (SeekBar) findViewById(R.id.bar_light);
        SeekBar contrastBar = (SeekBar) findViewById(R.id.bar_contrast);
        lightBar.setProgress(lightLevel);
        contrastBar.setProgress(amount);
        lightBar.setOnSeekBarChangeListener(new LightLevelSeekListener(this));
        contrastBar.setOnSeekBarChangeListener(new LightAmountSeekListener(this));
        findViewById(R.id.tv_compare).setOnTouchListener(new LightTouchListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    /**
     * Adjusts the picture off the UI thread and shows it through the handler.
     */
    void refreshPreview() {
        final int level = lightLevel;
        final int contrast = amount;
        final int request;
        synchronized (refreshLock) {
            request = ++refreshCount;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap result = adjust(originalBitmap, level, contrast);
                synchronized (refreshLock) {
                    if (request != refreshCount) {
                        return;
                    }
                    adjustedBitmap = result;
                    lightHandler.obtainMessage(1, result).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Contrast scales the colours about mid grey (0 to 2 times), brightness shifts them by up to
     * 100 either way.
     */
    static Bitmap adjust(Bitmap source, int level, int contrast) {
        float scale = contrast / 50f;
        float shift = (level - 50) * 2 + 128 * (1 - scale);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0});
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Saves the adjusted picture; unchanged, the screen just closes.
     */
    final void saveImage() {
        if (changed) {
            saveBitmap(adjustedBitmap);
        } else {
            lightHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_ok) {
            saveImage();
        }
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            exitDialog = ExitConfirmDialog.ask(context, new LightExitListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
