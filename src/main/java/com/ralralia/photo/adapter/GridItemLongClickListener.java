package com.ralralia.photo.adapter;

import android.view.View;

import com.ralralia.myphoto.R;

/**
 * Returns the listener's result. With no listener it still returns true, consuming the long click
 * so no click follows.
 */
class GridItemLongClickListener implements View.OnLongClickListener {
	final GridAdapter adapter;

	/**
	 * Instantiates a new grid item long click listener.
	 * 
	 * @param adapter
	 *            the adapter
	 */
	GridItemLongClickListener(GridAdapter adapter) {
		this.adapter = adapter;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
	 */
	@Override
	public boolean onLongClick(View v) {
		if (adapter.listener != null) {
			return adapter.listener.onItemLongClick((Integer) v.getTag(R.id.tag_first));
		} else {
			return true;
		}
	}
}
