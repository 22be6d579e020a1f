/*
 * Shows a screen with three buttons, each wired to a listener class that launches a picker or
 * gallery activity, and reports returned picks in a toast. The photo and album pickers are started
 * for a result with codes 1 and 2, and onActivityResult branches on those codes to join the
 * returned paths. The gallery is started without a result. A MediaStore helper looks up a file
 * path's row id to build a content uri.
 */
package com.example.myphoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralralia.myphoto.R;
import com.ralralia.photo.app.Logger;

public class MyActivity extends Activity
{
    private static final String IMAGE_MIME_TYPE = "image/*";
    private static final int REQUEST_NONE = 0;
    private static final int REQUEST_PICK_ALBUM = 2;
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final String TAG = "myactivity";
    private ImageView imageView;
    private Button pickAlbumButton;
    private Button pickPhotoButton;
    private Button galleryButton;
    private Uri pickedUri;
    /**
     * Last request code that came back with RESULT_OK; it stays 0 (REQUEST_NONE) until then.
     */
    private int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_main);
        // Views are looked up after setContentView, since findViewById searches the layout it
        // inflated; each listener keeps this activity so it can launch intents from it.
        this.imageView = ((ImageView) findViewById(R.id.imageView2));
        this.pickPhotoButton = ((Button) findViewById(R.id.button));
        this.pickAlbumButton = ((Button) findViewById(R.id.button2));
        this.galleryButton = ((Button) findViewById(R.id.button3));
        this.pickPhotoButton.setOnClickListener(new PhotoPickClickListener(this));
        this.pickAlbumButton.setOnClickListener(new AlbumPickClickListener(this));
        this.galleryButton.setOnClickListener(new GalleryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        int i = 0;
        // Any result other than RESULT_OK, such as a cancel, is passed on to this activity's
        // caller, and the activity finishes.
        if (resultCode == RESULT_OK) {
            this.requestCode = requestCode;
            Toast toast;
            int count;
            String filepath;
            StringBuilder countlog;
            if (this.requestCode == REQUEST_PICK_ALBUM) {
                count = data.getIntExtra("count", 0);
                filepath = "";
                // Paths are read from extras dir0 through dir(count-1) and joined with no
                // separator, so count 2 with "/a" and "/b" shows "count:2/a/b"; with no count
                // extra the loop is skipped and the toast shows only "count:0".
                while (i < count) {
                    filepath = filepath + data.getStringExtra("dir" + i);
                    i++;
                }
                countlog = new StringBuilder("count:").append(count);
                toast = Toast.makeText(this, countlog.toString() + filepath, Toast.LENGTH_LONG);
                toast.show();
            } else if (this.requestCode == REQUEST_PICK_PHOTO) {
                count = data.getIntExtra("count", 0);
                filepath = "";
                // Works like the album branch, but the keys are file0, file1 and so on; any other
                // request code shows no toast.
                while (i < count) {
                    filepath = filepath + data.getStringExtra("file" + i);
                    i++;
                }
                countlog = new StringBuilder("count:").append(count);
                toast = Toast.makeText(this, countlog.toString() + filepath, Toast.LENGTH_LONG);
                toast.show();
            }
        } else {
            setResult(resultCode);
            finish();
        }
    }

    // Maps a file:// uri to its MediaStore content uri, if the image is indexed
    private Uri toMediaStoreUri(Uri uri) {
        Logger.debug(TAG, "uri is " + uri);
        String scheme = uri.getScheme();
        if (scheme.equals("file")) {
            String path1 = uri.getEncodedPath();
            Logger.debug(TAG, "path1 is " + path1);
            if (path1 != null) {
                String path = Uri.decode(path1);
                Logger.debug(TAG, "path2 is " + path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)" and binds the path as a selection argument
                // instead of splicing it into the SQL.
                buff.append("(")
                        .append("_data")
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id"}, buff.toString(), new String[]{path}, null);
                int index = 0;
                // Keeps the _id of the last matching row; 0 means no row matched.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex("_id"));
                }
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/"
                            + index);
                    Logger.debug(TAG, "uri_temp is " + uri_temp);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }
}
