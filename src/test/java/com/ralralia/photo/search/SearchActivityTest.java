package com.ralralia.photo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.GridAdapter;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.model.MediaLabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        Host.waitFor(() -> activity.dateContainer.getChildCount() > 0 && activity.tagItems != null
                && activity.locationContainer.getChildCount() > 0);
    }

    private void enter(String keyword) {
        activity.searchInput.setText(keyword);
        activity.searchInput.requestFocus();
        shadowOf(activity).setCurrentFocus(activity.searchInput);
        activity.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The names of the photos in the result grid once the search is done. */
    private List<String> results() throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.gv_search_result);
        Host.waitFor(() -> grid.getVisibility() == View.VISIBLE || activity.emptyText.getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<String>();
        GridAdapter adapter = (GridAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(new File(adapter.getItemAt(i).path).getName());
        }
        Collections.sort(names);
        return names;
    }

    private static View chip(ViewGroup container, String tag) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (tag.equals(container.getChildAt(i).getTag())) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + tag);
    }

    private static long idOf(String name) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{name}, null);
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    /** A keyword lists the photos whose name or folder has it; a tap opens one in the gallery. */
    @Test
    public void keywordListsBothMatchingPhotosAndOpensOne() throws Exception {
        open();
        enter("  ScreenShot ");
        assertEquals(Arrays.asList("Screenshot_20240301.jpg", "Screenshot_20240915.jpg"), results());
        assertEquals("2 photos found", activity.resultCountText.getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.gv_search_result);
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralralia.photo.app.GalleryActivity", opened.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void unmatchedKeywordShowsTheEmptyState() throws Exception {
        open();
        enter("zebra");
        assertEquals(Collections.emptyList(), results());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals("No photos found", activity.emptyText.getText().toString());
    }

    /** The month chips come from the photos' dates; one lists that month's photos. */
    @Test
    public void monthChipListsThatMonthsPhotos() throws Exception {
        open();
        chip(activity.dateContainer, "2024.04").performClick();
        assertEquals("2024.04", activity.searchInput.getText().toString());
        assertEquals(Arrays.asList("IMG_20240412_163000.jpg", "IMG_20240412_163500.jpg"), results());
    }

    /**
     * Place chips name the photos' places (the imported place label where there is one, else the
     * coordinates) and label chips the user's labels; each lists the photos it names.
     */
    @Test
    public void placeAndLabelChipsListTheirPhotos() throws Exception {
        MediaDb.insertLabels(Arrays.asList(
                new MediaLabel(idOf("IMG_20240412_163000.jpg"), "Tokyo", 1, 0, 0),
                new MediaLabel(idOf("sea.jpg"), "Holiday", 0, 0, 0),
                new MediaLabel(idOf("IMG_20240720_120000.jpg"), "Holiday", 0, 0, 0)));
        open();
        assertEquals(View.VISIBLE, activity.locationHeader.getVisibility());
        chip(activity.locationTagContainer, "48.8584, 2.2945");
        chip(activity.locationTagContainer, "Tokyo").performClick();
        assertEquals(Arrays.asList("IMG_20240412_163000.jpg"), results());

        activity.onBackPressed();
        chip(activity.tagContainer, "Holiday").performClick();
        assertEquals(Arrays.asList("IMG_20240720_120000.jpg", "sea.jpg"), results());
    }

    /**
     * A type that no search has filled lists all its photos; a search that finds nothing of the
     * shown type switches to a type that has results.
     */
    @Test
    public void typeTabsLoadTheirPhotosAndSwitchWhenEmpty() throws Exception {
        open();
        activity.findViewById(R.id.tv_type_location).performClick();
        assertEquals(Arrays.asList("IMG_20240105_091500.jpg", "IMG_20240412_163000.jpg",
                "IMG_20240720_120000.jpg", "IMG_20241224_200000.jpg"), results());

        activity.findViewById(R.id.tv_type_name).performClick();
        Host.waitFor(() -> activity.photoMap.get(SearchData.TYPE_NAME) != null && results().size() == 12);
        enter("2024.04");
        Host.waitFor(() -> activity.currentType == SearchData.TYPE_ALL);
        assertTrue(activity.findViewById(R.id.tv_type_all).isSelected());
        assertEquals(Arrays.asList("IMG_20240412_163000.jpg", "IMG_20240412_163500.jpg"), results());
    }
}
