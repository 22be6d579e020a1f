/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie chart. */
public class PieChartData extends AbstractChartData {
    final List<SliceValue> values;
    /** Gap between slices in dp. */
    int slicesSpacing = 2;

    public PieChartData(List<SliceValue> values) {
        this.values = values == null ? new ArrayList<SliceValue>() : values;
    }

    /** Gap between slices in dp. */
    public PieChartData i(int spacing) {
        this.slicesSpacing = spacing;
        return this;
    }

    /** The slices. */
    public List<SliceValue> m() {
        return values;
    }

    /** Moves every slice to the given share of the way to its target. */
    @Override
    public void update(float scale) {
        for (SliceValue value : values) {
            value.update(scale);
        }
    }

    /** Puts every slice at its target. */
    @Override
    public void finish() {
        for (SliceValue value : values) {
            value.finish();
        }
    }
}
