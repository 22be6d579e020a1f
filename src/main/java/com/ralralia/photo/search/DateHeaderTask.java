/*
 * Builds the month headers for the search screen. In the background it turns each photo date into
 * a distinct "yyyy.MM" string in dateStrings. On the UI thread it then inflates one year/month
 * view per string into the activity's date container. Each view carries its "yyyy.MM" text as tag
 * and the activity's tag click listener, so a tap puts that text in the search box.
 */
package com.ralralia.photo.search;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralralia.myphoto.R;

import java.util.Date;
import java.util.List;

// date header
class DateHeaderTask extends AsyncTask<Void, Void, Void> {
	SearchActivity activity;
	List<String> dateStrings;

	DateHeaderTask(SearchActivity activity, List<String> dateStrings) {
		this.activity = activity;
		this.dateStrings = dateStrings;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return collectDates(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		addDateViews(result);
	}

	protected Void collectDates(Void... params) {
		List<Long> dates = PhotoDateLoader.getPhotoDates();
		if (dates == null || dates.isEmpty()) {
			return null;
		}
		// Dates arrive newest first, so dateStrings keeps months newest first, and later photos of
		// a listed month are skipped.
		for (long time : dates) {
			String dateStr = DateFormatter.formatDate(new Date(time), DateFormatter.EMPTY_TEXT);
			if (dateStr != null && !dateStr.isEmpty() && !dateStrings.contains(dateStr)) {
				dateStrings.add(dateStr);
			}
		}
		return null;
	}

	protected void addDateViews(Void result) {
		if (dateStrings == null || dateStrings.isEmpty()) {
			return;
		}
		for (String dateStr : dateStrings) {
			int index = dateStr.indexOf('.');
			// Example: "2024.04" has its dot at 4, giving year "2024" and month "04"; a string
			// with no dot (index -1) or starting with one is skipped.
			if (index > 0 && dateStr.length() > index) {
				String year = dateStr.substring(0, index);
				String month = dateStr.substring(index + 1);
				View timeLayout = LayoutInflater.from(activity.context).inflate(
						R.layout.item_time, null);
				TextView tvTimeYear = (TextView) timeLayout
						.findViewById(R.id.tv_time_year);
				TextView tvTimeMonth = (TextView) timeLayout
						.findViewById(R.id.tv_time_month);
				tvTimeYear.setText(year);
				tvTimeMonth.setText(month);
				timeLayout.setTag(year + '.' + month);
				timeLayout.setOnClickListener(activity.tagClickListener);
				activity.dateContainer.addView(timeLayout);
			}
		}
	}
}
