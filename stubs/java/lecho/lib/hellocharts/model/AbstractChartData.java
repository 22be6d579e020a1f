/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

/** The data of a chart whose values move towards their targets while the chart animates. */
public abstract class AbstractChartData {

    /** Moves every value to the given share of the way to its target. */
    public abstract void update(float scale);

    /** Puts every value at its target. */
    public abstract void finish();
}
