package com.ralralia.photo.app;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.myphoto.R;

/**
 * The header of a picker: the caller's title, back (which cancels) and, when several may be
 * picked, the button that confirms them.
 */
final class PickerHeader {

    private PickerHeader() {
    }

    /** Binds the header of the picker; returns whether several items may be picked ("mutil"). */
    static boolean bind(final Activity picker, View.OnClickListener onDone) {
        boolean multiple = picker.getIntent().getBooleanExtra("mutil", false);
        ((TextView) picker.findViewById(R.id.tv_title)).setText(picker.getIntent().getStringExtra("title"));
        ImageView back = (ImageView) picker.findViewById(R.id.iv_left);
        back.setImageResource(R.drawable.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.finish();
            }
        });
        TextView done = (TextView) picker.findViewById(R.id.tv_right);
        done.setText(R.string.dialog_ok);
        done.setVisibility(multiple ? View.VISIBLE : View.GONE);
        done.setOnClickListener(onDone);
        return multiple;
    }
}
