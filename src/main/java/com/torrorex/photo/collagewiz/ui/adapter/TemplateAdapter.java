package com.torrorex.photo.collagewiz.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.image.ImageLoaderHolder;
import com.torrorex.photo.collagewiz.image.ImageOptions;
import com.torrorex.photo.collagewiz.model.CollageTemplate;
import com.torrorex.photo.collagewiz.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two lists of templates. With a TemplateSelectListener it is the collage screen's strip:
 * position 0 is the "more templates" tile, position p shows templates[p - 1] by its mask, and
 * the selection is kept as a template index. With an UnLockListener it is the grid of templates
 * on the server, each with its thumbnail and a download button.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    public interface TemplateSelectListener {
        /**
         * action 0 is the "more" tile (templateId is then the selected index); otherwise
         * templateId is the index of the tapped template.
         */
        void onTemplateSelected(int action, int templateId, CollageTemplate template);
    }

    public interface UnLockListener {
        void onItemClick(int position, CollageTemplate template);

        void onDownloadClick(int position, CollageTemplate template);
    }

    private static final int TYPE_MORE = 0;
    private static final int TYPE_TEMPLATE = 1;
    private static final int TYPE_NET = 2;

    private final Context context;
    private List<CollageTemplate> templates;
    private TemplateSelectListener selectListener;
    private UnLockListener unLockListener;
    private ArrayList<Integer> downloadedIds;
    private int selectedIndex = 0;
    private final int thumbSize;

    public TemplateAdapter(Context context, List<CollageTemplate> templates, TemplateSelectListener listener) {
        this.context = context;
        this.templates = templates;
        this.selectListener = listener;
        this.thumbSize = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public TemplateAdapter(Context context, List<CollageTemplate> templates, UnLockListener listener) {
        this.context = context;
        this.templates = templates;
        this.unLockListener = listener;
        this.thumbSize = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void setSelectedPosition(int index) {
        selectedIndex = index;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setDownloadedIds(ArrayList<Integer> ids) {
        downloadedIds = ids;
    }

    public void setData(List<CollageTemplate> templates) {
        this.templates = templates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = templates == null ? 0 : templates.size();
        return unLockListener != null ? size : size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (unLockListener != null) {
            return TYPE_NET;
        }
        return position == 0 ? TYPE_MORE : TYPE_TEMPLATE;
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_NET ? R2.Layout.collage_net_templete_item_layout : R2.Layout.collage_template_item_layout;
        return new TemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_NET) {
            bindNet(holder, position);
            return;
        }
        if (position == 0) {
            boolean chinese = Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
            holder.thumbnailView.setImageResource(chinese ? R2.Drawable2.more_template_zh : R2.Drawable2.more_template_en);
            holder.foregroundView.setVisibility(View.INVISIBLE);
            holder.baseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.onTemplateSelected(0, selectedIndex, null);
                }
            });
            return;
        }
        final int index = position - 1;
        final CollageTemplate template = templates.get(index);
        Bitmap thumb = template.scale == CollageTemplate.sizeFull
                ? BitmapUtils.decodeBuiltInBitmap(context, template.filePath, thumbSize, thumbSize)
                : BitmapUtils.decodeBitmap(context, template.filePath, thumbSize, thumbSize);
        if (thumb == null) {
            holder.thumbnailView.setImageResource(R2.Drawable2.ic_launcher);
        } else {
            holder.thumbnailView.setImageBitmap(thumb);
        }
        holder.foregroundView.setVisibility(index == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        holder.baseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onTemplateSelected(1, index, template);
            }
        });
    }

    private void bindNet(final TemplateViewHolder holder, final int position) {
        final CollageTemplate template = templates.get(position);
        holder.netThumbnailView.setImageResource(R2.Drawable2.ic_launcher);
        holder.netThumbnailView.setTag(template.thumbUrl);
        if (template.thumbUrl != null) {
            // The thumbnail comes from the server; it is set unless the row shows another item by then.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageLoaderHolder.getImageLoader(context)
                            .loadImageSync(template.thumbUrl, new ImageSize(thumbSize, thumbSize), ImageOptions.getPlainOptions());
                    holder.netThumbnailView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && template.thumbUrl.equals(holder.netThumbnailView.getTag())) {
                                holder.netThumbnailView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }).start();
        }
        boolean downloaded = template.locked || (downloadedIds != null && downloadedIds.contains(template.id));
        holder.downloadView.setText(downloaded ? R2.String.collage_downloaded : R2.String.collage_download);
        holder.downloadView.setBackgroundResource(downloaded ? R2.Drawable2.collage_download_bg_done : R2.Drawable2.collage_download_btn_bg);
        holder.downloadView.setEnabled(!downloaded);
        holder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unLockListener.onDownloadClick(position, template);
            }
        });
        holder.netThumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unLockListener.onItemClick(position, template);
            }
        });
    }

    static class TemplateViewHolder extends RecyclerView.ViewHolder {
        View baseView;
        ImageView thumbnailView;
        ImageView netThumbnailView;
        View foregroundView;
        TextView downloadView;

        TemplateViewHolder(View itemView) {
            super(itemView);
            baseView = itemView.findViewById(R2.Id.collage_base_item_view);
            foregroundView = itemView.findViewById(R2.Id.collage_foreground_iv);
            thumbnailView = (ImageView) itemView.findViewById(R2.Id.collage_template_thumbnail_iv);
            netThumbnailView = (ImageView) itemView.findViewById(R2.Id.collage_photo_frame_thumb_iv);
            downloadView = (TextView) itemView.findViewById(R2.Id.collage_download_frame_tv);
        }
    }
}
