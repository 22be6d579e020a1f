/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

/** One bar of a column; the value moves towards its target while the chart animates. */
public class SubcolumnValue extends ChartValue<SubcolumnValue> {

    public SubcolumnValue(float value, int color) {
        super(value, color);
    }
}
