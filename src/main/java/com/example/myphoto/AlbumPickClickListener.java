/*
 * Opens the AlbumPicker activity for multiple album selection on each click, using request code 2,
 * which MyActivity.onActivityResult matches as REQUEST_PICK_ALBUM to read the returned "count" and
 * "dir" extras.
 */
package com.example.myphoto;

import android.content.Intent;
import android.view.View;

import com.ralralia.photo.app.AlbumPicker;

class AlbumPickClickListener implements View.OnClickListener
{
    final MyActivity activity;

    AlbumPickClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        intent = new Intent("android.intent.action.GET_CONTENT").setClass(this.activity, AlbumPicker.class).setType("image/*");
        intent.putExtra("mutil", true);
        intent.putExtra("title", "pick album");
        this.activity.startActivityForResult(intent, 2);
    }
}
