/*
 * Shows the season in which most photos were taken, as four animated columns plus the winning
 * season's name. setDateCounts usually runs before the fragment is attached, so updateChartData is
 * retried from onStart and after inflation. inflateContent builds one unlabelled column at each
 * end around the season columns, so season j sits at column j+1. bindContent replays the
 * grow-from-zero animation every time the page is shown.
 */
package com.torrorex.photo.albumjourney.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrorex.photo.albumjourney.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class PhotoTakenDateAnalysisFragment extends BaseGuideFragment {
    /**
     * Duration in milliseconds passed to the chart's data animation.
     */
    private final int animationDuration = 3000;
    private ColumnChartView chartView;
    private ColumnChartData chartData;
    private int winterCount = 0, springCount = 0, summerCount = 0, autumnCount = 0;
    private String selectedSeason = "";
    /**
     * The order is winter, spring, summer, autumn, matching the index order of seasonNames and
     * barColors. The seasons resource therefore needs exactly four entries in that order.
     */
    private int[] seasonCounts = new int[4];
    private String[] seasonNames;
    /**
     * Entry j colours season column j+1, so this array needs at least as many entries as
     * seasonNames.
     */
    int[] barColors = new int[]{
            Color.parseColor("#a0ffec91"), // 第1组颜色 (黄)
            Color.parseColor("#a091dfff"), // 第2组颜色 (蓝)
            Color.parseColor("#a091ff91"), // 第3组颜色 (绿)
            Color.parseColor("#a0ff9691") // 第4组颜色 (粉)
    };
    private JourneyAnimator journeyAnimator;

    private boolean firstRun = true;
    private boolean firstDraw = true;
    private boolean highlighted = false;
    /**
     * Passed to every column as labels-only-for-selected; false means value labels show without a
     * selection.
     */
    private boolean valueSelectionEnabled = false;

    /**
     * Set once updateChartData gets past its isAdded check; onStart calls it again only while this
     * is still false.
     */
    private boolean dataBound = false;

    public static PhotoTakenDateAnalysisFragment newInstance() {
        return new PhotoTakenDateAnalysisFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Season names come from resources in onCreate, before inflateContent uses their count to
        // build the columns.
        seasonNames = hostActivity.getResources().getStringArray(R.array.seasons);
        journeyAnimator = new JourneyAnimator(hostActivity);
    }

    /**
     * When called right after construction, isAdded is false, so this only stores the counts and
     * onStart applies them later.
     */
    public void setDateCounts(int winter, int spring, int summer, int autumn) {
        this.winterCount = winter;
        this.springCount = spring;
        this.summerCount = summer;
        this.autumnCount = autumn;
        updateChartData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!dataBound) {
            updateChartData();
        }
    }

    private void updateChartData() {
        if (!isAdded()) {
            return;
        }
        if (photoVariableView == null) {
            dataBound = true;
            return;
        }

        // A strict comparison keeps the first maximum. For counts {3, 7, 7, 2}, index 1 wins,
        // giving seasonNames[1].
        int maxIndex = 0, maxValue = winterCount;
        seasonCounts = new int[]{winterCount, springCount, summerCount, autumnCount};
        for (int i = 1; i < seasonCounts.length; i++) {
            if (maxValue < seasonCounts[i]) {
                maxValue = seasonCounts[i];
                maxIndex = i;
            }
        }
        selectedSeason = seasonNames[maxIndex];

        // Requires inflateContent to have built chartView and chartData, because photoVariableView
        // alone is the readiness check here.
        chartView.setVisibility(View.VISIBLE);
        List<Column> columns = chartData.getColumns();

        // 第一个（透明）column 的目标值设为 winterCount
        if (winterCount != 0) {
            columns.get(0).getValues().get(0).setTarget(winterCount);
        } else if (springCount != 0) {
            columns.get(0).getValues().get(0).setTarget(winterCount);
        } else if (summerCount != 0) {
            columns.get(0).getValues().get(0).setTarget(winterCount);
        } else if (autumnCount != 0) {
            columns.get(0).getValues().get(0).setTarget(winterCount);
        }

        chartView.setColumnChartData(chartData);

        photoVariableView.setText(selectedSeason);
        dataBound = true;
    }

    private void resetChartState() {
        firstRun = true;
        firstDraw = true;
        highlighted = false;
        valueSelectionEnabled = false;
        chartView.setValueSelectionEnabled(valueSelectionEnabled);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_photo_taken_date_analysis, container, true);
        chartView = (ColumnChartView) view.findViewById(R.id.chart);
        photoTipTitleView.setVisibility(View.INVISIBLE);
        // reset state
        resetChartState();
        // Builds columns in the order: leading blank, one column per season, trailing blank.
        List<AxisValue> axisValues = new ArrayList<>();
        int numSubcolumns = 1;
        int numColumns = seasonNames.length;
        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values;
        {
            {
                values = new ArrayList<>();
                // Index 0 is a label-less column outside the season bars.
                values.add(new SubcolumnValue(10, Color.parseColor("#00ffffff")));
                Column column = new Column(values);
                column.setHasLabels(false);
                column.setHasLabelsOnlyForSelected(valueSelectionEnabled);
                columns.add(column);
            }
            for (int j = 0; j < numColumns; ++j) {
                values = new ArrayList<>();
                for (int k = 0; k < numSubcolumns; ++k) {
                    // Season bars start at a placeholder value of 10 until bindContent zeroes them
                    // for the animation.
                    SubcolumnValue value = new SubcolumnValue(10, barColors[j]);
                    values.add(value);
                }
                // Axis positions start at 1 so that each label lines up with its season column
                // after the leading blank column.
                axisValues.add(new AxisValue(j + 1).setLabel(seasonNames[j]));
                Column column = new Column(values);
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(valueSelectionEnabled);
                columns.add(column);
            }
            {
                values = new ArrayList<>();
                values.add(new SubcolumnValue(10, Color.parseColor("#00ffffff")));
                Column column = new Column(values);
                column.setHasLabels(false);
                column.setHasLabelsOnlyForSelected(valueSelectionEnabled);
                columns.add(column);
            }
        }
        chartData = new ColumnChartData(columns);
        chartData.setValueLabelTextSize(8);
        chartData.setValueLabelBackgroundColor(0);
        // Columns fill half of their slot width.
        chartData.setFillRatio(0.5f);
        Axis axisX = new Axis(axisValues);
        axisX.setTextColor(Color.parseColor("#ffffffff"));
        axisX.setLineColor(Color.parseColor("#ffffffff"));
        axisX.setTextSize(9);
        chartData.setAxisXBottom(axisX);
        // Without a Y axis, only the season labels and the value labels are shown.
        chartData.setAxisYLeft(null);
        chartView.setColumnChartData(chartData);
        photoTipView.setText(R.string.guid_three_bottom);
        // When destroyed is set, the stored counts are reapplied to the freshly inflated views.
        if (destroyed) {
            updateChartData();
        }
    }

    @Override
    protected void bindContent() {
        // The season text is reapplied here because this can run on a rebuilt view.
        photoVariableView.setText(selectedSeason);
        photoVariableView.setVisibility(View.VISIBLE);
        chartView.setVisibility(View.VISIBLE);

        List<Column> columns = chartData.getColumns();

        // 1. 先设置初始值
        if (winterCount != 0) {
            columns.get(0).getValues().get(0).setValue(winterCount);
        } else if (springCount != 0) {
            columns.get(0).getValues().get(0).setValue(winterCount);
        } else if (summerCount != 0) {
            columns.get(0).getValues().get(0).setValue(winterCount);
        } else if (autumnCount != 0) {
            columns.get(0).getValues().get(0).setValue(winterCount);
        }
        // Columns 1 to 4 are the season bars. They are zeroed so each showing of the page animates
        // from the baseline.
        for (int i = 1; i < 5; i++) {
            List<SubcolumnValue> values = columns.get(i).getValues();
            for (int j = 0; j < values.size(); ++j) {
                values.get(j).setValue(0);
            }
        }
        // The zeroed values are pushed to the view before the targets are set, so the animation
        // starts from zero.
        chartView.setColumnChartData(chartData);

        // 2. 再设置目标值
        List<Column> columnsTarget = chartData.getColumns();
        for (int i = 1; i < 5; i++) {
            Column column = columnsTarget.get(i);
            for (SubcolumnValue sliceValue : column.getValues()) {
                // Column i targets seasonCounts[i - 1]. For example, column 1 grows to the winter
                // count and column 4 to the autumn count.
                sliceValue.setTarget(seasonCounts[i - 1]);
            }
        }

        // 3. 启动动画
        chartView.startDataAnimation(animationDuration);

        // 4. 放大动画
        journeyAnimator.startScaleOutAnimation(photoVariableView, null);
    }

    @Override
    protected void releaseContent() {

    }
}
