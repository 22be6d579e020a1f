/*
 * Asks the user to confirm deleting catalogs, with a title that counts them and a 200 by 200
 * thumbnail of one item's file. Clicking either the cancel text or the delete text closes the
 * dialog first. Only the delete text then runs the ClickListener, so cancelling or closing it any
 * other way never fires the callback.
 */
package com.ralralia.photo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.privacylib.image.ImageDisplayHelper;
import com.torrorex.photo.privacylib.model.FileItem;
import com.ralralia.myphoto.R;
import com.ralralia.photo.listener.ClickListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class DeleteCatalogDialog extends BaseDialog implements View.OnClickListener
{

    TextView titleView;

    ImageView mediaView;

    TextView cancelView;

    TextView deleteView;

    TextView infoView;

    private FileItem item;

    private ClickListener callback;

    private int catalogCount;

    /**
     * Shadows the protected context in BaseDialog; both hold the same constructor argument.
     */
    private Context context;

    public DeleteCatalogDialog(Context context, int catalogCount,
            FileItem mediaItem, ClickListener callback)
    {
        super(context, R.style.MyDialog);
        this.catalogCount = catalogCount;
        this.item = mediaItem;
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

        // With a count of zero or less, the title keeps the text the layout gives it.
        if (this.catalogCount > 0)
        {
            titleView.setText(context.getString(R.string.dialog_title_del_catalog, this.catalogCount));
        }

        String path = item.filePath;
        // The path is wrapped in the loader's file scheme so that a local file is read; item must
        // be non-null or reading filePath throws.
        ImageDisplayHelper.getInstance(context).display(ImageDownloader.Scheme.FILE.wrap(path),
                mediaView, new ImageSize(200, 200));

    }

    @Override
    public void onClick(View view)
    {
        // Dismissing comes first for both buttons, so the delete callback runs with the dialog
        // already closing.
        this.dismiss();
        if (view.getId() == R.id.tv_del && callback != null)
        {
            callback.onClick();
        }
    }

}
