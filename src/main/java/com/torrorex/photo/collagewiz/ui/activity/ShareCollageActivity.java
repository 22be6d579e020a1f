/*
 * Shows a scaled thumbnail of a saved collage and shares the file. The intent supplies the picture
 * path plus a width and height, and if any is missing or zero the screen finishes at once.
 * Otherwise the image view is resized to 70% of those sizes and the picture is loaded
 * synchronously at that size. The share button hands the file's Uri to the loading dialog's share
 * dialog, and the decoded bitmap is recycled on destroy.
 */
package com.torrorex.photo.collagewiz.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.image.ImageLoaderHolder;
import com.torrorex.photo.collagewiz.image.ImageOptions;
import com.torrorex.photo.collagewiz.ui.dialog.LoadingDialog;
import com.torrorex.photo.collagewiz.util.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;

/**
 * 显示已生成拼图的缩略图，并提供分享操作。
 */
public class ShareCollageActivity extends BaseCollageActivity implements View.OnClickListener {

    public static final String EXTRA_THUMBNAIL_WIDTH = "thumbnail_width";
    public static final String EXTRA_THUMBNAIL_HEIGHT = "thumbnail_height";
    public static final String EXTRA_SAVED_PATH = "collage_pic_saved_path";

    View rootView;
    LinearLayout headerLayout;
    ImageView backImage;
    ImageView thumbImage;
    TextView titleView;
    TextView rightTextView;
    ImageView rightImage;
    View shareButton;

    private String picPath;
    private LoadingDialog shareDialog;
    private Bitmap thumbBitmap;
    /**
     * Applied to both sizes with a truncating cast: 1000 by 801 becomes 700 by 560, since 801 ×
     * 0.7 = 560.7.
     */
    private final float thumbScale = 0.7f;
    private int thumbWidth = 0;
    private int thumbHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.collage_activity_share_layout);
        shareDialog = new LoadingDialog(this);
        initViews();
        titleView.setText(R2.String.collage_complete);
        rootView.setBackgroundColor(getResources().getColor(R2.Color2.collage_main_white_bg));
        titleView.setTextColor(getResources().getColor(R2.Color2.collage_color_title));
        backImage.setImageResource(R2.Drawable2.collage_btn_back_selector);
        loadThumbnail();
    }

    private void initViews() {
        rootView = findViewById(R2.Id.layout_root);
        headerLayout = (LinearLayout) findViewById(R2.Id.layout_header);
        backImage = (ImageView) findViewById(R2.Id.iv_left);
        backImage.setOnClickListener(this);
        thumbImage = (ImageView) findViewById(R2.Id.thumb_collage_iv);
        titleView = (TextView) findViewById(R2.Id.tv_title);
        rightTextView = (TextView) findViewById(R2.Id.tv_right);
        rightImage = (ImageView) findViewById(R2.Id.iv_right);
        shareButton = findViewById(R2.Id.share_collage_pic_btn);
        shareButton.setOnClickListener(this);
    }

    /**
     * Called from onCreate after initViews, because it resizes thumbImage.
     */
    private void loadThumbnail(){
        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the activity just finishes.
        if(null == intent){
            finish();
        } else {
            thumbWidth = intent.getIntExtra(EXTRA_THUMBNAIL_WIDTH, 0);
            thumbHeight = intent.getIntExtra(EXTRA_THUMBNAIL_HEIGHT, 0);
            picPath = intent.getStringExtra(EXTRA_SAVED_PATH);
            if(thumbWidth == 0 || thumbHeight == 0 || StringUtils.isEmpty(picPath)){
                finish();
            } else {
                // The cast assumes the image view sits in a FrameLayout. The new size is set
                // before loading so that the same width and height become the decode target.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)thumbImage.getLayoutParams();
                params.width = (int)(thumbWidth * thumbScale);
                params.height = (int)(thumbHeight * thumbScale);
                thumbImage.setLayoutParams(params);
                ImageSize sizeConfig = new ImageSize(params.width, params.height);
                // loadImageSync decodes on the calling thread, which here is the main thread
                // during onCreate; the path is wrapped as a file URI for the loader.
                thumbBitmap = ImageLoaderHolder.getImageLoader(this)
                        .loadImageSync(ImageDownloader.Scheme.FILE.wrap(picPath), sizeConfig, ImageOptions.getIconOptions());
                thumbImage.setImageBitmap(thumbBitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.Id.iv_left) {
            finish();
        } else if (id == R2.Id.share_collage_pic_btn) {
            shareCollage();
        }
    }

    private void shareCollage() {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // The list holds only the one saved file, as a file Uri.
        uris.add(Uri.fromFile(new File(picPath)));
        shareDialog.showShareDialog(uris);
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap unless it is already recycled, then requests a garbage collection.
        if(thumbBitmap != null && !thumbBitmap.isRecycled()){
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        System.gc();
        super.onDestroy();
    }
}
