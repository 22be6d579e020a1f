/*
 * Shows a details dialog for one media item: a thumbnail, the file name, the size with dimensions,
 * the folder or full path, the modified and taken times, and a map row when the item has a
 * location. The constructor fills the location from the item. onCreate binds the views and fills
 * them from the file path resolved from the item's URI, and if no file exists there the dialog
 * dismisses itself. Clicking the map button opens a map at the stored coordinates, and clicking
 * the root layout closes the dialog.
 */
package com.ralralia.photo.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.util.ToastUtil;
import com.ralralia.myphoto.R;
import com.ralralia.photo.common.common.BitmapLoader;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.media.LanguageUtil;
import com.ralralia.photo.media.PhotoUtil;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.media.TimeUtil;

import java.io.File;
import java.util.Date;

public class PicInfoDialog extends Dialog implements View.OnClickListener {

    Context context;
    MediaItem info;
    ImageView thumbnail;
    TextView nameView, sizeView;
    TextView createTimeView, modifyTimeView;
    TextView pathView;
    View rootView;
    View mapButton, mapLayout;
    /**
     * Holds two coordinates filled by the item's fillLocation. If both are zero, the item counts
     * as having no location and the map row is hidden.
     */
    double[] location = new double[2];
    /**
     * When true, the whole path is shown. Otherwise only the folder part, up to the last slash, is
     * shown.
     */
    boolean fullPath;

    public PicInfoDialog(Context c, MediaItem info, boolean showPath) {
        super(c, R.style.MyDialog);
        context = c;
        // Window features must be requested before content is set, and that happens later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.info = info;
        info.fillLocation(location);
        this.fullPath = showPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pic_info);
        nameView = (TextView) findViewById(R.id.dialog_pic_info_name_textView);
        thumbnail = (ImageView) findViewById(R.id.dialog_pic_info_pic_imageview);
        sizeView = (TextView) findViewById(R.id.dialog_pic_info_size_textview);
        createTimeView = (TextView) findViewById(R.id.dialog_pic_info_create_time_textview);
        modifyTimeView = (TextView) findViewById(R.id.dialog_pic_info_modify_time_textview);

        pathView = (TextView) findViewById(R.id.dialog_pic_info_path_textView);

        rootView = findViewById(R.id.layout_root);
        rootView.setOnClickListener(this);

        mapButton = findViewById(R.id.btn_map);
        mapButton.setOnClickListener(this);
        mapLayout = findViewById(R.id.layout_map);

        String pathStr = StorageUtil.getPathFromUri(context, info.getUri());
        File f = new File(pathStr);
        // With no file at the resolved path, the dialog is dismissed before any text or image is
        // filled in.
        if (!f.exists()) {
            dismiss();
            return;
        }
        Bitmap bm;
        // media type 4 is loaded as a video frame
        if (info.getMediaType() == 4) {
            bm = BitmapLoader.loadBitmap(StorageUtil.getPathFromUri(context, info.getUri()));
        } else {
            bm = PhotoUtil.loadThumbnail(context, StorageUtil.getPathFromUri(context, info.getUri()));
        }

        int w = info.getWidth();
        int h = info.getHeight();
        // Dimensions are added only when both are positive. For example, 4000 by 3000 shows the
        // formatted size followed by /4000x3000, while a zero width shows the size alone.
        if (w > 0 && h > 0) {
            sizeView.setText(Formatter.formatFileSize(context, info.getSize()) + "/" + w + "x" + h);
        } else {
            sizeView.setText(Formatter.formatFileSize(context, info.getSize()));
        }
        // If no bitmap could be loaded, the launcher icon is shown in its place.
        if (bm != null) {
            thumbnail.setImageBitmap(bm);
        } else {
            thumbnail.setImageResource(R.drawable.ic_launcher);
        }
        String path = null;
        if (!fullPath) {
            if (!TextUtils.isEmpty(pathStr)) {
                // Keeps the text up to and including the last slash, so /sdcard/DCIM/a.jpg becomes
                // /sdcard/DCIM/. A path with no slash, or with only a leading one, leaves path
                // null.
                int pos = pathStr.lastIndexOf('/');
                if (pos > 0) {
                    path = pathStr.substring(0, pos + 1);
                }
            }
        } else {
            path = pathStr;
        }
        nameView.setText(f.getName());
        pathView.setText(path);

        if (location[0] == 0 && location[1] == 0) {
            mapLayout.setVisibility(View.GONE);
        } else {
            mapLayout.setVisibility(View.VISIBLE);
        }

        modifyTimeView.setText(TimeUtil.formatTime(TimeUtil.parseTime(info.getDateModified())));
        Date date = PhotoUtil.getDateTaken(pathStr);

        // The creation time prefers the taken date from PhotoUtil.getDateTaken. If that date is
        // missing or zero, the parsed modified time is used. If the result is still not positive,
        // the unknown string is shown.
        long time = 0;

        if (date != null) {
            time = date.getTime();
        }
        if (time == 0) {
            time = TimeUtil.parseTime(info.getDateModified());
        }
        String createTime = TimeUtil.formatTime(time);
        if (time > 0) {
            createTimeView.setText(createTime);
        } else {
            createTimeView.setText(R.string.btn_unknown);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_map:
                // When openMap reports that no map could be opened, an error tip is shown.
                if (!LanguageUtil.openMap(context, location[0], location[1])) {
                    ToastUtil.showTip(context, R.string.tip_map_error);
                }
                break;
            case R.id.layout_root:
                dismiss();
                break;
        }
    }
}
