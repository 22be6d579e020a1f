/*
 * Shows the saved collage as a scaled thumbnail and shares its file. The launching intent must
 * carry positive thumbnail dimensions and the collage path, otherwise the activity finishes
 * straight away. The thumbnail view is sized to 70% of the given dimensions, the bitmap is decoded
 * to that size through BitmapLoader, and it is recycled when the activity is destroyed.
 */
package com.torrorex.photo.decorate.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.image.BitmapLoader;
import com.torrorex.photo.decorate.image.ImageOptions;
import com.torrorex.photo.decorate.ui.dialog.DialogManager;
import com.torrorex.photo.decorate.util.ShareUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;

public class ShareDecorateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Width and height in pixels of the source collage, used to size the thumbnail.
     */
    public static final String EXTRA_THUMBNAIL_WIDTH = "thumbnail_width";
    public static final String EXTRA_THUMBNAIL_HEIGHT = "thumbnail_height";
    public static final String EXTRA_COLLAGE_PATH = "collage_pic_saved_path";

    View rootLayout;
    RelativeLayout headerLayout;
    ImageView backButton;
    ImageView thumbImage;
    TextView titleText;
    View shareButton;

    private String collagePath;
    private Bitmap thumbBitmap;
    /**
     * Built in onCreate but not used elsewhere in this class.
     */
    private DialogManager loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.decorate_activity_share_layout);
        // Must run before loadThumbnail, which may call finish.
        loader = new DialogManager(this);
        bindViews();

        titleText.setText(R2.String.decorate_complete);
        rootLayout.setBackgroundColor(getResources().getColor(R2.Color2.decorate_white));
        titleText.setTextColor(getResources().getColor(R2.Color2.decorate_color_title));
        backButton.setImageResource(R2.Drawable2.decorate_btn_back_selector);

        loadThumbnail();
    }

    private void bindViews() {
        rootLayout = findViewById(R2.Id.layout_root);
        headerLayout = (RelativeLayout
                ) findViewById(R2.Id.layout_header);
        backButton = (ImageView) findViewById(R2.Id.iv_back);
        backButton.setOnClickListener(this);
        thumbImage = (ImageView) findViewById(R2.Id.thumb_collage_iv);
        titleText = (TextView) findViewById(R2.Id.tv_title);
        shareButton = findViewById(R2.Id.share_collage_pic_btn);
        shareButton.setOnClickListener(this);
    }

    /**
     * Thumbnail size factor: for example a 1000 by 800 collage gives a 700 by 560 view and decode
     * size.
     */
    private final float THUMB_SCALE = 0.7F;
    private int thumbWidth = 0;
    private int thumbHeight = 0;

    private void loadThumbnail() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        thumbWidth = intent.getIntExtra(EXTRA_THUMBNAIL_WIDTH, 0);
        thumbHeight = intent.getIntExtra(EXTRA_THUMBNAIL_HEIGHT, 0);
        collagePath = intent.getStringExtra(EXTRA_COLLAGE_PATH);

        // A missing width, height or path (the extras default to 0 or null) leaves nothing to
        // show, so the screen closes.
        if (thumbWidth == 0 || thumbHeight == 0 || TextUtils.isEmpty(collagePath)) {
            finish();
            return;
        }

        // The cast requires thumbImage to sit directly inside a FrameLayout in the layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbImage.getLayoutParams();
        // Casting to int truncates, so 0.7 times 333 gives 233.
        params.width = (int) (thumbWidth * THUMB_SCALE);
        params.height = (int) (thumbHeight * THUMB_SCALE);
        thumbImage.setLayoutParams(params);

        // Decoding at the view's size keeps the bitmap no larger than needed for display.
        ImageSize imageSize = new ImageSize(params.width, params.height);
        thumbBitmap = BitmapLoader.getInstance(this).loadBitmap(
                ImageDownloader.Scheme.FILE.wrap(collagePath), imageSize, ImageOptions.defaults());
        thumbImage.setImageBitmap(thumbBitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.Id.iv_back) {
            finish();
        } else if (id == R2.Id.share_collage_pic_btn) {
            shareCollage();
        }
    }

    private void shareCollage() {
        // Shares a file URI made from the collage path.
        ShareUtils.shareImage(context, Uri.fromFile(new File(collagePath)));
    }

    @Override
    protected void onDestroy() {
        // Recycles only a loaded, still-valid bitmap and clears the field so it cannot be used
        // again.
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        System.gc();
        super.onDestroy();
    }
}
