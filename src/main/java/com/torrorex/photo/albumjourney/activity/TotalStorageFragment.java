/*
 * Shows how much storage is used, as a percent label, a sentence with the formatted used size, and
 * a two-slice pie that animates from empty to the used share. setStorageUsage usually runs before
 * the view exists, so updateStorageText is retried from onStart and after inflation until the tip
 * text has been set.
 */
package com.torrorex.photo.albumjourney.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.media.StorageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class TotalStorageFragment extends BaseGuideFragment {
    private PieChartData pieChartData;
    private PieChartView pieChartView;
    private int percent = 0;
    /**
     * Held as a float and passed to StorageUtils.formatFileSize for the tip sentence.
     */
    private float usedBytes = 0;
    private JourneyAnimator journeyAnimator;
    private boolean loaded = false;

    public static TotalStorageFragment newInstance() {
        return new TotalStorageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        journeyAnimator = new JourneyAnimator(hostActivity);
    }

    /**
     * Called right after construction by the activity, so the text is usually applied later from
     * onStart.
     */
    public void setStorageUsage(int percent, long usedBytes) {
        this.percent = percent;
        this.usedBytes = usedBytes;
        updateStorageText();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            updateStorageText();
        }
    }

    private void updateStorageText() {
        if (!isAdded()) {
            return;
        }
        // The views may not exist yet when this runs, hence the null checks; loaded stays false
        // then, so onStart applies the values once they exist.
        if (photoVariableView != null) {
            photoVariableView.setText(percent + "%");
        }
        if (photoTipView != null) {
            // The guid_two_bottom_one string takes the formatted size as its format argument,
            // using the default locale.
            String desc = String.format(Locale.getDefault(), getString(R.string.guid_two_bottom_one),
                    StorageUtils.formatFileSize(usedBytes));
            photoTipView.setText(desc);
            loaded = true;
        }
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_total_storage, container, true);
        pieChartView = (PieChartView) view.findViewById(R.id.chart);
        photoTipTitleView.setText(R.string.guid_two_top);

        // 初始化饼图数据
        List<SliceValue> values = new ArrayList<SliceValue>();
        // Slice 0 is the used share and slice 1 the remainder. Both are in percent and together
        // make 100.
        SliceValue notValue = new SliceValue(0, hostActivity.getResources().getColor(R.color.pie_data_nor));
        SliceValue shouldValue = new SliceValue(100, hostActivity.getResources().getColor(R.color.pie_data_sel));
        values.add(notValue);
        values.add(shouldValue);
        pieChartData = new PieChartData(values);
        pieChartData.setSlicesSpacing(0);
        pieChartView.setPieChartData(pieChartData);
        pieChartView.setChartRotation(270, false);
        // When destroyed is set, the stored values are reapplied to the newly inflated views.
        if (destroyed) {
            updateStorageText();
        }
    }

    @Override
    protected void bindContent() {
        photoVariableView.setVisibility(View.INVISIBLE);
        pieChartView.setVisibility(View.VISIBLE);
        // The pie is reset to 0/100 each time so the fill replays. For example, percent 35
        // animates to 35 and 65 over 2000 ms.
        pieChartData.getValues().get(0).setValue(0);
        pieChartData.getValues().get(1).setValue(100);
        pieChartView.setPieChartData(pieChartData);
        pieChartData.getValues().get(0).setTarget(percent);
        pieChartData.getValues().get(1).setTarget(100 - percent);
        pieChartView.startDataAnimation(2000);

        // 放大动画
        journeyAnimator.startScaleOutAnimation(photoVariableView, null);
    }

    @Override
    protected void releaseContent() {

    }
}
