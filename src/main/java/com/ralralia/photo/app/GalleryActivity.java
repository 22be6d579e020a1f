package com.ralralia.photo.app;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.MenuAdapter;
import com.ralralia.photo.album.AlbumPage;
import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.detail.PhotoPage;
import com.torrorex.photo.AppConstants;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.List;

/**
 * The gallery's home screen: the album page under the action bar, and the side menu. It opens the
 * other screens of the app by their class names.
 */
public class GalleryActivity extends AbstractGalleryActivity implements AlbumPage.Navigator,
        MenuAdapter.OnMenuClickListener {

    static final String LIKE_SCREEN = "com.ralralia.photo.activity.LikeActivity";
    static final String SEARCH_SCREEN = "com.ralralia.photo.search.SearchActivity";
    static final String SETTING_SCREEN = "com.ralralia.photo.activity.SettingActivity";
    static final String LOCK_SCREEN = "com.torrorex.photo.privacylib.activity.LockActivity";
    static final String MEDIA_PICKER_SCREEN = "com.torrorex.photo.privacylib.activity.MediaActivity";
    static final String RECYCLE_SCREEN = "com.torrorex.photo.privacylib.activity.RecycleActivity";
    static final String JOURNEY_SCREEN = "com.torrorex.photo.albumjourney.activity.PhotoJourneyActivity";
    static final String BIG_PHOTO_SCREEN = "com.torrorex.photo.cleaner.activity.BigPhotoActivity";
    static final String SIMILAR_PHOTO_SCREEN = "com.torrorex.photo.cleaner.activity.SimilarPhotoActivity";

    private DrawerLayout drawer;
    private PhotoActionBar actionBar;
    private AlbumPage albumPage;
    private PhotoPage photoPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_main);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        RecyclerView menu = (RecyclerView) findViewById(R.id.menu_list);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(new MenuAdapter(this));
        actionBar = new PhotoActionBar(this);
        albumPage = new AlbumPage(this, this, actionBar, (RelativeLayout) findViewById(R.id.bottom_bar));
        startService(new Intent(AppConstants.UPDATE_SERVICE_ACTION).setPackage(getPackageName()));
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            viewPhoto(getIntent().getData());
        }
    }

    /** Opens a photo of the media store (e.g. a search result) in its album's photo page. */
    private void viewPhoto(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            FileItem album = new FileItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), 0, 0,
                    MediaRecord.TYPE_PHOTO);
            List<MediaItem> items = getDataManager().loadAlbum(album.key);
            long id = ContentUris.parseId(uri);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).id == id) {
                    albumPage.openAlbum(album);
                    openPhoto(items, i);
                    return;
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (photoPage != null) {
            photoPage.resume();
        } else {
            albumPage.resume();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (photoPage != null) {
            photoPage.onBackPressed();
        } else if (!albumPage.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void openMenu() {
        drawer.openDrawer(GravityCompat.START);
    }

    /** Opens the photo page over the album page; closing it shows the album page again. */
    @Override
    public void openPhoto(List<MediaItem> items, int index) {
        albumPage.pause();
        photoPage = new PhotoPage(this, actionBar, (RelativeLayout) findViewById(R.id.bottom_bar), items, index,
                new Runnable() {
                    @Override
                    public void run() {
                        photoPage = null;
                        albumPage.resume();
                    }
                });
        photoPage.resume();
    }

    @Override
    public void openLikes() {
        open(LIKE_SCREEN);
    }

    @Override
    public void openSearch() {
        open(SEARCH_SCREEN);
    }

    @Override
    public void openSettings() {
        open(SETTING_SCREEN);
    }

    @Override
    public void onMenuClick(int actionId) {
        drawer.closeDrawer(GravityCompat.START);
        switch (actionId) {
            case MenuAdapter.ITEM_CLEAN:
                open(BIG_PHOTO_SCREEN);
                break;
            case MenuAdapter.ITEM_SIMILAR:
                open(SIMILAR_PHOTO_SCREEN);
                break;
            case MenuAdapter.ITEM_PRIVACY:
                open(LOCK_SCREEN);
                break;
            case MenuAdapter.ITEM_COLLAGE:
                // The vault's picker in collage mode chooses the collage's photos.
                startActivity(new Intent().setClassName(this, MEDIA_PICKER_SCREEN).putExtra("privacy_type", 3));
                break;
            case MenuAdapter.ITEM_ANALYSIS:
                open(JOURNEY_SCREEN);
                break;
            case MenuAdapter.ITEM_DELETE:
                open(RECYCLE_SCREEN);
                break;
            default:
                break;
        }
    }

    private void open(String screen) {
        startActivity(new Intent().setClassName(this, screen));
    }
}
