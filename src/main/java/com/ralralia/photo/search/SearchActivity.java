package com.ralralia.photo.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.bean.LabelInfo;
import com.torrorex.photo.bean.MediaItem;
import com.torrorex.photo.bean.PhotoInfo;
import com.torrorex.photo.view.WordWrapView;
import com.ralralia.myphoto.R;
import com.ralralia.photo.media.PhotoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds photos by a keyword: name or folder, month, label or place. Before a search it shows
 * chips of the photos' months, places and labels; a tap on a chip searches it. The results are
 * listed by type (all, by name, by label, by place); a type that no search has filled lists all
 * its photos.
 */
public class SearchActivity extends Activity implements View.OnClickListener {

	Context context;
	Handler handler;
	View.OnClickListener tagClickListener;
	EditText searchInput;
	String keyword;
	int currentType = SearchData.TYPE_ALL;
	HashMap<Integer, List<MediaItem>> photoMap = new HashMap<Integer, List<MediaItem>>();
	List<MediaItem> searchResults = new ArrayList<MediaItem>();
	List<PhotoInfo> allPhotos = new ArrayList<PhotoInfo>();
	List<PhotoInfo> searchList = new ArrayList<PhotoInfo>();
	List<PhotoInfo> uniqueLocations = new ArrayList<PhotoInfo>();
	List<LabelInfo> tagItems;
	TextView emptyText;
	TextView resultCountText;
	SearchHelper searchHelper;
	ViewGroup dateContainer;
	ViewGroup locationTagContainer;
	View locationHeader;
	View locationMore;
	View locationScroll;
	View tagScroll;
	WordWrapView locationContainer;
	WordWrapView tagContainer;
	View tagsPanel;

	private final int[] typeIds = {R.id.tv_type_all, R.id.tv_type_name, R.id.tv_type_tag, R.id.tv_type_location};
	private final int[] types = {SearchData.TYPE_ALL, SearchData.TYPE_NAME, SearchData.TYPE_TAG,
			SearchData.TYPE_LOCATION};

	/** Searches and loads run one after the other, so their messages never interleave. */
	private final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_search);
		searchInput = (EditText) findViewById(R.id.et_search);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		resultCountText = (TextView) findViewById(R.id.tv_result_count);
		tagsPanel = findViewById(R.id.layout_tags);
		dateContainer = (ViewGroup) findViewById(R.id.layout_date);
		locationHeader = findViewById(R.id.layout_location_header);
		locationTagContainer = (ViewGroup) findViewById(R.id.layout_location_tags);
		locationScroll = findViewById(R.id.sv_location);
		locationContainer = (WordWrapView) findViewById(R.id.wv_location);
		locationMore = findViewById(R.id.iv_location_more);
		tagScroll = findViewById(R.id.sv_tag);
		tagContainer = (WordWrapView) findViewById(R.id.wv_tag);

		handler = new SearchHandler(this);
		tagClickListener = new TagClickListener(this);
		searchHelper = new SearchHelper(this);
		searchInput.setOnKeyListener(new EnterKeyListener(this));
		findViewById(R.id.iv_left).setOnClickListener(this);
		for (int i = 0; i < typeIds.length; i++) {
			findViewById(typeIds[i]).setOnClickListener(this);
		}
		showTypeSelected();
		// Touches on the result count and the empty text stay there instead of reaching the chips.
		resultCountText.setOnTouchListener(new ConsumeTouchListener(this));
		emptyText.setOnTouchListener(new SwallowTouchListener(this));

		new DateHeaderTask(this, new ArrayList<String>()).execute();
		new LocationTagTask(this, new ArrayList<String>()).execute();
		new Thread(new FetchMediaRunnable(this)).start();
		new Thread(new TagLoadRunnable(this)).start();
	}

	/** Searches for the text of the search box; blank text searches nothing. */
	void performSearch() {
		keyword = searchInput.getText().toString();
		if (SearchKeywords.isSearchable(keyword)) {
			searchExecutor.execute(new SearchRunnable(this));
		}
	}

	/** Shows the photos of the type, loading them first when no search has filled it. */
	void switchType(int type) {
		currentType = type;
		showTypeSelected();
		if (photoMap.get(type) == null) {
			searchExecutor.execute(new LoadPhotosRunnable(this, type));
		} else {
			searchHelper.refresh();
		}
	}

	private void showTypeSelected() {
		for (int i = 0; i < typeIds.length; i++) {
			findViewById(typeIds[i]).setSelected(types[i] == currentType);
		}
	}

	/** A place with its first photo, for the place list. */
	View createLocationView(int index) {
		PhotoInfo photo = uniqueLocations.get(index);
		View view = LayoutInflater.from(context).inflate(R.layout.item_location_photo, null);
		Bitmap thumbnail = PhotoUtil.loadThumbnail(context, photo.path);
		if (thumbnail != null) {
			((ImageView) view.findViewById(R.id.iv_location_photo)).setImageBitmap(thumbnail);
		}
		((TextView) view.findViewById(R.id.tv_location_name)).setText(photo.location);
		view.setTag(photo.location);
		view.setOnClickListener(tagClickListener);
		return view;
	}

	/** A label chip; a tap searches the label. */
	View createTagView(int index, String tagName) {
		TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_tag, null);
		view.setText(tagName);
		view.setTag(tagName);
		view.setOnClickListener(tagClickListener);
		return view;
	}

	/** Measures a chip container to the screen's width, as the handler reads its lines and height. */
	void measureToWidth(View container) {
		container.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,
				View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_left) {
			onBackPressed();
			return;
		}
		for (int i = 0; i < typeIds.length; i++) {
			if (id == typeIds[i]) {
				switchType(types[i]);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// From the results back to the chips; from the chips out of the screen.
		if (tagsPanel.getVisibility() != View.VISIBLE) {
			tagsPanel.setVisibility(View.VISIBLE);
			findViewById(R.id.gv_search_result).setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			resultCountText.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		searchExecutor.shutdownNow();
		searchHelper.release();
		super.onDestroy();
	}
}
