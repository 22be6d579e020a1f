/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.ChartPainter;
import lecho.lib.hellocharts.model.PieChartData;

/** A pie chart; a(duration) moves every slice from its value to its target. */
public class PieChartView extends AbstractChartView {
    private PieChartData data;
    private int rotation;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieChartData(PieChartData data) {
        this.data = data;
        invalidate();
    }

    /** Turns the pie so that the first slice starts at the given angle (degrees). */
    public void a(int rotation, boolean animated) {
        this.rotation = rotation;
        invalidate();
    }

    @Override
    protected AbstractChartData getChartData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            ChartPainter.drawPie(canvas, data, getContentArea(), rotation, getResources().getDisplayMetrics().density);
        }
    }
}
