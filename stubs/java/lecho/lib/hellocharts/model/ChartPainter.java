/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws the chart data for the chart views. */
public final class ChartPainter {

    private ChartPainter() {
    }

    /**
     * Draws the slices clockwise from rotation (degrees, 0 = three o'clock) in a circle that fits
     * the content area, each slice sweeping its share of the values' total.
     */
    public static void drawPie(Canvas canvas, PieChartData data, RectF area, int rotation, float density) {
        float total = 0;
        for (SliceValue slice : data.values) {
            total += Math.max(0, slice.value);
        }
        if (total <= 0) {
            return;
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        RectF circle = new RectF(area.centerX() - radius, area.centerY() - radius,
                area.centerX() + radius, area.centerY() + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The spacing between slices, as an angle at the rim.
        float gap = radius <= 0 ? 0 : (float) Math.toDegrees(data.slicesSpacing * density / radius);
        float start = rotation;
        for (SliceValue slice : data.values) {
            float sweep = 360f * Math.max(0, slice.value) / total;
            if (sweep > gap) {
                paint.setColor(slice.color);
                canvas.drawArc(circle, start + gap / 2, sweep - gap, true, paint);
            }
            start += sweep;
        }
    }

    /**
     * Draws the columns side by side from 0 up to their bars' values, scaled to the largest
     * value, with the bottom axis labels under them and the value labels above them.
     */
    public static void drawColumns(Canvas canvas, ColumnChartData data, RectF area, float scaledDensity) {
        int count = data.columns.size();
        if (count == 0) {
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        Axis axis = data.axisXBottom;
        float axisHeight = 0;
        if (axis != null) {
            text.setTextSize(axis.textSize * scaledDensity);
            axisHeight = text.getFontSpacing() * 1.5f;
        }
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(data.valueLabelTextSize * scaledDensity);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float labelHeight = labelPaint.getFontSpacing() * 1.5f;

        float max = 0;
        for (Column column : data.columns) {
            for (SubcolumnValue value : column.values) {
                max = Math.max(max, value.value);
            }
        }
        float bottom = area.bottom - axisHeight;
        float top = area.top + labelHeight;
        float slot = area.width() / count;
        Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < count; i++) {
            Column column = data.columns.get(i);
            int bars = column.values.size();
            if (bars == 0) {
                continue;
            }
            float filled = slot * data.fillRatio;
            float left = area.left + slot * i + (slot - filled) / 2;
            float barWidth = filled / bars;
            for (int j = 0; j < bars; j++) {
                SubcolumnValue value = column.values.get(j);
                float height = max <= 0 ? 0 : (bottom - top) * Math.max(0, value.value) / max;
                float x = left + barWidth * j;
                bar.setColor(value.color);
                canvas.drawRect(x, bottom - height, x + barWidth, bottom, bar);
                if (column.hasLabels && !column.hasLabelsOnlyForSelected) {
                    String label = String.valueOf(Math.round(value.value));
                    float cx = x + barWidth / 2;
                    float baseline = bottom - height - labelPaint.getFontSpacing() * 0.3f;
                    if (data.valueLabelBackgroundColor != 0) {
                        Paint back = new Paint();
                        back.setColor(data.valueLabelBackgroundColor);
                        float w = labelPaint.measureText(label);
                        canvas.drawRect(cx - w / 2 - 2, baseline - labelPaint.getTextSize() - 2,
                                cx + w / 2 + 2, baseline + 4, back);
                    }
                    labelPaint.setColor(android.graphics.Color.WHITE);
                    canvas.drawText(label, cx, baseline, labelPaint);
                }
            }
        }
        if (axis != null) {
            Paint line = new Paint();
            line.setColor(axis.lineColor);
            canvas.drawLine(area.left, bottom, area.right, bottom, line);
            text.setColor(axis.textColor);
            text.setTextAlign(Paint.Align.CENTER);
            for (AxisValue value : axis.values) {
                if (value.label != null) {
                    float cx = area.left + slot * value.value + slot / 2;
                    canvas.drawText(value.label, cx, bottom + text.getFontSpacing(), text);
                }
            }
        }
    }
}
