/*
 * Launches DialogPicker for photos with the "mutil" extra set, under request code 1, which
 * MyActivity.onActivityResult treats as REQUEST_PICK_PHOTO to read the "count" and "fileN" extras.
 */
package com.example.myphoto;

import android.content.Intent;
import android.view.View;

import com.ralralia.photo.app.DialogPicker;

class PhotoPickClickListener implements View.OnClickListener
{
    final MyActivity activity;

    PhotoPickClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        intent = new Intent("android.intent.action.GET_CONTENT").setClass(this.activity, DialogPicker.class).setType("image/*");
        intent.putExtra("mutil", true);

        intent.putExtra("title", "pick photo");
        this.activity.startActivityForResult(intent, 1);
    }
}
