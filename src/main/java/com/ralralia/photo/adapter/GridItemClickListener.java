package com.ralralia.photo.adapter;

import android.view.View;

import com.ralralia.myphoto.R;

/**
 * Reports the position stored under tag_first by GridAdapter.getView. It is read at click time, so
 * a recycled view reports its current row.
 */
class GridItemClickListener implements View.OnClickListener {
	final GridAdapter adapter;

	/**
	 * Instantiates a new grid item click listener.
	 * 
	 * @param adapter
	 *            the adapter
	 */
	GridItemClickListener(GridAdapter adapter) {
		this.adapter = adapter;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick((Integer) v.getTag(R.id.tag_first), v);
		}
	}
}
