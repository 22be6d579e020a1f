package com.ralralia.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.util.StringUtils2;
import com.ralralia.myphoto.R;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

/**
 * 选择文件夹dialog-Folder适配器
 */
public class FolderAdapter extends BaseAdapter {
	/** The folders. */
	private List<FileItem> folders;
	/** The context. */
	private Context context;

	/**
	 * Gets the item.
	 * 
	 * @param position
	 *            the position
	 * @return the item
	 */
	@Override
	public Object getItem(int position) {
		return getFolder(position);
	}

	/**
	 * Instantiates a new folder adapter.
	 * 
	 * @param context
	 *            the context
	 * @param folders
	 *            the folders
	 */
	public FolderAdapter(Context context, List<FileItem> folders) {
		this.context = context;
		this.folders = folders;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Sets the folders.
	 * 
	 * @param folders
	 *            the new folders
	 */
	public void setFolders(List<FileItem> folders) {
		this.folders = folders;
	}

	/**
	 * Sets the selected index.
	 * 
	 * @param selectedIndex
	 *            the new selected index
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// One extra row for the create-new entry, so even a null list shows that row.
		return folders == null ? 1 : folders.size() + 1;
	}

	/**
	 * Gets the folder.
	 * 
	 * @param position
	 *            the position
	 * @return the folder
	 */
	public FileItem getFolder(int position) {
		// Row 0 is the create-new row, so row p shows folders.get(p - 1), as in getView.
		return folders.get(position - 1);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder = null;
		// Position 0 is the fixed create-new-folder row. Folder rows follow, so position p shows
		// folders.get(p - 1).
		if (position == 0) {
			// Inflates a fresh view even when one is offered. The count and select marks hidden
			// here are shown or set again by the folder branch if this view is later recycled.
			convertView = inflater.inflate(R.layout.item_folder_select, parent, false);
			holder = new FolderViewHolder(convertView);
			convertView.setTag(holder);
			holder.imageView.setImageResource(R.drawable.btn_creatnew);
			holder.nameView.setText(R.string.dialog_image_move_new);
			holder.countView.setVisibility(View.GONE);
			holder.selectView.setVisibility(View.GONE);
		} else {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_folder_select, parent, false);
				holder = new FolderViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (FolderViewHolder) convertView.getTag();
			}
			holder.countView.setVisibility(View.VISIBLE);

			FileItem folder = folders.get(position - 1);
			// The path tag skips reloading when a recycled view already shows this folder's image.
			if (folder != null && folder.filePath != null && !folder.filePath.equals(holder.imageView.getTag())) {
				ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(folder.filePath),
						holder.imageView);
				holder.imageView.setTag(folder.filePath);
			}
			holder.nameView.setText(StringUtils2.formatFolderName(context, folder.displayName));
			holder.countView.setText(context.getString(R.string.dialog_image_move_folder_num, folder.count));
			// selectedIndex uses adapter positions, which include the create-new row, so the first
			// folder is 1.
			holder.selectView.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
		}

		return convertView;
	}

	/**
	 * The Class FolderViewHolder.
	 */
	public class FolderViewHolder {
		/** The image view. */
		ImageView imageView;
		/** The name view. */
		TextView nameView, countView;
		/** The select view. */
		ImageView selectView;

		/**
		 * Instantiates a new folder view holder.
		 * 
		 * @param root
		 *            the root
		 */
		public FolderViewHolder(View root) {
			imageView = (ImageView) root.findViewById(R.id.iv_image);
			nameView = (TextView) root.findViewById(R.id.tv_name);
			countView = (TextView) root.findViewById(R.id.tv_num);
			selectView = (ImageView) root.findViewById(R.id.iv_select);
		}

	}
	/** The inflater. */
	private LayoutInflater inflater;

	/** The selected index. */
	private int selectedIndex;
}
