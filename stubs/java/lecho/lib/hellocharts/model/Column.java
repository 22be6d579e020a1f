/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** One column of bars. */
public class Column {
    final List<SubcolumnValue> values;
    boolean hasLabels;
    boolean hasLabelsOnlyForSelected;

    public Column(List<SubcolumnValue> values) {
        this.values = values == null ? new ArrayList<SubcolumnValue>() : values;
    }

    /** Writes each bar's value above it. */
    public Column a(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    /** Writes the values only for a selected column. */
    public Column b(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
        return this;
    }

    /** The bars. */
    public List<SubcolumnValue> b() {
        return values;
    }
}
