package com.ralralia.photo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.activity.SplashActivity;
import com.ralralia.photo.adapter.MenuAdapter;
import com.ralralia.photo.ui.PagedGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start reaches the home screen: the albums, an album's photos, selection mode, the side menu. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private GalleryActivity activity;
    private PagedGridView grid;

    @Before
    public void setUp() throws Exception {
        Host.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        activity = Robolectric.buildActivity(GalleryActivity.class, next).setup().visible().get();
        grid = (PagedGridView) activity.findViewById(R.id.album_grid);
        Host.waitFor(() -> grid.getAdapter().getCount() > 0);
    }

    private List<String> cellTexts(int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            texts.add(((TextView) cell.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void startShowsTheSampleAlbumsWithTheirCounts() {
        assertEquals(3, grid.getAdapter().getCount());
        List<String> names = cellTexts(R.id.tv_name);
        List<String> counts = cellTexts(R.id.tv_num);
        assertEquals("7", counts.get(names.indexOf("Camera")));
        assertEquals("2", counts.get(names.indexOf("Screenshots")));
        assertEquals("3", counts.get(names.indexOf("Download")));
    }

    @Test
    public void albumListsItsPhotosAndLongTapSelects() throws Exception {
        int download = cellTexts(R.id.tv_name).indexOf("Download");
        grid.performItemClick(null, download, download);
        Host.waitFor(() -> grid.getAdapter().getCount() == 3 && grid.getAdapter().getItem(0) instanceof
                com.ralralia.photo.data.MediaItem);
        TextView title = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title_iv);
        assertEquals("Download", title.getText().toString());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.iv_album_more);
        assertEquals(View.VISIBLE, ((View) bar.getParent().getParent()).getVisibility());
        TextView count = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title_iv);
        assertEquals("1 item selected", count.getText().toString());

        activity.onBackPressed();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Host.waitFor(() -> grid.getAdapter().getCount() == 3 && cellTexts(R.id.tv_name).contains("Camera"));
    }

    @Test
    public void sideMenuOpensItsScreens() {
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.menu_list);
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        String[] expected = {GalleryActivity.BIG_PHOTO_SCREEN, GalleryActivity.SIMILAR_PHOTO_SCREEN,
                GalleryActivity.LOCK_SCREEN, GalleryActivity.MEDIA_PICKER_SCREEN, GalleryActivity.JOURNEY_SCREEN,
                GalleryActivity.RECYCLE_SCREEN};
        for (int i = 0; i < expected.length; i++) {
            ((MenuAdapter.MenuViewHolder) menu.findViewHolderForAdapterPosition(i)).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i], started.getComponent().getClassName());
            if (expected[i].equals(GalleryActivity.MEDIA_PICKER_SCREEN)) {
                assertEquals(3, started.getIntExtra("privacy_type", 0));
            }
        }
    }

    @Test
    public void dropDownOpensSettingsAndSearchAndLikeButtonTheLikedPhotos() {
        View toolbar = activity.getSupportActionBar().getCustomView();
        ((Button) toolbar.findViewById(R.id.edit_tv)).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        list.performItemClick(null, ActionBarBase.ACTION_SETTINGS, ActionBarBase.ACTION_SETTINGS);
        assertEquals(GalleryActivity.SETTING_SCREEN, shadowOf(activity).getNextStartedActivity().getComponent()
                .getClassName());
        ((Button) toolbar.findViewById(R.id.edit_tv)).performClick();
        list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        list.performItemClick(null, ActionBarBase.ACTION_SEARCH, ActionBarBase.ACTION_SEARCH);
        assertEquals(GalleryActivity.SEARCH_SCREEN, shadowOf(activity).getNextStartedActivity().getComponent()
                .getClassName());

        toolbar.findViewById(R.id.iv_label).performClick();
        assertEquals(GalleryActivity.LIKE_SCREEN, shadowOf(activity).getNextStartedActivity().getComponent()
                .getClassName());
    }
}
