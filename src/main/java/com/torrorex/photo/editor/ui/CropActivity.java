/*
 * Lets the user crop the edit bitmap in one of two modes: a rectangle in CropImageView, whose
 * aspect ratio follows the size picked in the horizontal CropSizeAdapter strip, or a free-form
 * region drawn on IrregularCropView. cropMode is changed only by updateMode, and it decides which
 * views show and what the OK button does. The rectangle path hands the cropped bitmap to
 * saveBitmap. The irregular path shows the dialog and asks the view to save, and onCropResult
 * reports back. onSaved closes the screen in every case, opening ShareActivity first when the
 * saved image has a store id.
 */
package com.torrorex.photo.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Region;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrorex.photo.editor.R;
import com.torrorex.photo.editor.callback.EditCallback;
import com.torrorex.photo.editor.ui.adapter.CropSizeAdapter;
import com.torrorex.photo.editor.ui.view.IrregularCropView;
import com.torrorex.photo.editor.util.ImageStore;
import com.edmodo.cropper.CropImageView;

/**
 * 裁剪页面。
 */
public class CropActivity extends BaseActivity implements View.OnClickListener, EditCallback, CropSizeAdapter.CropSizeListener {
    Button cancelButton;
    Button okButton;
    TextView squareTextView;
    TextView irregularTextView;
    LinearLayout irregularLayout;
    Button irregularResetButton;
    TextView irregularHintView;
    CropImageView cropImageView;
    IrregularCropView irregularCropView;
    RecyclerView cropSizeRecycler;

    /**
     * Starts at 0, which is MODE_SQUARE, so the screen opens in rectangle mode until updateMode
     * changes it; the label colors set at the end of onCreate match that start.
     */
    private int cropMode;
    /**
     * The bitmap loaded for editing; saveCrop and onCropResult use a local bitmap of the same name
     * instead of this field.
     */
    private Bitmap bitmap;
    private static final int MODE_SQUARE = 0, MODE_IRREGULAR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity_crop);
        // Loaded after setContentView; when there is nothing to edit, the activity finishes and
        // returns before any view is looked up or any listener is set.
        bitmap = loadEditBitmap();
        if (bitmap == null) {
            finish();
            return;
        }
        setTitleById(R.string.edit_txt_crop);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
        squareTextView = (TextView) findViewById(R.id.tv_square);
        irregularTextView = (TextView) findViewById(R.id.tv_irregular);
        cropSizeRecycler = (RecyclerView) findViewById(R.id.crop_size_recyclerView);
        cropSizeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The activity is passed as the CropSizeListener, so choices in the strip arrive at
        // onCropSizeSelected.
        cropSizeRecycler.setAdapter(new CropSizeAdapter(this, this));
        irregularLayout = (LinearLayout) findViewById(R.id.layout_irregular);
        irregularResetButton = (Button) findViewById(R.id.btn_irregular_reset);
        irregularHintView = (TextView) findViewById(R.id.tv_irregular_hint);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        irregularCropView = (IrregularCropView) findViewById(R.id.irregular_crop);
        irregularResetButton.setOnClickListener(this);
        squareTextView.setOnClickListener(this);
        irregularTextView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cropImageView.setImageBitmap(bitmap);
        // The same bitmap feeds both croppers, and this activity, as the EditCallback, is handed
        // to the irregular view along with its setup values.
        irregularCropView.setup(bitmap, this, 5, Color.RED, 0, true);
        squareTextView.setTextColor(getResources().getColor(R.color.edit_btn_clicked));
        irregularTextView.setTextColor(getResources().getColor(R.color.edit_white));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            onBackPressed();

        } else if (i == R.id.btn_ok) {
            // Rectangle mode saves straight away. Irregular mode first needs a drawn region; a
            // null or empty one only shows a toast and leaves the dialog hidden.
            if (cropMode == MODE_SQUARE)
                saveCrop();
            else {
                Region r = irregularCropView.getRegion();
                if (r == null || r.isEmpty())
                    Toast.makeText(this, R.string.edit_txt_irregular_empty, Toast.LENGTH_SHORT).show();
                else {
                    // onCropResult dismisses this dialog for both a bitmap and a null result.
                    dialog.show();
                    irregularCropView.saveCrop();
                }
            }

        } else if (i == R.id.tv_square) {
            updateMode(MODE_SQUARE);

        } else if (i == R.id.tv_irregular) {
            updateMode(MODE_IRREGULAR);

        } else if (i == R.id.btn_irregular_reset) {
            // Restores the hint state that onIrregularReset replaced before the region was
            // cropped.
            irregularResetButton.setVisibility(View.GONE);
            irregularHintView.setVisibility(View.VISIBLE);
            irregularCropView.reset();
        }
    }

    /**
     * Each pair of views is driven by the same mode test, so exactly one of each pair is active at
     * a time: one highlighted label, either the size strip or the irregular controls, and one of
     * the two croppers.
     */
    private void updateMode(int mode) {
        cropMode = mode;
        squareTextView.setTextColor(getResources().getColor(cropMode == MODE_SQUARE ? R.color.edit_btn_clicked : R.color.edit_white));
        irregularTextView.setTextColor(getResources().getColor(cropMode == MODE_IRREGULAR ? R.color.edit_btn_clicked : R.color.edit_white));
        cropSizeRecycler.setVisibility(cropMode == MODE_SQUARE ? View.VISIBLE : View.GONE);
        irregularLayout.setVisibility(cropMode == MODE_IRREGULAR ? View.VISIBLE : View.GONE);
        cropImageView.setVisibility(cropMode == MODE_SQUARE ? View.VISIBLE : View.GONE);
        irregularCropView.setVisibility(cropMode == MODE_IRREGULAR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCropResult(Bitmap bitmap) {
        // A null bitmap means the irregular save failed and only produces a toast; a non-null one
        // is shown in the view.
        if (bitmap != null) irregularCropView.showCropped(bitmap);
        else Toast.makeText(this, R.string.edit_txt_save_fail, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onIrregularReset() {
        irregularResetButton.setVisibility(View.VISIBLE);
        irregularHintView.setVisibility(View.GONE);
        dialog.show();
        irregularCropView.cropRegion();
    }

    private void saveCrop() {
        // Takes the rectangle with whatever aspect ratio onCropSizeSelected last set and hands it
        // to the inherited saveBitmap.
        Bitmap bitmap = cropImageView.getCroppedImage();
        saveBitmap(bitmap);
    }

    @Override
    public void onSaved(String outputImgPath) {
        // The dialog is dismissed first and finish runs last on every path, so the screen always
        // closes; a null path only adds a failure toast.
        dialog.dismiss();
        if (outputImgPath != null) {
            long id = ImageStore.getImageId(this, outputImgPath);
            // Only a non-negative id opens ShareActivity. For example, 0 passes, while -1 closes
            // the screen without sharing or a toast.
            if (id > -1) {
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("id_share_image", id);
                startActivity(intent);
            }
        } else
            Toast.makeText(this, R.string.edit_txt_save_fail, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCropSizeSelected(int which) {
        // Case 1 frees the crop box, and cases 2 to 10 lock it to the width:height pair given. For
        // example, 3 gives 2:3, a box taller than it is wide. Any other value, such as 0 or 11,
        // leaves the current setting as it was.
        switch (which) {
            case 1:
                cropImageView.setFixedAspectRatio(false);
                break;
            case 2:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
                break;
            case 3:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 3);
                break;
            case 4:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 2);
                break;
            case 5:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 4);
                break;
            case 6:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
                break;
            case 7:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);
                break;
            case 8:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 4);
                break;
            case 9:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(9, 16);
                break;
            case 10:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
                break;
        }
    }
}
