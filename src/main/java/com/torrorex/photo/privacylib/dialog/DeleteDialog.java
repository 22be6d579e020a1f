/*
 * Confirmation dialog for deleting media. onCreate picks a title from the image and video counts
 * and shows a thumbnail of one record; for hidden items it swaps the thumbnail for a warning text.
 * Either button dismisses the dialog, and only the delete button then calls the DeleteListener.
 * DialogManager creates it and attaches a dismiss listener that drops its reference.
 */
package com.torrorex.photo.privacylib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.listener.DeleteListener;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 删除文件
 */
public class DeleteDialog extends BaseDialog implements View.OnClickListener {

    private DeleteListener listener;
    TextView cancelButton;
    TextView deleteButton;
    TextView infoView;
    TextView titleView;
    ImageView thumbView;
    private int imageCount;
    private int videoCount;
    private MediaRecord mediaItem;
    private boolean hidden;
    private boolean locked;

    public DeleteDialog(Context context, int imageCount, int videoCount, MediaRecord mediaRecord, DeleteListener listener, boolean hidden, boolean locked) {
        super(context, ResourceIds.Style.MyDialog);
        this.imageCount = imageCount;
        this.videoCount = videoCount;
        this.mediaItem = mediaRecord;
        this.listener = listener;
        this.hidden = hidden;
        this.locked = locked;
    }

    @Override
    protected void onCreate(Bundle saved) {

        super.onCreate(saved);
        setContentView(ResourceIds.Layout.dialog_del);
        titleView = (TextView) findViewById(ResourceIds.Id.tv_title);
        thumbView = (ImageView) findViewById(ResourceIds.Id.iv_media);
        infoView = (TextView) findViewById(ResourceIds.Id.tv_info);
        cancelButton = (TextView) findViewById(ResourceIds.Id.tv_cancle);
        deleteButton = (TextView) findViewById(ResourceIds.Id.tv_del);
        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // When both counts are positive the combined string gets both numbers. For example, 3
        // images and 0 videos uses dialog_title_del with 3. When neither count is positive, the
        // layout's own title text stays.
        if (imageCount > 0 && videoCount > 0) {
            titleView.setText(context.getString(ResourceIds.String.dialog_title_del_img_video, imageCount, videoCount));
        } else if (videoCount > 0) {
            titleView.setText(context.getString(ResourceIds.String.dialog_title_del_video, videoCount));
        } else if (imageCount > 0) {
            titleView.setText(context.getString(ResourceIds.String.dialog_title_del, imageCount));
        }
        // For hidden or locked records the file is read from displayName instead of path. Either
        // string is wrapped as a file-scheme URI for the image loader.
        String uri = (hidden || locked) ? mediaItem.displayName : mediaItem.path;
        ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(uri), thumbView);
        // The thumbnail is still requested above, but it is made invisible, keeping its space. The
        // info text, parsed as HTML, is shown in its place.
        if (hidden) {
            thumbView.setVisibility(View.INVISIBLE);
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(Html.fromHtml(context.getString(ResourceIds.String.txt_hide_del_cue)));
        }
    }

    @Override
    public void onClick(View v) {

        // The dialog closes before the listener runs. For the cancel button, nothing else happens.
        dismiss();
        if (v.getId() == ResourceIds.Id.tv_del && this.listener != null) {
            this.listener.onClick();
        }
    }
}
