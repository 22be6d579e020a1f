/*
 * Base activity for the editor's screens: it forces a full-screen window, creates a progress
 * dialog and an edit dialog, and reads the image to edit from a content URI string passed in the
 * intent under EXTRA_EDIT_IMAGE_URI. Subclasses can call openEditScreen, which decodes that image
 * through the content resolver, rotates it by its EXIF angle and shrinks it to the display width
 * before inflating their layout. saveBitmap checks the SD card, shows the progress dialog and
 * hands the bitmap to ImageUtils.saveImage with this activity as listener, and the save and task
 * callbacks are re-posted to the UI thread. Messages sent to the shared handler end in the
 * onMessage hook.
 */
package com.torrorex.photo.editor.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.dialog.EditDialog;
import com.torrorex.photo.editor.dialog.ProgressDialog;
import com.torrorex.photo.editor.util.FileUtils;
import com.torrorex.photo.editor.util.ImageUtils;
import com.torrorex.photo.editor.util.TaskHelper;
import com.torrorex.photo.editor.util.ToastUtils;
import com.torrorex.photo.httplibrary.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class BaseActivity extends Activity
        implements EditDialog.EditDialogListener,
        ImageUtils.ImageSaveListener, TaskHelper.TaskHelperListener {

    /**
     * Set to this activity in onCreate; the save callbacks cast it back to Activity, so it must
     * stay an Activity.
     */
    protected Context context;
    /**
     * Built in the constructor, so it is bound to the looper of the thread creating the activity;
     * every message it receives is passed on to onMessage.
     */
    protected Handler handler;
    /**
     * Created once in onCreate and shown by saveBitmap while a save runs, so saveBitmap needs
     * onCreate to have run first.
     */
    protected ProgressDialog progressDialog;
    /**
     * Recreated in each onCreate with this activity as its listener, so its button clicks reach
     * onDialogButtonClick.
     */
    protected EditDialog dialog;
    /**
     * Intent extra key holding the edited image's URI as a string; the bitmap loaders, the path
     * lookup and imageExists all read it.
     */
    public static final String EXTRA_EDIT_IMAGE_URI = "intent_uri_edit_image";

    public BaseActivity() {
        handler = new ActivityHandler(this);
    }

    /**
     * The full-screen flags go on the window before super.onCreate, ahead of any content view a
     * subclass sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // show the activity full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        context = this;
        // Builds the progress dialog only when none exists yet, so a subclass that assigns its own
        // before calling super keeps it.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(context);
        }
        dialog = new EditDialog(this);
        dialog.setListener(this);
    }

    /**
     * Needs a content view containing tv_title, so call it only after setContentView; otherwise
     * the lookup finds no view.
     */
    protected void setTitleById(int resId) {
        TextView v = (TextView) findViewById(ResourceIds.Id.tv_title);
        v.setText(resId);
        v.setTextColor(getResources().getColor(ResourceIds.Color2.edit_color_title));
    }

    /**
     * Loads the edited image and shows the layout under the title, with the header's side icons
     * hidden; without an image the screen closes and null comes back.
     */
    protected Bitmap openEditScreen(int layoutResID, int titleResId) {
        Bitmap bitmap = loadEditBitmap();
        if (null == bitmap) {
            finish();
            return null;
        }
        // The layout must be in place before the title view and header icons are looked up below.
        setContentView(layoutResID);
        setTitleById(titleResId);
        findViewById(ResourceIds.Id.iv_left).setVisibility(View.GONE);
        findViewById(ResourceIds.Id.iv_right).setVisibility(View.GONE);
        return bitmap;
    }

    /**
     * Empty by default; subclasses override it to react to a status string.
     */
    protected void onStatusMessage(String status) {

    }

    /**
     * Empty by default; receives every message the handler delivers, on the handler's thread.
     */
    protected void onMessage(Message msg) {

    }

    /**
     * A null array returns at once; each given view gets the edit bar drawable as its background.
     */
    public void setBarBackground(View... barViews) {
        if (null == barViews) {
            return;
        }
        for (View v : barViews) {
            v.setBackgroundResource(ResourceIds.Drawable2.edit_bar);
        }
    }

    public void setBackgroundColor(View view) {
        view.setBackgroundResource(ResourceIds.Color2.edit_white);
    }

    /**
     * Turns the intent's URI string into a file system path through FileUtils, for loadEditImage.
     */
    private String getEditImagePath() {
        Intent i = getIntent();
        String sUri = i.getStringExtra(EXTRA_EDIT_IMAGE_URI);
        Uri uri = Uri.parse(sUri);
        return FileUtils.getPathFromUri(context, uri);
    }

    /**
     * Decodes the full image from the URI, rotates it by its EXIF orientation, then scales it down
     * so its width fits the display; returns null when nothing could be decoded.
     */
    protected Bitmap loadEditBitmap() {
        Intent i = getIntent();
        String sUri = i.getStringExtra(EXTRA_EDIT_IMAGE_URI);
        Uri uri = Uri.parse(sUri);

        // read origin image through the content resolver
        ContentResolver cr = this.getContentResolver();
        InputStream in = null;
        Bitmap bmp = null;
        try {
            in = cr.openInputStream(uri);
            bmp = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Log.e("Exception", e.getMessage(), e);
        }
        // Decoding failed or the stream could not be opened; openEditScreen treats null as no
        // image and closes the screen.
        if (bmp == null) {
            return null;
        }
        // get the exif orientation, and rotate thumb if need
        int orientation = ImageUtils.getExifOrientation(this, uri);
        // Only 90, 180 and 270 trigger rotation.
        if (orientation == 90 || orientation == 180 || orientation == 270) {
            bmp = ImageUtils.rotateBitmap(bmp, orientation);
        }

        // scale image if image is too large
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Only width is compared: a 3000-pixel-wide image on a 1000-pixel display gives scale 3,
        // inverted to about 0.333, so the result is about 1000 wide; an 800-wide image gives 0.8
        // and is kept as is. Height is never limited here.
        int maxWidth = display.getWidth();
        float scale = (float) bmp.getWidth() / (float) maxWidth;
        if (scale > 1f) {
            scale = 1 / scale;
            Bitmap bmpt = ImageUtils.scaleBitmap(bmp, scale);
            // The unscaled original is recycled once the scaled copy replaces it, freeing its
            // pixel memory early.
            bmp.recycle();
            bmp = bmpt;
        }

        return bmp;
    }

    /**
     * 加载编辑图像，编辑图像是从系统Intent中传递来的
     */
    protected Bitmap loadEditImage() {
        // Unlike loadEditBitmap, this path skips EXIF rotation and fits the image inside both the
        // screen width and height.
        return decodeScaledBitmap(getEditImagePath());
    }

    /**
     * Decodes the file and fits it to the screen with scaleBitmap; returns null when
     * ImageUtils.decodeFile yields nothing.
     */
    private Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bmp = ImageUtils.decodeFile(path);
        if (bmp == null) {
            return null;
        } else {
            Bitmap tempBmp = bmp;
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int screenW = display.getWidth();
            int screenH = display.getHeight();
            tempBmp = scaleBitmap(tempBmp, screenW, screenH);
            // createBitmap may hand back the source itself when no scaling was needed, so the
            // original is recycled only when a different bitmap came back.
            boolean bResize = tempBmp != bmp;
            if (bResize && null != tempBmp) {//原始图片resize了，就要把原始图片recycle掉
                if (null != bmp && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            return tempBmp;
        }
    }

    /**
     * Fits the bitmap inside the box keeping its aspect ratio by cross-multiplying: a 4000x3000
     * bitmap in a 1080x1920 box gives 1920*4000 = 7,680,000 against 1080*3000 = 3,240,000, so the
     * height limit becomes 3,240,000/4000 = 810 and the result is 1080x810, scaled 0.27 both ways.
     */
    private Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        double widthScale = maxHeight * width;
        double heightScale = maxWidth * height;

        if (widthScale > heightScale) {
            maxHeight = (int) (heightScale / width);
        } else if (widthScale < heightScale) {
            maxWidth = (int) (widthScale / height);
        }
        // Never enlarges: a 500x400 bitmap in the same box would reach 1080x864, so both limits
        // fall back to the bitmap's own size and the scale stays 1.
        if (maxWidth > width && maxHeight > height) {
            maxWidth = width;
            maxHeight = height;
        }
        Matrix matrix = new Matrix();
        matrix.reset();
        //设置变换比例，宽和高的变化比例可能是不一样的，不是正方形
        float scaleWidth = ((float) maxWidth) / width;
        float scaleHeight = ((float) maxHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap tempBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return tempBitmap;
    }

    /**
     * Resolves the intent URI to a path and checks the file; any exception on the way, such as a
     * null path reaching new File, leaves the result false.
     */
    protected boolean imageExists() {
        boolean exist = false;
        try {
            Intent i = getIntent();
            String sUri = i.getStringExtra(EXTRA_EDIT_IMAGE_URI);
            Uri uri = Uri.parse(sUri);
            String path = FileUtils.getPathFromUri(context, uri);
            File file = new File(path);
            exist = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * Any button just dismisses the shared edit dialog; dlg and button are not inspected.
     */
    @Override
    public void onDialogButtonClick(EditDialog dlg, int button) {
        dialog.dismiss();
    }

    /**
     * True only after saveBitmap has started a save; the no-card and not-writable branches reset
     * it to false.
     */
    boolean saving = false;

    /**
     * Returns true on every branch; the saving field records whether a save was actually started.
     */
    protected boolean saveBitmap(Bitmap bmp) {
        String sdCardPath = FileUtils.getSdCardPath();
        String saveFileName = FileUtils.getSaveFileName();
        String files = sdCardPath + File.separator + saveFileName;
        if (StringUtil.isEmpty(sdCardPath)) {
            ToastUtils.showShortResToast(context, ResourceIds.String.edit_donot_find_sd_card);
            saving = false;
        } else if (!FileUtils.isWritable(FileUtils.getSdCardPath())) {
            ToastUtils.showShortResToast(context, ResourceIds.String.edit_no_write_access_to_save_collage);
            saving = false;
        } else {
            saving = true;
            // The progress dialog stays up while ImageUtils.saveImage works with this activity as
            // its ImageSaveListener.
            progressDialog.show(getString(ResourceIds.String.edit_save_tip));
            ImageUtils
                    .saveImage(context, bmp, files, this);
        }

        return true;
    }

    /**
     * Each callback posts its runnable through runOnUiThread on the activity held in context, so
     * the work runs on the UI thread whatever thread the callback comes from.
     */
    @Override
    public void onShareImage(String filePath) {
        ((Activity) context).runOnUiThread(new ShareLaunchRunnable(this, filePath));
    }

    @Override
    public void onSaveFailed(ImageUtils.ImageSaveResult result) {
        ((Activity) context).runOnUiThread(new SaveFailedRunnable(this));
    }

    @Override
    public void onTaskError(TaskHelper.TaskHelperResult result) {
        ((Activity) context).runOnUiThread(new SaveErrorRunnable(this));
    }

    /**
     * Forwards every message to the enclosing activity's onMessage.
     */
    private class ActivityHandler extends Handler {
        private final WeakReference<BaseActivity> activityRef;

        private ActivityHandler(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.onMessage(msg);
        }
    }
}
