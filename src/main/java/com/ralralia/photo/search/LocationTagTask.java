/*
 * Builds the location chips. In the background it collects each distinct, non-empty place name of
 * the located photos into locations, in the order SearchData returns them. On the UI thread it
 * shows the location header and inflates one chip per name into the activity's location tag
 * container. Each chip carries its place name as tag and the activity's tag click listener, so a
 * tap puts the name in the search box and searches.
 */
package com.ralralia.photo.search;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torrorex.photo.bean.PhotoInfo;
import com.ralralia.myphoto.R;

import java.util.List;

// generate location view
class LocationTagTask extends AsyncTask<Void, Void, Void> {
	SearchActivity activity;
	List<String> locations;

	LocationTagTask(SearchActivity activity, List<String> locations) {
		this.activity = activity;
		this.locations = locations;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return collectLocations(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		addLocationViews(result);
	}

	protected Void collectLocations(Void... params) {
		List<PhotoInfo> allPhotos = SearchData.getAllPhotos();
		if (allPhotos == null || allPhotos.isEmpty()) {
			return null;
		}
		for (PhotoInfo photo : allPhotos) {
			String location = photo.location;
			if (location != null && !location.isEmpty()
					&& !locations.contains(location)) {
				locations.add(location);
			}
		}
		return null;
	}

	protected void addLocationViews(Void result) {
		// An empty list returns before the header is made visible.
		if (locations == null || locations.isEmpty()) {
			return;
		}

		activity.locationHeader.setVisibility(View.VISIBLE);

		for (int i = 0; i < locations.size(); i++) {
			String location = locations.get(i);
			View view = LayoutInflater.from(activity.context).inflate(
					R.layout.item_location, null);
			TextView locationText = (TextView) view
					.findViewById(R.id.tv_location);
			// Colours cycle every five chips: index 0 blue, 1 green, 2 pink, 3 red, 4 yellow, then
			// index 5 is blue again.
			switch (i % 5) {
			case 0:
				locationText.setBackgroundResource(R.drawable.tag_location_blue);
				break;
			case 1:
				locationText
						.setBackgroundResource(R.drawable.tag_location_green);
				break;
			case 2:
				locationText.setBackgroundResource(R.drawable.tag_location_pink);
				break;
			case 3:
				locationText.setBackgroundResource(R.drawable.tag_location_red);
				break;
			case 4:
				locationText
						.setBackgroundResource(R.drawable.tag_location_yellow);
				break;
			default:
				locationText.setBackgroundResource(R.drawable.tag_location_blue);
				break;
			}
			locationText.setText(location);
			view.setTag(location);
			view.setOnClickListener(activity.tagClickListener);
			activity.locationTagContainer.addView(view);
		}
	}
}
