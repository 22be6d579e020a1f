/*
 * Rotates and flips the photo being edited and saves the result. Four buttons each mark the screen
 * changed, reset the angle slider to 45, and send a quarter turn or a flip to the RotateImageView,
 * using the mode codes held in the fields below; the slider itself is handled by
 * RotateSeekListener. OK saves the view's current bitmap through saveBitmap, and back asks for
 * confirmation once changed is set.
 */
package com.torrorex.photo.editor.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.dialog.ExitConfirmDialog;
import com.torrorex.photo.editor.ui.view.RotateImageView;
import com.torrorex.photo.editor.ui.view.SeekBarHint;

public class RotateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Mode codes handed to RotateImageView's flip and rotateQuarter; changing a value changes
     * which operation a button requests.
     */
    int flipHorizontalMode = 0;
    int flipVerticalMode = 1;
    int rotateLeftMode = 3;
    int rotateRightMode = 2;

    private View rootView;
    private LinearLayout headerLayout;
    private ImageView leftIcon, rightIcon;
    private TextView titleView;

    private Button cancelButton, okButton;
    private Button leftRotateButton, rightRotateButton, horizontalFlipButton, verticalFlipButton;

    private SeekBarHint rotateBar;

    /**
     * Holds the displayed image and supplies the transformed bitmap that saveRotated writes out.
     */
    RotateImageView rotateImageView;
    int rotateAngle;

    /**
     * Set by every transform button; it makes onBackPressed show the exit confirmation.
     */
    boolean changed;

    ExitConfirmDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No editable bitmap means nothing to rotate, so the activity closes before inflating its
        // layout.
        Bitmap bitmap = loadEditBitmap();
        if (null == bitmap) {
            finish();
            return;
        }

        setContentView(ResourceIds.Layout.edit_activity_rotate);
        // Binds the views and registers click listeners; it must run after setContentView, because
        // the lookups search that layout, and before any use of the bound fields below.
        getEditImagePath();

        setTitleById(ResourceIds.String.edit_txt_sort_rotate);

        // The shared header's icons are hidden, along with titleView, which here is bound to the
        // tv_right view.
        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);

        rotateImageView = (RotateImageView) findViewById(ResourceIds.Id.iv_image);
        rotateImageView.setBitmap(bitmap);

        // Initial slider state: tag false and progress 45, the same value every transform button
        // returns the slider to.
        rotateBar.setTag(false);
        rotateBar.setProgress(45);
        rotateBar.setOnSeekBarChangeListener(new RotateSeekListener(this));

        setBackgroundColor(rootView);
        setBarBackground(headerLayout);
    }

    private void getEditImagePath() {

        rootView = findViewById(ResourceIds.Id.layout_root);
        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_rotate_header);
        leftIcon = (ImageView) findViewById(ResourceIds.Id.iv_left);
        titleView = (TextView) findViewById(ResourceIds.Id.tv_right);
        rightIcon = (ImageView) findViewById(ResourceIds.Id.iv_right);
        cancelButton = (Button) findViewById(ResourceIds.Id.btn_cancel);
        okButton = (Button) findViewById(ResourceIds.Id.btn_ok);
        leftRotateButton = (Button) findViewById(ResourceIds.Id.btn_left);
        rightRotateButton = (Button) findViewById(ResourceIds.Id.btn_right);
        horizontalFlipButton = (Button) findViewById(ResourceIds.Id.btn_horizontal);
        verticalFlipButton = (Button) findViewById(ResourceIds.Id.btn_vertical);
        rotateBar = (SeekBarHint) findViewById(ResourceIds.Id.bar_rotate);

        leftRotateButton.setOnClickListener(this);
        rightRotateButton.setOnClickListener(this);
        horizontalFlipButton.setOnClickListener(this);
        verticalFlipButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == ResourceIds.Id.btn_left) {
            changed = true;
            // Each transform button follows the same order: flag the change, reset the slider to
            // 45, then apply the operation to the view.
            rotateBar.setProgress(45);
            rotateImageView.rotateQuarter(rotateLeftMode);
        } else if (id == ResourceIds.Id.btn_right) {
            changed = true;
            rotateBar.setProgress(45);
            rotateImageView.rotateQuarter(rotateRightMode);
        } else if (id == ResourceIds.Id.btn_horizontal) {
            changed = true;
            rotateBar.setProgress(45);
            rotateImageView.flip(flipHorizontalMode);
        } else if (id == ResourceIds.Id.btn_vertical) {
            changed = true;
            rotateBar.setProgress(45);
            rotateImageView.flip(flipVerticalMode);
        } else if (id == ResourceIds.Id.btn_cancel) {
            onBackPressed();
        } else if (id == ResourceIds.Id.btn_ok) {
            saveRotated();
        }
    }

    final void saveRotated() {
        // Writes out whatever bitmap the rotate view currently holds.
        saveBitmap(rotateImageView.getBimap());
    }

    @Override
    public void onBackPressed() {

        // Only a changed image triggers the confirmation dialog, whose dismissal is handed to
        // RotateExitListener.
        if (changed) {
            exitDialog = new ExitConfirmDialog(context);
            exitDialog.show();

            exitDialog.setOnDismissListener(new RotateExitListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
