/*
 * Shows the edit bitmap in a GPUImageView and lets the user pick a filter from a horizontal strip
 * of thumbnails built from filterResIds. A tap on thumbnail i records the index and builds the
 * filter for entry i of filterManager, or a plain GPUImageFilter for i = 0. It then moves the
 * selection mark and re-renders the preview. OK captures the rendered preview and passes it to
 * saveBitmap, and back asks for confirmation once any thumbnail has been tapped. onStatusMessage
 * reports the chosen filter's name and index whenever it is not the first.
 */
package com.torrorex.photo.editor.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.editor.R;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.editor.filter.FilterManager;
import com.torrorex.photo.httplibrary.analytics.LogParam;
import com.torrorex.photo.httplibrary.analytics.LogParams;
import com.torrorex.photo.httplibrary.analytics.SafeLogManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterActivity extends BaseActivity implements View.OnClickListener,GPUImageView.OnPictureSavedListener {
    private TextView titleView;
    private ImageView leftIcon,rightIcon;
    private TextView rightTextView;
    private GPUImageView gpuImageView;
    private LinearLayout imagesLayout;
    private GPUImageFilter gpuFilter;

    /**
     * Set by any thumbnail tap, including the first thumbnail, and never cleared, so after one
     * tap, back always goes through ExitConfirmDialog.
     */
    private boolean filterChanged;
    ExitConfirmDialog exitDialog;

    /**
     * This order defines the strip positions: thumbnail i, selectIcons.get(i) and filterManager
     * entry i all share index i.
     */
    private int[] filterResIds = {
            R.drawable.filter_normal,R.drawable.filter_in1977,R.drawable.filter_amaro,
            R.drawable.filter_brannan,R.drawable.filter_early_bird,
            R.drawable.filter_hefe,R.drawable.filter_hudson,R.drawable.filter_inkwell,
            R.drawable.filter_lomofi,R.drawable.filter_lord_kelvin,R.drawable.filter_rise,
            R.drawable.filter_sierra,R.drawable.filter_sutro,
            R.drawable.filter_toaster,R.drawable.filter_valencia,
            R.drawable.filter_walden,R.drawable.filter_xproii
    };
    private FilterManager.FilterList filterManager = new FilterManager.FilterList();
    /**
     * One selection mark per thumbnail, added in strip order by onCreate.
     */
    private List<ImageView> selectIcons = new ArrayList<>();
    /**
     * Index 0 is the unfiltered first thumbnail, and onStatusMessage reports nothing while it
     * stays 0.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded before setContentView, so an empty result finishes the activity without inflating
        // the layout.
        Bitmap src = loadEditBitmap();
        if (null == src) {
            finish();
            return;
        }
        setContentView(R.layout.edit_activity_filter);

        initViews();

        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        titleView.setText(R.string.edit_txt_sort_filter);
        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        imagesLayout = (LinearLayout) findViewById(R.id.images_layout);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Clears the container first so that only the thumbnails inflated below remain; each
        // item's listener keeps its own index i.
        imagesLayout.removeAllViews();

        for (int i=0;i<filterResIds.length;i++){
            View item = LayoutInflater.from(this).inflate(R.layout.edit_item_image, null);
            ImageView imageView = (ImageView) item.findViewById(R.id.image_iv);
            ImageView selectView = (ImageView) item.findViewById(R.id.filter_select);
            selectIcons.add(selectView);
            imageView.setImageDrawable(getResources().getDrawable(filterResIds[i]));
            item.setOnClickListener(new FilterItemClickListener(i));
            imagesLayout.addView(item);
        }

        // The first mark is shown here because no tap has happened yet. setupFilters runs after
        // the listeners are attached, but taps are handled on the main thread only after onCreate
        // returns, and by then filterManager is filled.
        loadPreview(src);
        selectIcons.get(0).setVisibility(View.VISIBLE);
        setupFilters();
        titleView.setTextColor(getResources().getColor(R.color.edit_color_title));

    }

    private void initViews() {
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView)findViewById(R.id.tv_title);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        rightIcon = (ImageView) findViewById(R.id.iv_right);

        this.findViewById(R.id.btn_ok).setOnClickListener(this);
        this.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    private void loadPreview(Bitmap src) {
        try {
            // The ratio is width over height in float arithmetic, so a 1200x800 bitmap gives 1.5.
            // Any exception here is printed and onCreate goes on.
            float sw = src.getWidth() * 1.f / src.getHeight();
            gpuImageView.setRatio(sw);
            gpuImageView.setImage(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupFilters()	{
        // Entry 0 keeps filterManager positions lined up with filterResIds. A tap on position 0
        // never reads it, because that case builds a plain GPUImageFilter.
        filterManager.addFilter("default", FilterManager.FilterType.I_1977);
        filterManager.addFilter("1977",FilterManager.FilterType.I_1977);
        filterManager.addFilter("Amaro", FilterManager.FilterType.I_AMARO);
        filterManager.addFilter("Brannan", FilterManager.FilterType.I_BRANNAN);
        filterManager.addFilter("Earlybird", FilterManager.FilterType.I_EARLYBIRD);
        filterManager.addFilter("Hefe", FilterManager.FilterType.I_HEFE);
        filterManager.addFilter("Hudson", FilterManager.FilterType.I_HUDSON);
        filterManager.addFilter("Inkwell", FilterManager.FilterType.I_INKWELL);
        filterManager.addFilter("Lomo", FilterManager.FilterType.I_LOMO);
        filterManager.addFilter("LordKelvin", FilterManager.FilterType.I_LORDKELVIN);
        filterManager.addFilter("Rise", FilterManager.FilterType.I_RISE);
        filterManager.addFilter("Sierra", FilterManager.FilterType.I_SIERRA);
        filterManager.addFilter("sutro", FilterManager.FilterType.I_SUTRO);
        filterManager.addFilter("Toaster", FilterManager.FilterType.I_TOASTER);
        filterManager.addFilter("Valencia", FilterManager.FilterType.I_VALENCIA);
        filterManager.addFilter("Walden", FilterManager.FilterType.I_WALDEN);
        filterManager.addFilter("Xproll",FilterManager.FilterType.I_XPROII);

        filterManager.addFilter("Contrast", FilterManager.FilterType.CONTRAST);
        filterManager.addFilter("Brightness", FilterManager.FilterType.BRIGHTNESS);
        filterManager.addFilter("Sepia", FilterManager.FilterType.SEPIA);
        filterManager.addFilter("Vignette", FilterManager.FilterType.VIGNETTE);
        filterManager.addFilter("ToneCurve", FilterManager.FilterType.TONE_CURVE);
        filterManager.addFilter("Lookup (Amatorka)", FilterManager.FilterType.LOOKUP_AMATORKA);
    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_ok) {
            saveFilteredImage();

        } else if (i == R.id.btn_cancel) {
            onBackPressed();

        }
    }

    @Override
    public void onPictureSaved(String outputImgPath) {
        // Only dismisses the inherited dialog; the path passed in is ignored.
        dialog.dismiss();
    }

    final void saveFilteredImage() {
        try {
            // capture waits for the view to render the current filter into a bitmap. If that wait
            // is interrupted, the stack trace is printed and nothing is saved.
            Bitmap bitmap = gpuImageView.capture();
            saveBitmap(bitmap);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void applyFilter(GPUImageFilter filter) {
        // The filter is replaced only when none is set yet or the new one has a different class. A
        // repeat tap on the same thumbnail builds a filter of the same class, so the current
        // instance is kept. A null argument is taken only when no filter is set.
        if (gpuFilter == null || (filter != null && !gpuFilter.getClass().equals(filter.getClass()))) {
            gpuFilter = filter;
            gpuImageView.setFilter(gpuFilter);
        }
    }

    public class FilterItemClickListener implements View.OnClickListener {
        private final int position;

        public FilterItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The index is stored on every tap so that onStatusMessage later reports this
            // position.
            selectedIndex = position;
            filterChanged = true;
            if (this.position == 0){
                applyFilter(new GPUImageFilter());
            }else {
                // Reads entry position of filterManager, which matches this thumbnail through the
                // order of setupFilters.
                GPUImageFilter localFilterGpuImageFilter = FilterManager.createFilter(context,filterManager.filters.get(this.position));
                applyFilter(localFilterGpuImageFilter);
            }
            // Shows the mark under the tapped item and hides every other one, so exactly one mark
            // is visible.
            for (int i=0;i<selectIcons.size();i++){
                if (i==position){
                    selectIcons.get(i).setVisibility(View.VISIBLE);
                }else {
                    selectIcons.get(i).setVisibility(View.INVISIBLE);
                }
            }
            gpuImageView.requestRender();
        }

    }

    @Override
    public void onBackPressed() {
        // After any tap, back opens the confirmation dialog and leaves what follows to
        // FilterExitListener; with no tap, the normal back handling runs.
        if (filterChanged) {
            exitDialog = new ExitConfirmDialog(this);
            exitDialog.show();
            exitDialog.setOnDismissListener(new FilterExitListener(this));
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onStatusMessage(String message) {
        // Nothing is reported for the unfiltered first item. Otherwise the activity's simple class
        // name, the filter name at selectedIndex and the index are sent under the keys shown. Any
        // exception, such as context not being an Activity, is printed and ignored.
        if (selectedIndex != 0){
            try {
                String filterName = filterManager.names.get(selectedIndex);
                SafeLogManager instance = SafeLogManager.getInstance(context);
                LogParams logParams = new LogParams(context);
                logParams.addParam(new LogParam("p",((Activity) context).getClass().getSimpleName()));
                logParams.addParam(new LogParam("aw",filterName));
                logParams.addParam(new LogParam("ax",selectedIndex));
                logParams.addParam(new LogParam("m",1));
                instance.report(logParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
