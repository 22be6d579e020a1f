/*
 * Starts GalleryActivity from the given MyActivity on each click as a plain launch, so nothing
 * comes back to onActivityResult.
 */
package com.example.myphoto;

import android.content.Intent;
import android.view.View;

import com.ralralia.photo.app.GalleryActivity;

class GalleryClickListener implements View.OnClickListener
{
    final MyActivity activity;

    GalleryClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        Intent intent = new Intent();
		intent.setClass(this.activity, GalleryActivity.class);
		activity.startActivity(intent);

    }
}
