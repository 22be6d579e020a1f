package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.util.StringUtils2;

import java.util.List;

/**
 * The folder list of the add-photos screen. Row 0 is "all pictures", row p is folders[p - 1].
 */
public class FolderAdapter extends BaseAdapter {
    private Context context;
    private List<FileItem> folders;
    private LayoutInflater inflater;
    private int selectedPosition = 1;

    public FolderAdapter(Context context, List<FileItem> folders) {
        this.context = context;
        this.folders = folders;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(ResourceIds.Layout.item_folder_select, parent, false);
        }
        ImageView image = (ImageView) view.findViewById(ResourceIds.Id.iv_image);
        TextView name = (TextView) view.findViewById(ResourceIds.Id.tv_name);
        TextView count = (TextView) view.findViewById(ResourceIds.Id.tv_num);
        String cover;
        if (position == 0) {
            int total = 0;
            for (FileItem folder : folders) {
                total += folder.count;
            }
            cover = folders.isEmpty() ? null : folders.get(0).filePath;
            name.setText(ResourceIds.String.txt_all_pictures);
            count.setText(String.valueOf(total));
        } else {
            FileItem folder = folders.get(position - 1);
            cover = folder.filePath;
            name.setText(StringUtils2.formatFolderName(context, folder.displayName));
            count.setText(String.valueOf(folder.count));
        }
        if (cover != null && !cover.equals(image.getTag())) {
            image.setTag(cover);
            ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(cover), image);
        }
        view.findViewById(ResourceIds.Id.iv_select).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return view;
    }
}
