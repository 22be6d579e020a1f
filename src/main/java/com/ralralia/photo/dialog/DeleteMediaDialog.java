/*
 * Asks the user to confirm deleting photos and videos, picking the title from the two counts and
 * showing a 200 by 200 thumbnail of one media item. The layout, view wiring and click handling
 * match the catalog dialog: both buttons dismiss, and only the delete text runs the ClickListener.
 */
package com.ralralia.photo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.privacylib.image.ImageDisplayHelper;
import com.ralralia.myphoto.R;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.listener.ClickListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class DeleteMediaDialog extends BaseDialog implements View.OnClickListener
{

    TextView titleView;

    ImageView mediaView;

    TextView cancelView;

    TextView deleteView;

    TextView infoView;

    private MediaItem mediaItem;

    private ClickListener callback;

    private int photoCount;

    private int videoCount;

    private Context context;

    public DeleteMediaDialog(Context context, int photoCount, int videoCount,
            MediaItem mediaItem, ClickListener callback)
    {
        super(context, R.style.MyDialog);
        this.photoCount = photoCount;
        this.videoCount = videoCount;
        this.mediaItem = mediaItem;
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_del);

        titleView = (TextView) findViewById(R.id.tv_title);
        mediaView = (ImageView) findViewById(R.id.iv_media);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        deleteView = (TextView) findViewById(R.id.tv_del);
        infoView = (TextView) findViewById(R.id.tv_info);
        cancelView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        // The title string is chosen by the counts. For example, 3 photos and 2 videos use the
        // combined string with both numbers, 0 photos and 2 videos use the video string, and 3
        // photos and 0 videos use the photo string. With both counts at zero, the layout's title
        // stays.
        if (this.photoCount > 0 && this.videoCount > 0)
        {
            titleView.setText(context.getString(R.string.dialog_title_del_img_video, this.photoCount, this.videoCount));
        }
        else if (this.videoCount > 0)
        {
            titleView.setText(context.getString(R.string.dialog_title_del_video, this.videoCount));
        }
        else if (this.photoCount > 0)
        {
            titleView.setText(context.getString(R.string.dialog_title_del, this.photoCount));
        }

        // getFilePath is wrapped in the file scheme so the loader reads the local file; a null
        // mediaItem throws here.
        String path = mediaItem.getFilePath();
        ImageDisplayHelper.getInstance(context).display(ImageDownloader.Scheme.FILE.wrap(path),
                mediaView, new ImageSize(200, 200));

    }

    @Override
    public void onClick(View view)
    {
        // The dialog closes on either button; the callback then fires only for the delete view,
        // and only when one was given.
        this.dismiss();
        if (view.getId() == R.id.tv_del && callback != null)
        {
            callback.onClick();
        }
    }

}
