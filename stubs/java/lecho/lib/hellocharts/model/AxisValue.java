/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

/** A labelled position on an axis. */
public class AxisValue {
    final float value;
    String label;

    public AxisValue(float value) {
        this.value = value;
    }

    /** Sets the text written at this position. */
    public AxisValue a(String label) {
        this.label = label;
        return this;
    }
}
