/*
 * Lets the user caption a photo in a letterboxed layout and save the framed strip. onCreate sizes
 * a vertically centred image band five eighths as tall as the screen is wide, gives the top and
 * bottom bars equal heights, and places a zoomable view of the bitmap inside the band. Tapping the
 * caption opens CaptionEditDialog, and its dismissal copies the text back through
 * MovieTextDismissListener. OK captures the content layout, cuts out the image band and hands it
 * to saveBitmap; back asks for confirmation once a caption has been set.
 */
package com.torrorex.photo.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.dialog.CaptionEditDialog;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.editor.ui.view.TouchZoomImageView;
import com.torrorex.photo.editor.util.ImageLoaderFactory;
import com.torrorex.photo.editor.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class MovieActivity extends BaseActivity implements View.OnClickListener {
    DisplayImageOptions displayOptions;

    /**
     * Screen size in pixels, read once in onCreate; every layout dimension below is derived from
     * it.
     */
    private int screenWidth;
    private int screenHeight;

    View rootView;
    private ImageView leftIcon, rightIcon;
    private TextView titleView;
    private TextView rightText;
    private RelativeLayout contentLayout;
    private LinearLayout topLayout, bottomLayout;
    private RelativeLayout imageLayout, textLayout;
    /**
     * Equal to screenWidth; it sets the band height and also serves as the crop width.
     */
    private int contentWidth;
    /**
     * imageHeight is the band height; imageTop is both the height of each bar and the band's y
     * offset inside the captured content.
     */
    private int imageHeight, imageTop;
    TextView captionView;
    private TouchZoomImageView movieView;

    /**
     * Caption last returned by the edit dialog; it is null until the dialog is first dismissed,
     * and OK refuses to save while it is null or empty.
     */
    String caption;

    /**
     * Set only when the dialog returns non-empty text; it turns on exit confirmation in
     * onBackPressed.
     */
    boolean captionEdited;

    CaptionEditDialog captionDialog;
    ExitConfirmDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an editable bitmap there is nothing to frame, so the screen closes before any
        // layout work.
        Bitmap bitmap = loadEditBitmap();
        if (null == bitmap) {
            finish();
            return;
        }

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();

        contentWidth = screenWidth;

        // Band height is 5/8 of the width; on a 1080-pixel-wide screen, integer division gives
        // 1080 * 5 / 8 = 675.
        imageHeight = contentWidth * 5 / 8;

        getLayoutInflater();
        rootView = LayoutInflater.from(this).inflate(ResourceIds.Layout.edit_activity_movie, null);
        setContentView(rootView);
        // Binds the views and click listeners; it must follow setContentView and come before the
        // calls below that use the bound fields.
        getEditImagePath();

        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

        displayOptions = ImageLoaderFactory.getDisplayOptions();

        // Draws a black shadow with radius 1, offset 3 pixels right and 3 down, which sets the
        // caption apart from the photo.
        captionView.setShadowLayer(1, 3.0F, 3, 0xFF000000);
        captionView.setText(ResourceIds.String.edit_txt_image_captions_hint);
        titleView.setText(ResourceIds.String.edit_txt_movie_title);


        try {
            // A RuntimeException while building the zoom view closes the activity instead of
            // leaving an empty frame.
            movieView = new TouchZoomImageView(this, bitmap);
        } catch (RuntimeException e) {
            e.printStackTrace();
            finish();
            return;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        imageLayout.addView(movieView, lp);
        movieView.setImageBitmap(bitmap);

        // Centres the band vertically: on a 1920-pixel-tall screen with a 675 band, imageTop = 960
        // - 337 = 623, so each bar is 623 pixels high.
        imageTop = screenHeight / 2 - imageHeight / 2;

        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        topParams.height = imageTop;
        topLayout.setLayoutParams(topParams);

        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomParams.height = imageTop;
        bottomLayout.setLayoutParams(bottomParams);

        titleView.setTextColor(getResources().getColor(ResourceIds.Color2.edit_color_title));
    }

    private void getEditImagePath() {
        leftIcon = (ImageView) findViewById(ResourceIds.Id.iv_left);
        titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
        rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
        rightIcon = (ImageView) findViewById(ResourceIds.Id.iv_right);
        contentLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_content);
        topLayout = (LinearLayout) findViewById(ResourceIds.Id.linearlayout_top);
        bottomLayout = (LinearLayout) findViewById(ResourceIds.Id.linearlayout_bottom);
        imageLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_image);
        textLayout = (RelativeLayout) findViewById(ResourceIds.Id.layout_text);
        captionView = (TextView) findViewById(ResourceIds.Id.tv_text);
        captionView.setOnClickListener(this);

        findViewById(ResourceIds.Id.btn_cancel).setOnClickListener(this);
        findViewById(ResourceIds.Id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.tv_text) {
            showCaptionDialog();
        } else if (id == ResourceIds.Id.btn_cancel) {
            onBackPressed();
        } else if (id == ResourceIds.Id.btn_ok) {
            // A caption is required before saving; an empty or never-set caption only shows a
            // toast.
            if (null == caption || "".equals(caption)) {
                ToastUtils.showShortResToast(context, ResourceIds.String.edit_txt_subtitle_edit_no);
                return;
            }

            saveCroppedImage();
        }
    }

    private void showCaptionDialog() {
        captionDialog = new CaptionEditDialog(context, caption);
        // The dismissal listener reads the dialog's text back into caption, which is why the
        // dialog is kept in a field.
        captionDialog.setOnDismissListener(new MovieTextDismissListener(this));
        captionDialog.show();
    }

    final void saveCroppedImage() {
        contentLayout.setDrawingCacheEnabled(true);
        contentLayout.buildDrawingCache();
        Bitmap drawingCache = contentLayout.getDrawingCache();

        // Cuts a strip starting at y = imageTop across the full width, as tall as the zoom view
        // currently is; for example, 1080 x 675 from y = 623 when the view fills the band.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, imageTop, contentWidth,
                movieView.getHeight());

        // The crop is taken first because createBitmap copies the region into a new bitmap, and
        // the cache is released right after.
        contentLayout.destroyDrawingCache();

        if (null != drawingCache) {
            drawingCache.recycle();
        }

        saveBitmap(bitmap);
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when a caption was actually set; otherwise back leaves
        // immediately.
        if (captionEdited) {
            exitDialog = new ExitConfirmDialog(context);
            exitDialog.show();

            // The listener chooses between saving the crop and finishing once the dialog is
            // dismissed.
            exitDialog.setOnDismissListener(new MovieExitListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
