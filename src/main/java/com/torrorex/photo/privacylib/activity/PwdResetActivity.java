/*
 * Lets a user reset the lock password by picking the right images from a grid of thumbnails.
 * onCreate shows a loading dialog and starts LoadResetImagesRunnable on a new thread;
 * startThumbnailTask runs BlurThumbsTask on another, and a PwdResetHandler bound to this activity
 * is created with it. The sure button calls verifySelection, which checks the checked ImageItems
 * against selectedCount and each item's correct flag. On success it opens LockActivity, and
 * otherwise it counts failed attempts per day in preferences and closes the activity after the
 * tenth.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.adapter.ThumbnailAdapter;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.model.ImageItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.DateUtils;
import com.torrorex.photo.privacylib.util.PrefUtils;
import com.torrorex.photo.privacylib.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PwdResetActivity extends BaseActivity implements View.OnClickListener {
    View rootView;
    GridView gridView;
    ImageView leftImage;
    TextView titleText;
    TextView rightText;
    ImageView rightImage;
    Button sureButton;
    TextView resetLabel;
    LinearLayout headerLayout;
    ThumbnailAdapter adapter;
    Bitmap[] bitmaps;
    /**
     * verifySelection requires exactly this many checked items before it grades the answer.
     */
    int selectedCount;
    DialogManager dialogManager;
    private final int statusNone = 0;
    private final int statusOne = 1;
    private final int statusTwo = 2;
    private final int statusThree = 3;

    List<MediaRecord> allPhotos = new ArrayList<MediaRecord>();
    List<MediaRecord> hiddenPhotos = new ArrayList<MediaRecord>();
    List<MediaRecord> retrievedPhotos = new ArrayList<MediaRecord>();
    List<MediaRecord> invadedPhotos = new ArrayList<MediaRecord>();
    List<MediaRecord> scannedPhotos = new ArrayList<MediaRecord>();
    List<MediaRecord> selectedPhotos = new ArrayList<MediaRecord>();
    /**
     * verifySelection reads only two things from each item: checked, the user's pick, and correct,
     * whether it is a right answer.
     */
    List<ImageItem> imageItems = new ArrayList<ImageItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.Layout.activity_pwd_reset);
        dialogManager = new DialogManager(context);
        rootView = findViewById(ResourceIds.Id.layout_root);
        gridView = (GridView) findViewById(ResourceIds.Id.gridView);
        leftImage = (ImageView) findViewById(ResourceIds.Id.iv_left);
        titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
        rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
        rightImage = (ImageView) findViewById(ResourceIds.Id.iv_right);
        sureButton = (Button) findViewById(ResourceIds.Id.btn_sure);
        resetLabel = (TextView) findViewById(ResourceIds.Id.tv_reset_lable);
        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);

        leftImage.setImageResource(ResourceIds.Drawable2.btn_back_selector);

        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        titleText.setText(ResourceIds.String.txt_pwd_reset);
        leftImage.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        resetLabel.setTextColor(getResources().getColor(ResourceIds.Color2.paopao));

        leftImage.setImageResource(ResourceIds.Drawable2.btn_back_selector);
        highlightViews(headerLayout);
        rootView.setBackgroundColor(getResources().getColor(ResourceIds.Color2.main_white_bg));
        // The loading dialog is shown before the loading thread starts.
        dialogManager.showLoading();
        loadImages();
    }

    void loadImages() {
        new Thread(new LoadResetImagesRunnable(this)).start();
    }

    /**
     * Exact, case-sensitive match against a fixed set of image MIME types, each also accepted
     * wrapped in double quotes; null or any other value gives false.
     */
    public boolean isSupportedImage(String mimeType) {
        boolean supported = false;
        if ("image/jpeg".equals(mimeType)
                || "image/png".equals(mimeType)
                || "image/jpeg".equals(mimeType)
                || "image/x-ms-bmp".equals(mimeType)
                || "image/gif".equals(mimeType)
                || "\"image/jpeg\"".equals(mimeType)
                || "\"image/png\"".equals(mimeType)
                || "\"image/x-ms-bmp\"".equals(mimeType)
                || "\"image/gif\"".equals(mimeType)) {
            supported = true;
        }
        return supported;
    }

    public void startThumbnailTask() {
        new Thread(new BlurThumbsTask(this)).start();
    }

    /**
     * Created along with the activity instance and given a reference to it.
     */
    Handler handler = new PwdResetHandler(this);

    void verifySelection() {
        List<ImageItem> items = new ArrayList<ImageItem>();
        for (int i = 0; i < imageItems.size(); i++) {
            if (imageItems.get(i).checked) {
                items.add(imageItems.get(i));
            }
        }
        // Grading happens only when the checked count equals selectedCount; a wrong count just
        // shows a toast naming the required number and uses no attempt.
        if (items.size() == selectedCount) {
            boolean isTrue = true;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).correct == false) {
                    isTrue = false;
                }
            }
            // finish() does not return early, so the lock screen is still started with type 5
            // after this activity is marked to close.
            if (isTrue) {
                finish();
                Intent intent = new Intent(PwdResetActivity.this.context, LockActivity.class);
                intent.putExtra("start_lock_type", 5);
                startActivity(intent);
            } else {
                // wrong answers are counted per day, at most 10
                String date = PrefUtils.getResetDate(PwdResetActivity.this.context);
                String newData = DateUtils.formatDate(new Date());
                // The first failure on a new day (no stored date, an empty one, or a different
                // formatted date) resets the count to 1, and the toast reports 9 left.
                if (null == date || "".equals(date) || !newData.equals(date)) {
                    PrefUtils.setResetDate(PwdResetActivity.this.context, newData);
                    PrefUtils.setResetCount(PwdResetActivity.this.context, 1);
                    ToastUtils.show(PwdResetActivity.this.context, getString(ResourceIds.String.txt_reset_sure_error_num, 10 - 1));
                } else {
                    // Trace: a stored 3 becomes 4 and the toast reports 6 left; a stored 9 becomes
                    // 10, shows the final error and closes; a stored 10 closes at once without
                    // raising the count.
                    int time = PrefUtils.getResetCount(PwdResetActivity.this.context);
                    if (time == 10) {
                        finish();
                        ToastUtils.show(PwdResetActivity.this.context, getString(ResourceIds.String.txt_reset_sure_error));
                    } else {
                        PrefUtils.setResetCount(PwdResetActivity.this.context, ++time);
                        if (time == 10) {
                            ToastUtils.show(PwdResetActivity.this.context, getString(ResourceIds.String.txt_reset_sure_error));
                            finish();
                        } else {
                            ToastUtils.show(PwdResetActivity.this.context, getString(ResourceIds.String.txt_reset_sure_error_num, 10 - time));
                        }

                    }
                }
            }
        } else {
            ToastUtils.show(PwdResetActivity.this.context, getString(ResourceIds.String.txt_reset_num, selectedCount));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Id.iv_left) {
            onBackPressed();

        } else if (id == ResourceIds.Id.btn_sure) {
            verifySelection();
        }
    }

    /**
     * Two passes. The first reads only the bounds, the second decodes using a sample size of the
     * longer side divided by 200, truncated. For example, 4000x3000 gives 20, which the decoder
     * rounds down to 16, producing 250x187. Square images are scaled by their width.
     */
    final Bitmap decodeThumbnail(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        // Must be reset before the second decode, or that call would again return no bitmap.
        opts.inJustDecodeBounds = false;
        int originalWidth = opts.outWidth;
        int originalHeight = opts.outHeight;
        float thumbSize = 200f;
        int scale = 1;
        // A 300x200 image gives 1, so no reduction; a 1000x3000 image uses its height, 15, which
        // the decoder rounds down to 8 for a 125x375 result.
        if (originalWidth >= originalHeight && originalWidth > thumbSize) {
            scale = (int) (opts.outWidth / thumbSize);
        } else if (originalWidth < originalHeight && originalHeight > thumbSize) {
            scale = (int) (opts.outHeight / thumbSize);
        }
        // If the file cannot be read, the bounds come back as -1, neither branch applies, scale
        // stays 1 and the second decodeFile returns null to the caller.
        opts.inSampleSize = scale > 0 ? scale : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        return bitmap;
    }
}
