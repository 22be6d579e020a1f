/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** An axis with its labelled positions. */
public class Axis {
    final List<AxisValue> values;
    int textColor = Color.LTGRAY;
    int lineColor = Color.LTGRAY;
    /** In sp. */
    int textSize = 12;

    public Axis(List<AxisValue> values) {
        this.values = values == null ? new ArrayList<AxisValue>() : values;
    }

    public Axis a(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Axis b(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** Text size in sp. */
    public Axis c(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
