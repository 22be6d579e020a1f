/*
 * Builds the custom ActionBarSherlock bar for the photo, album, album-set and selection screens,
 * and routes its button presses and menu picks to the caller. Each show method inflates a new
 * layout, installs it as the custom view, keeps the passed ActionBarListener, and wires the
 * buttons to shared click listeners. Those listeners forward numeric action codes, confirm events
 * or like events. Selection-menu entries come from actionItems by array index, and picking one
 * runs the ItemActionHandler while the GL render thread is locked. customMode decides whether
 * titles go to the custom view or to the standard bar.
 */
package com.ralralia.photo.app;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.ralralia.myphoto.R;
import com.ralralia.photo.media.PreferenceUtil;
import com.ralralia.photo.proxy.ActivityProxy;
import com.ralralia.photo.selection.SelectionInfo;
import com.ralralia.photo.selection.SelectionMenuView;
import com.ralralia.photo.ui.PopupList;
import com.ralralia.photo.ui.SelectionMenu;

public class PhotoActionBar extends ActionBarBase implements ActionBar.OnNavigationListener, PopupList.Listener {
	private SelectionMenu selectionMenu;
	ImageView loveView;
	private View pointView;
	ActionBarListener listener;
	private ActionBarCallback callback;
	private boolean customMode = false;

	/**
	 * The view's Integer tag tracks the toggle, and a missing tag counts as 0. The first click
	 * shows btn_selectall and reports 1, the next shows btn_select and reports 0, and the pattern
	 * repeats.
	 */
	private OnClickListener selectAllListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (listener == null) {
				return;
			}
			int tag = 0;
			if (v.getTag() != null) {
				tag = (Integer) v.getTag();
			}
			if (tag == 0) {
				((ImageView) v).setImageResource(R.drawable.btn_selectall);
				listener.onSelectAllChanged(1);
				v.setTag(1);
			} else {
				((ImageView) v).setImageResource(R.drawable.btn_select);
				listener.onSelectAllChanged(0);
				v.setTag(0);
			}
		}
	};

	/**
	 * The button listeners below pass fixed action codes unchanged to onActionClick. The back and
	 * point listeners call onConfirm instead.
	 */
	private OnClickListener loveListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onActionClick(12);
			}
		}
	};

	private OnClickListener hideListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onActionClick(21);
			}
		}
	};

	private OnClickListener moreListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onActionClick(10);
			}
		}
	};

	private OnClickListener pointListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onConfirm();
			}
		}
	};

	private OnClickListener doneListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onActionClick(0);
			}
		}
	};

	private OnClickListener backListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onConfirm();
			}
		}
	};

	private OnClickListener editListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onActionClick(1);
			}
		}
	};

	private OnClickListener selectionListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onLikeClick(1);
			}
		}
	};

	/**
	 * The bar starts in custom mode, so the standard home, title and logo stay hidden.
	 */
	public PhotoActionBar(AbstractGalleryActivity context) {
		super(context);
		setMode(1);
	}

	@Override
	protected void setMode(int key) {
		setHomeMode(key > 0);
	}

	public void setHomeMode(boolean enabled) {
		this.customMode = enabled;
		if (customMode) {
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
		} else {
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayUseLogoEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
		}
	}

	@Override
	public void setLikeState(boolean isLike) {
		if (actionBar == null || !customMode) {
			return;
		}
		// Swaps the heart icon on the view kept by showPhotoToolbar.
		loveView.setImageResource(isLike ? R.drawable.btn_liked : R.drawable.btn_like);
	}

	@Override
	public void showPhotoToolbar(final int type, ActionBarListener listener) {
		// Clearing itemHandler detaches any handler left by a previous toolbar.
		this.itemHandler = null;
		setMode(1);
		LayoutInflater inflater = activity.getLayoutInflater();
		View actionBarView = inflater.inflate(R.layout.photo_toolbar, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		actionBar.setCustomView(actionBarView, params);
		actionBar.setDisplayShowCustomEnabled(true);

		this.listener = listener;
		actionBarView.findViewById(R.id.iv_label).setOnClickListener(selectionListener);
		loveView = (ImageView) actionBarView.findViewById(R.id.iv_love);
		loveView.setOnClickListener(loveListener);
		actionBarView.findViewById(R.id.iv_hide).setOnClickListener(hideListener);
		actionBarView.findViewById(R.id.iv_label).setOnClickListener(moreListener);
		actionBarView.findViewById(R.id.iv_left).setOnClickListener(backListener);
		selectItemPosition(0);
	}

	@Override
	public void hideCustomView() {
		actionBar.setDisplayShowCustomEnabled(false);
	}

	@Override
	public void showAlbumToolbar(int type, ItemActionHandler handler, ActionBarListener listener) {
		// itemHandler is cleared during setup and assigned last, after the menu is filled and
		// selectedIndex is set for action id 0.
		this.itemHandler = null;
		setMode(1);
		LayoutInflater inflater = activity.getLayoutInflater();
		View actionBarView = inflater.inflate(R.layout.album_toolbar, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		actionBar.setCustomView(actionBarView, params);

		this.listener = listener;
		// Type 1 wires the label, edit and back buttons. Other types make the select group, label
		// and edit views INVISIBLE, so they keep their space, and only back is wired.
		if (type == 1) {
			Button mainPanel = (Button) actionBarView.findViewById(R.id.selection_menu);
			selectionMenu = new SelectionMenuView(activity, mainPanel, this);
			actionBarView.findViewById(R.id.iv_label).setOnClickListener(selectionListener);
			actionBarView.findViewById(R.id.edit_tv).setOnClickListener(editListener);
			actionBarView.findViewById(R.id.iv_left).setOnClickListener(backListener);

			fillSelectionMenu(selectionMenu, actionItems, 0);
		} else {
			Button mainPanel = (Button) actionBarView.findViewById(R.id.selection_menu);

			selectionMenu = new SelectionMenuView(activity, mainPanel, this);

			actionBarView.findViewById(R.id.select_group).setVisibility(View.INVISIBLE);
			actionBarView.findViewById(R.id.iv_label).setVisibility(View.INVISIBLE);
			actionBarView.findViewById(R.id.edit_tv).setVisibility(View.INVISIBLE);
			actionBarView.findViewById(R.id.iv_left).setOnClickListener(backListener);

			fillSelectionMenu(selectionMenu, actionItems, 0);
		}
		this.toolbarType = type;
		selectItemPosition(0);
		actionBar.setDisplayShowCustomEnabled(true);

		this.itemHandler = handler;
	}

	@Override
	public void resetActionBar(boolean duplicated) {
		actionBar.setDisplayShowCustomEnabled(false);
	}

	@Override
	public void clearActionBar(boolean duplicated) {
		actionBar.setDisplayShowCustomEnabled(false);
	}

	@Override
	public void refreshSelectionMenu() {
		if (selectionMenu != null) {
			selectionMenu.refresh();
		}
	}

	@Override
	public void showAlbumSetToolbar(int key, ItemActionHandler handler, ActionBarListener listener) {
		this.itemHandler = null;
		setMode(1);
		LayoutInflater inflater = activity.getLayoutInflater();
		View actionBarView = inflater.inflate(R.layout.album_set_toolbar, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		actionBar.setCustomView(actionBarView, params);
		actionBar.setDisplayShowCustomEnabled(true);

		this.listener = listener;
		// Stores this key's value under prefKey before the menu is built.
		PreferenceUtil.save(prefKey, getPreferenceValue(key));

		Button mainPanel = (Button) actionBarView.findViewById(R.id.edit_tv);
		selectionMenu = new SelectionMenuView(activity, mainPanel, this);
		((ImageView) actionBarView.findViewById(R.id.iv_left)).setImageResource(R.drawable.btn_arrange);
		actionBarView.findViewById(R.id.iv_label).setOnClickListener(selectionListener);
		fillSelectionMenu(selectionMenu, actionItems, 0);
		// An extra select entry is added after the action items at index actionItems.length. For
		// example, with three action items, ids 0 to 2 are actions and 3 is the select entry,
		// which navigateToItem handles.
		int length = actionItems.length;
		selectionMenu.addItem(length, activity.getString(R.string.select_item));
		actionBarView.findViewById(R.id.iv_left).setOnClickListener(pointListener);
		pointView = actionBarView.findViewById(R.id.iv_point);
		pointView.setOnClickListener(pointListener);
		// Here the key is used as the action id to preselect.
		selectItemPosition(key);
		this.itemHandler = handler;

		ActivityProxy proxy = new ActivityProxy(activity);
		// The point badge is shown only when the ActivityProxy count is positive. INVISIBLE keeps
		// its layout space.
		int count = proxy.getCount();
		setPointVisible(count > 0 ? true : false);
	}

	public void setPointVisible(boolean visible) {
		// pointView is set only by showAlbumSetToolbar, so earlier calls do nothing.
		if (this.pointView != null) {
			this.pointView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}

	}

	@Override
	public void hideSelectBar() {
		actionBar.setDisplayShowCustomEnabled(false);
	}

	@Override
	public void showSelectBar(ActionBarListener listener) {
		setMode(1);
		LayoutInflater inflater = activity.getLayoutInflater();
		View actionBarView = inflater.inflate(R.layout.album_set_selectbar, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		actionBar.setCustomView(actionBarView, params);

		this.listener = listener;

		actionBarView.findViewById(R.id.iv_left).setOnClickListener(selectAllListener);
		actionBarView.findViewById(R.id.edit_tv).setOnClickListener(doneListener);

		actionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public void updateSelectionCount(int count, int total) {
		// A custom view must already be installed. Only title_iv is updated, with the plural form
		// chosen by count; for example, a count of 1 picks the singular form.
		View actionBarView = actionBar.getCustomView();
		View tvTitle = actionBarView.findViewById(R.id.title_iv);
		if (tvTitle != null) {
			Resources res = activity.getResources();

			String selected = String.format(
					res.getQuantityString(R.plurals.number_of_items_selected, count), count);
			((TextView) tvTitle).setText(selected);
		}
	}

	@Override
	public void setTitleText(String title) {
		if (actionBar == null) {
			return;
		}
		// In custom mode the title goes to title_iv inside the custom view. Otherwise it goes to
		// the standard bar.
		if (customMode) {
			View actionBarView = actionBar.getCustomView();
			if (actionBarView != null) {
				TextView tvTitle = (TextView) actionBarView.findViewById(R.id.title_iv);
				if (tvTitle != null) {
					tvTitle.setText(title);
				}
			}
		} else {
			if (actionBar != null) {
				actionBar.setTitle(title);
			}
		}
	}

	@Override
	public void onSubtitleChanged(String text) {

	}

	@Override
	public void onSelectionUpdated(boolean inSelecting, SelectionInfo selectionInfo) {
	}

	@Override
	public boolean navigateToItem(int position) {
		// Index actionItems.length is the extra select entry added by showAlbumSetToolbar. It is
		// handled as an edit-button click, which reports action code 1.
		if (position == actionItems.length) {
			editListener.onClick(null);
		} else {
			onNavigationItemSelected(position, 0);
		}
		return true;
	}

	@Override
	public void onLoadingChanged(boolean isLoading, boolean isAllLoaded) {

	}

	@Override
	public boolean onNavigationItemSelected(int position, long itemId) {
		// Unless callback is set, picking the current selectedIndex again skips the handler. The
		// position indexes actionItems directly, so it must be below actionItems.length.
		if (position != selectedIndex && itemHandler != null || callback != null) {
			// Hold the render lock while the item handler runs
			activity.getGLRoot().lockRenderThread();
			try {
				itemHandler.onItemAction(actionItems[position].actionId);
			} finally {
				activity.getGLRoot().unlockRenderThread();
			}
		}
		// Returns false whether or not the handler ran.
		return false;
	}

	/**
	 * Matches on action id but stores the array index of the first match in selectedIndex. For
	 * example, ids [0, 2, 5] with actionId 5 give selectedIndex 2. With no match or no action bar,
	 * it returns false and keeps the old index.
	 */
	public boolean selectItemPosition(int actionId) {
		if (actionBar == null) {
			return false;
		}

		int length = actionItems.length;
		for (int i = 0; i < length; i++) {
			if (actionItems[i].actionId == actionId) {
				selectedIndex = i;
				return true;
			}
		}
		return false;
	}

	/**
	 * Menu item ids are the array indexes counted up from startIndex, which matches how
	 * onNavigationItemSelected indexes actionItems.
	 */
	private void fillSelectionMenu(SelectionMenu selectionMenu, ActionItem[] actionItems, int startIndex) {
		for (int i = startIndex; i < actionItems.length; i++) {
			selectionMenu.addItem(i, actionItems[i].title);
		}
	}
}
