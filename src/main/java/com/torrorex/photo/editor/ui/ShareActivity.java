/*
 * Shows a thumbnail of a saved picture and lets the user send it to other apps. The picture
 * arrives in the intent either as a media-store row id or as a file path; it is turned into a Uri
 * and decoded once for the thumbnail. The share button passes that Uri, not the decoded bitmap, to
 * ShareUtil after checking that some share target exists.
 */
package com.torrorex.photo.editor.ui;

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

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.util.ShareUtil;
import com.torrorex.photo.editor.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extras: the id is a long media-store row and the url is a file path; the id wins when
     * both are present.
     */
    public static final String EXTRA_SHARE_ID = "id_share_image";
    public static final String EXTRA_SHARE_URL = "url_share_image";

    LinearLayout headerLayout;
    ImageView backIcon;
    TextView titleView;
    TextView rightText;
    ImageView rightIcon;
    Button shareButton;

    ImageView thumbView;

    private Bitmap bitmap;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.Layout.edit_activity_share);

        // -1 is the fallback meaning that no id was supplied.
        long pictureId = getIntent().getLongExtra(EXTRA_SHARE_ID, -1);
        String imagePath = getIntent().getStringExtra(EXTRA_SHARE_URL);

        // 获取要分享图片的Uri
        if (-1 != pictureId) {
            // Appends the id to the external images content Uri, so id 42 names row 42 of that
            // table.
            imageUri = Uri
                    .parse("content://media/external/images/media/" + pictureId);
        } else {
            // With neither extra present, onCreate stops here with the layout shown but no view
            // wired and no image.
            if (null == imagePath) {
                return;
            }
            imageUri = Uri.fromFile(new File(imagePath));
        }

        ContentResolver resolver = getContentResolver();
        try {
            // Decodes through the content resolver so that content and file Uris are read the same
            // way; a missing file is only logged and leaves bitmap null.
            bitmap = BitmapFactory.decodeStream(resolver.openInputStream(imageUri));
        } catch (FileNotFoundException e) {
            Log.e("Exception", e.getMessage(), e);
        }

        // A failed open or a stream that cannot be decoded leaves bitmap null and ends the
        // activity.
        if (null == bitmap) {
            finish();
            return;
        }

        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);
        backIcon = (ImageView) findViewById(ResourceIds.Id.iv_left);
        titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
        rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
        rightIcon = (ImageView) findViewById(ResourceIds.Id.iv_right);
        thumbView = (ImageView) findViewById(ResourceIds.Id.thumb_share_iv);
        shareButton = (Button) findViewById(ResourceIds.Id.share_crop_pic_btn);

        headerLayout.setBackgroundResource(ResourceIds.Color2.edit_white);
        titleView.setText(ResourceIds.String.edit_share_pic);
        backIcon.setImageResource(ResourceIds.Drawable2.btn_back_selector);
        thumbView.setImageBitmap(bitmap);

        backIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.iv_left) { // 后退
            onBackPressed();

        } else if (id == ResourceIds.Id.share_crop_pic_btn) {
            getEditImagePath();
        }
    }

    /**
     * 分享当前图片
     */
    void getEditImagePath() {
        // Asks ShareUtil for the available targets; an empty list shows a toast instead of
        // starting the share.
        List<?> targets = ShareUtil
                .getShareTargets(this, false);

        if (targets.isEmpty()) {
            ToastUtils.showShortResToast(this, ResourceIds.String.edit_tip_no_share);
            return;
        }

        // Shares a one-element list holding the Uri captured in onCreate.
        ArrayList<Uri> images = new ArrayList<Uri>();
        images.add(imageUri);
        ShareUtil.shareImages(context, null, images, null, null);
    }
}
