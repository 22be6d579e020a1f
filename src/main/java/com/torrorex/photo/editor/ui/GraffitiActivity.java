package com.torrorex.photo.editor.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrorex.photo.editor.R;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.editor.ui.doodle.CanvasSize;
import com.torrorex.photo.editor.ui.doodle.PaintView;

/**
 * Brush screen: paints with a coloured brush, stamps or the eraser on a layer over the picture,
 * with undo and clear, and saves the picture with its doodle.
 */
public class GraffitiActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private static final int[] COLORS = {
            R.color.edit_graffiti_white, R.color.edit_graffiti_gray,
            R.color.edit_graffiti_blue, R.color.edit_graffiti_green,
            R.color.edit_graffiti_deep_blue, R.color.edit_graffiti_purple,
            R.color.edit_graffiti_black, R.color.edit_graffiti_red,
            R.color.edit_graffiti_yellow, R.color.edit_graffiti_yellowish,
            R.color.edit_graffiti_pink, R.color.edit_graffiti_brown
    };
    private static final CanvasSize.BrushType[] STAMPS = {
            CanvasSize.BrushType.STAMP_STAR, CanvasSize.BrushType.STAMP_HEART,
            CanvasSize.BrushType.STAMP_CIRCLE, CanvasSize.BrushType.STAMP_PAW,
            CanvasSize.BrushType.STAMP_SNOW, CanvasSize.BrushType.STAMP_LIP
    };
    private static final int[] STAMP_THUMBS = {
            R.drawable.stamp1_1, R.drawable.stamp2_1,
            R.drawable.stamp3_1, R.drawable.stamp4_1,
            R.drawable.stamp5_1, R.drawable.stamp6_1
    };

    PaintView paintView;
    ExitConfirmDialog exitDialog;

    private boolean changed;
    private LinearLayout colorRow;
    private LinearLayout stampRow;
    private SeekBar sizeBar;
    private CanvasSize.BrushType brushType = CanvasSize.BrushType.CASUAL_WATER;
    private int brushColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = openEditScreen(R.layout.edit_activity_graffiti, R.string.edit_title_draw);
        if (null == bitmap) {
            return;
        }
        TextView undoView = (TextView) findViewById(R.id.tv_right);
        undoView.setText(R.string.edit_btn_undo);
        undoView.setOnClickListener(this);

        paintView = new PaintView(this, bitmap);
        paintView.setOnMyTouchListener(new GraffitiCallback(this));
        ((ViewGroup) findViewById(R.id.layout_drawview)).addView(paintView,
                new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight(), Gravity.CENTER));

        sizeBar = (SeekBar) findViewById(R.id.seekbar);
        sizeBar.setOnSeekBarChangeListener(this);
        colorRow = (LinearLayout) findViewById(R.id.layout_brush_select);
        stampRow = (LinearLayout) findViewById(R.id.layout_fxbrush_select);
        for (int i = 0; i < COLORS.length; i++) {
            View swatch = new View(this);
            swatch.setBackgroundResource(COLORS[i]);
            swatch.setTag(COLORS[i]);
            swatch.setOnClickListener(this);
            colorRow.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        for (int i = 0; i < STAMPS.length; i++) {
            ImageView stamp = new ImageView(this);
            stamp.setImageResource(STAMP_THUMBS[i]);
            stamp.setTag(STAMPS[i]);
            stamp.setOnClickListener(this);
            stampRow.addView(stamp, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        for (int id : new int[]{R.id.iv_brush, R.id.iv_fxbrush, R.id.iv_rubber,
                R.id.iv_clean, R.id.btn_cancel, R.id.btn_ok}) {
            findViewById(id).setOnClickListener(this);
        }
        brushColor = getResources().getColor(COLORS[7]);
        applyBrush();
    }

    /**
     * The chosen brush at the bar's thickness; stamps take the chosen colour for the bubble and
     * dot frames only.
     */
    private void applyBrush() {
        int thickness = 4 + sizeBar.getProgress();
        if (brushType == CanvasSize.BrushType.CASUAL_WATER) {
            paintView.applyBrush(brushType, brushColor, thickness);
        } else if (brushType == CanvasSize.BrushType.ERASER) {
            paintView.applyBrush(brushType, 0, thickness * 2);
        } else {
            paintView.setStampBrush(brushType, brushColor);
        }
    }

    private void showRow(View row) {
        colorRow.setVisibility(row == colorRow ? View.VISIBLE : View.GONE);
        stampRow.setVisibility(row == stampRow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            brushColor = getResources().getColor((Integer) tag);
            brushType = CanvasSize.BrushType.CASUAL_WATER;
            applyBrush();
        } else if (tag instanceof CanvasSize.BrushType) {
            brushType = (CanvasSize.BrushType) tag;
            applyBrush();
        } else if (id == R.id.iv_brush) {
            showRow(colorRow);
            brushType = CanvasSize.BrushType.CASUAL_WATER;
            applyBrush();
        } else if (id == R.id.iv_fxbrush) {
            showRow(stampRow);
        } else if (id == R.id.iv_rubber) {
            showRow(null);
            brushType = CanvasSize.BrushType.ERASER;
            applyBrush();
        } else if (id == R.id.iv_clean) {
            paintView.clearPaint();
            markChanged();
        } else if (id == R.id.tv_right) {
            runOnUiThread(new GraffitiRefreshRunnable(this));
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_ok) {
            saveGraffiti();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        applyBrush();
    }

    void markChanged() {
        changed = true;
    }

    final void saveGraffiti() {
        saveBitmap(paintView.getBitmap());
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            exitDialog = ExitConfirmDialog.ask(context, new GraffitiExitListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (paintView != null) {
            paintView.release();
        }
        super.onDestroy();
    }
}
