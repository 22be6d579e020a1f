/*
 * Shows a saved image, looked up by its media-store id, and offers to share it. onCreate builds a
 * content URI from the id extra, decodes it for the thumbnail, and closes the screen if decoding
 * fails. When the share button is pressed, the same URI is handed to ShareUtil.
 */
package com.torrorex.photo.irregularcroplib.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.irregularcroplib.ResourceIds;
import com.torrorex.photo.editor.util.ShareUtil;
import com.torrorex.photo.editor.util.ToastUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same key that CropActivity writes as a literal when it starts this screen.
     */
    public static final String EXTRA_SHARE_IMAGE = "id_share_image";

    LinearLayout layoutHeader;
    ImageView ivLeft;
    ImageView ivRight;
    TextView rightText;
    TextView titleView;
    ImageView thumbView;
    Button shareButton;

    private Bitmap bitmap;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.activity_share);

        // A missing extra yields id 0, which builds the URI for media id 0. If no image decodes
        // from that URI, bitmap stays null and the activity finishes.
        long id = getIntent().getLongExtra(EXTRA_SHARE_IMAGE, 0);
        // Appends the id to the external images path; for example, id 42 gives a URI ending in
        // /media/42.
        uri = Uri.parse("content://media/external/images/media/" + id);
        ContentResolver resolver = this.getContentResolver();

        try {
            bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
        } catch (FileNotFoundException e) {
            Log.e("Exception", e.getMessage(), e);
        }

        if (bitmap == null) {
            this.finish();
        } else {
            layoutHeader = (LinearLayout) findViewById(ResourceIds.IdRes.layout_header);
            ivLeft = (ImageView) findViewById(ResourceIds.IdRes.iv_left);
            titleView = (TextView) findViewById(ResourceIds.IdRes.tv_title);
            rightText = (TextView) findViewById(ResourceIds.IdRes.tv_right);
            ivRight = (ImageView) findViewById(ResourceIds.IdRes.iv_right);
            thumbView = (ImageView) findViewById(ResourceIds.IdRes.thumb_share_iv);
            shareButton = (Button) findViewById(ResourceIds.IdRes.share_crop_pic_btn);

            // ColorRes.white is a color resource, which setBackgroundResource accepts as a
            // background.
            layoutHeader.setBackgroundResource(ResourceIds.ColorRes.white);
            titleView.setText(ResourceIds.StringRes.share_pic);
            ivLeft.setImageResource(ResourceIds.DrawableRes.btn_back_selector);
            thumbView.setImageBitmap(bitmap);

            ivLeft.setOnClickListener(this);
            shareButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.IdRes.iv_left) {
            onBackPressed();
        } else if (id == ResourceIds.IdRes.share_crop_pic_btn) {
            shareImage();
        }
    }

    /**
     * Checks for at least one share target first, so that with none available a toast is shown and
     * nothing is sent. Otherwise it shares a one-element list holding the image URI.
     */
    void shareImage() {
        if (ShareUtil.getShareTargets(this, false).isEmpty()) {
            ToastUtils.showShortResToast(this, ResourceIds.StringRes.tip_no_share);
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            ShareUtil.shareImages(context, null, uris, null, null);
        }
    }
}
