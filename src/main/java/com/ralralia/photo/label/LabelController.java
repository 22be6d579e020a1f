package com.ralralia.photo.label;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ralralia.myphoto.R;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.model.MediaLabel;

/**
 * The user's labels of a photo, kept in the media database and shown as tags over the photo. A tap
 * on a tag removes the photo's labels.
 */
public class LabelController {

    private final Context context;
    private final RelativeLayout layout;

    public LabelController(Context context, RelativeLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    /** Adds a label with the text to the photo, asking the user for it when text is null. */
    public void setLabel(final long mediaId, String text) {
        if (text != null) {
            addLabel(mediaId, text);
            return;
        }
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(R.string.label_add)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String label = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(label)) {
                            addLabel(mediaId, label);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void addLabel(long mediaId, String text) {
        LabelView view = new LabelView(context);
        MediaLabel label = new MediaLabel(mediaId, text, 0, view.randomOffsetX(layout.getWidth()),
                view.randomOffsetY(layout.getHeight()));
        MediaDb.insertLabel(label);
        showLabels(mediaId);
    }

    /** Shows the photo's labels as tags where they were put. */
    public void showLabels(final long mediaId) {
        layout.removeAllViews();
        for (MediaLabel label : MediaDb.getLabelsByMediaId(mediaId)) {
            LabelView view = new LabelView(context);
            view.setLabelInfo(label);
            view.setLabel(label.content);
            view.setLeftBackground();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = label.left;
            params.topMargin = label.top;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeLabel(mediaId);
                }
            });
            layout.addView(view, params);
        }
    }

    public void removeLabel(long mediaId) {
        MediaDb.deleteLabelsByMediaId(mediaId);
        layout.removeAllViews();
    }
}
