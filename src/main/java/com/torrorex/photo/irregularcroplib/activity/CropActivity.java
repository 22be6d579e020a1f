/*
 * Lets the user crop one image, opened from a content URI passed in the intent, with a rectangular
 * frame of free or fixed aspect ratio or with a freehand irregular outline. It then saves the
 * result and opens ShareActivity with the image's media id. In square mode, onClick crops on the
 * UI thread and SaveTask writes a PNG in the background. In irregular mode, IrregularCropView does
 * the work and reports back through onIrregularReset, onCropResult and onSaved. One shared
 * ProgressDialog is shown before each long step and closed by the result method that ends it, or
 * by its own timeout, which calls onDismissed.
 */
package com.torrorex.photo.irregularcroplib.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Region;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrorex.photo.irregularcroplib.ResourceIds;
import com.torrorex.photo.irregularcroplib.callback.CropCallback;
import com.torrorex.photo.irregularcroplib.dialog.ProgressDialog;
import com.torrorex.photo.irregularcroplib.view.IrregularCropView;
import com.torrorex.photo.editor.util.FileUtils;
import com.torrorex.photo.editor.util.ImageStore;
import com.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends BaseActivity implements View.OnClickListener,
        ProgressDialog.DismissListener, CropCallback {

    Button btnFree;
    Button btn11;
    Button btn23;
    Button btn32;
    Button btn34;
    Button btn43;
    Button btnCancel;
    Button btnOk;
    TextView tvSquare;
    TextView tvIrregular;
    LinearLayout layoutSquare;
    LinearLayout layoutIrregular;
    Button btnIrregularReset;
    TextView tvIrregularHint;

    CropImageView cropImageView;
    IrregularCropView irregularCropView;


    /**
     * Set by cropAndSave just before SaveTask starts and read in doInBackground, so it must not be
     * replaced while a save is running.
     */
    Bitmap croppedBitmap;

    //crop mode(square/irregular)
    private static final int MODE_SQUARE = 0;
    private static final int MODE_IRREGULAR = 1;

    private Bitmap sourceBitmap;
    /**
     * Starts at MODE_SQUARE (0) because int fields default to zero, which matches the square tab
     * highlighted in onCreate; only setMode changes it.
     */
    private int mode;

    /**
     * Intent extra carrying the image URI as a string. It must be present, because Uri.parse does
     * not accept null.
     */
    public static final String EXTRA_URI = "uri_crop_image";

    /**
     * Holds the six ratio buttons so that selectButton can mark exactly one as selected.
     */
    private List<Button> ratioButtons;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.activity_crop);

        String imageUriStr = getIntent().getStringExtra(EXTRA_URI);
        Uri uri = Uri.parse(imageUriStr);
        ContentResolver resolver = this.getContentResolver();

        // If the URI cannot be opened, sourceBitmap stays null; decodeStream also returns null
        // when the data is not a decodable image.
        try {
            sourceBitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
        } catch (FileNotFoundException e) {
            Log.e("Exception", e.getMessage(), e);
        }

        // Without a bitmap the activity closes. The else branch is needed because finish() does
        // not return from onCreate, so view setup would otherwise still run.
        if (sourceBitmap == null) {
            finish();
        } else {
            btnFree = (Button) findViewById(ResourceIds.IdRes.btn_cut_free);
            btn11 = (Button) findViewById(ResourceIds.IdRes.btn_cut_1_1);
            btn23 = (Button) findViewById(ResourceIds.IdRes.btn_cut_2_3);
            btn32 = (Button) findViewById(ResourceIds.IdRes.btn_cut_3_2);
            btn34 = (Button) findViewById(ResourceIds.IdRes.btn_cut_3_4);
            btn43 = (Button) findViewById(ResourceIds.IdRes.btn_cut_4_3);
            btnCancel = (Button) findViewById(ResourceIds.IdRes.btn_cancel);
            btnOk = (Button) findViewById(ResourceIds.IdRes.btn_ok);

            tvSquare = (TextView) findViewById(ResourceIds.IdRes.tv_square);
            tvIrregular = (TextView) findViewById(ResourceIds.IdRes.tv_irregular);

            layoutSquare = (LinearLayout) findViewById(ResourceIds.IdRes.layout_square);
            layoutIrregular = (LinearLayout) findViewById(ResourceIds.IdRes.layout_irregular);

            btnIrregularReset = (Button) findViewById(ResourceIds.IdRes.btn_irregular_reset);
            tvIrregularHint = (TextView) findViewById(ResourceIds.IdRes.tv_irregular_hint);

            cropImageView = (CropImageView) findViewById(ResourceIds.IdRes.CropImageView);
            irregularCropView = (IrregularCropView) findViewById(ResourceIds.IdRes.irregular_crop);

            btnIrregularReset.setOnClickListener(this);

            tvSquare.setOnClickListener(this);
            tvIrregular.setOnClickListener(this);

            btnFree.setOnClickListener(this);
            btn11.setOnClickListener(this);
            btn23.setOnClickListener(this);
            btn32.setOnClickListener(this);
            btn34.setOnClickListener(this);
            btn43.setOnClickListener(this);

            btnCancel.setOnClickListener(this);
            btnOk.setOnClickListener(this);

            ratioButtons = new ArrayList<Button>();
            ratioButtons.add(btnFree);
            ratioButtons.add(btn11);
            ratioButtons.add(btn23);
            ratioButtons.add(btn32);
            ratioButtons.add(btn34);
            ratioButtons.add(btn43);
            btnFree.setSelected(true);

            cropImageView.setImageBitmap(sourceBitmap);
            // Passes this activity as the CropCallback, so the irregular view's results arrive in
            // onIrregularReset, onCropResult and onSaved.
            irregularCropView.setup(sourceBitmap, this, 5, Color.RED, Color.TRANSPARENT, true);

            tvSquare.setTextColor(getResources().getColor(ResourceIds.ColorRes.btn_clicked));
            tvIrregular.setTextColor(getResources().getColor(ResourceIds.ColorRes.white));

            // Built without a delay argument, so its delay is 0 and each show() arms the 10000 ms
            // default timeout.
            progressDialog = new ProgressDialog(this);
            progressDialog.setListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first branch whose id matches wins; an id that matches no branch is ignored.
        if (id == ResourceIds.IdRes.btn_cancel) {
            onBackPressed();
        } else if (id == ResourceIds.IdRes.btn_ok) {
            // Square mode shows progress, then crops synchronously before SaveTask takes over;
            // SaveTask.onPostExecute closes the dialog.
            if (mode == MODE_SQUARE) {
                progressDialog.show();
                cropAndSave();
            } else {
                // Irregular mode saves only a non-empty outline. Otherwise it shows a toast
                // without opening the progress dialog, so nothing is left waiting.
                Region region = irregularCropView.getRegion();
                if (region != null && !region.isEmpty()) {
                    progressDialog.show();
                    irregularCropView.saveCrop();
                } else {
                    Toast.makeText(this, ResourceIds.StringRes.txt_irregular_empty, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == ResourceIds.IdRes.tv_square) {
            setMode(MODE_SQUARE);
        } else if (id == ResourceIds.IdRes.tv_irregular) {
            setMode(MODE_IRREGULAR);
        } else if (id == ResourceIds.IdRes.btn_irregular_reset) {
            // Reset shows the hint in place of the reset button, the reverse of onIrregularReset,
            // and then clears the outline.
            btnIrregularReset.setVisibility(View.GONE);
            tvIrregularHint.setVisibility(View.VISIBLE);
            irregularCropView.reset();
        } else if (id == ResourceIds.IdRes.btn_cut_free) {
            // Free mode only turns off the fixed ratio. Each other button both locks the ratio and
            // sets the width-to-height pair, e.g. 2,3 for a frame two units wide and three tall.
            cropImageView.setFixedAspectRatio(false);
            selectButton(ResourceIds.IdRes.btn_cut_free);
        } else if (id == ResourceIds.IdRes.btn_cut_1_1) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 1);
            selectButton(ResourceIds.IdRes.btn_cut_1_1);
        } else if (id == ResourceIds.IdRes.btn_cut_2_3) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 3);
            selectButton(ResourceIds.IdRes.btn_cut_2_3);
        } else if (id == ResourceIds.IdRes.btn_cut_3_2) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 2);
            selectButton(ResourceIds.IdRes.btn_cut_3_2);
        } else if (id == ResourceIds.IdRes.btn_cut_3_4) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 4);
            selectButton(ResourceIds.IdRes.btn_cut_3_4);
        } else if (id == ResourceIds.IdRes.btn_cut_4_3) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(4, 3);
            selectButton(ResourceIds.IdRes.btn_cut_4_3);
        }
    }

    /**
     * Selects the button whose id matches and clears all the others; an id not in the list leaves
     * all six cleared.
     */
    private void selectButton(int id) {
        for (int i = 0; i < ratioButtons.size(); i++) {
            if (id == ratioButtons.get(i).getId()) {
                ratioButtons.get(i).setSelected(true);
            } else {
                ratioButtons.get(i).setSelected(false);
            }
        }
    }

    /**
     * Drives both tab colors, both control bars and both crop views from the single mode value, so
     * exactly one member of each pair is highlighted or visible.
     */
    private void setMode(int m) {
        mode = m;
        tvSquare.setTextColor(getResources().getColor(mode == MODE_SQUARE ? ResourceIds.ColorRes.btn_clicked:ResourceIds.ColorRes.white));
        tvIrregular.setTextColor(getResources().getColor(mode == MODE_IRREGULAR ? ResourceIds.ColorRes.btn_clicked:ResourceIds.ColorRes.white));
        layoutSquare.setVisibility(mode == MODE_SQUARE ? View.VISIBLE : View.GONE);
        layoutIrregular.setVisibility(mode == MODE_IRREGULAR ? View.VISIBLE : View.GONE);
        cropImageView.setVisibility(mode == MODE_SQUARE ? View.VISIBLE:View.GONE);
        irregularCropView.setVisibility(mode == MODE_IRREGULAR ? View.VISIBLE:View.GONE);
    }

    @Override
    public void onSaved(String path) {
        progressDialog.dismiss();
        if (path != null) {
            long id = ImageStore.getImageId(this, path);
            if (id > -1) {
                Intent intent = new Intent(CropActivity.this, ShareActivity.class);
                intent.putExtra("id_share_image", id);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, ResourceIds.StringRes.txt_save_fail, Toast.LENGTH_SHORT).show();
        }
        this.finish();
    }

    @Override
    public void onCropResult(Bitmap bitmap) {
        if (bitmap != null) {
            irregularCropView.showCropped(bitmap);
        } else {
            Toast.makeText(this, ResourceIds.StringRes.txt_save_fail, Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onIrregularReset() {
        btnIrregularReset.setVisibility(View.VISIBLE);
        tvIrregularHint.setVisibility(View.GONE);
        progressDialog.show();
        irregularCropView.cropRegion();
    }

    @Override
    public void onDismissed(ProgressDialog dialog, int progress) {
        progressDialog.dismiss();
    }

    private void cropAndSave() {
        // getCroppedImage runs on the UI thread; only compression and file writing happen in
        // SaveTask.
        croppedBitmap = cropImageView.getCroppedImage();
        new SaveTask().execute();
    }

    /**
     * Non-static inner task, so it reads croppedBitmap and progressDialog from the activity that
     * started it.
     */
    class SaveTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output. Encoding into
            // memory first gives FileUtils.saveStream an input stream to copy from.
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ByteArrayInputStream bais = new ByteArrayInputStream(out.toByteArray());
            File file = new File(FileUtils.getSaveDirectory(), FileUtils.createFileName());
            // A false result from saveStream becomes a null path, which onPostExecute treats as
            // failure.
            if (FileUtils.saveStream(bais, file))
                return file.getAbsolutePath();
            else
                return null;
        }

        @Override
        protected void onPostExecute(String path) {
            progressDialog.dismiss();
            if (path != null) {
                long id = ImageStore.getImageId(CropActivity.this, path);
                if (id > -1) {
                    Intent intent = new Intent(CropActivity.this, ShareActivity.class);
                    intent.putExtra("id_share_image", id);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(CropActivity.this, ResourceIds.StringRes.txt_save_fail, Toast.LENGTH_SHORT).show();
            }
            CropActivity.this.finish();
        }
    }
}
