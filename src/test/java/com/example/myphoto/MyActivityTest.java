package com.example.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.app.AlbumPicker;
import com.ralralia.photo.app.DialogPicker;
import com.torrorex.photo.model.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The host screen asks the two pickers for photos and albums and shows what they return. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private MyActivity host;
    private Intent request;

    @Before
    public void setUp() throws Exception {
        Host.start();
        host = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    /** Clicks the host's button and starts the picker with the intent the host sent. */
    private <T extends Activity> T openPicker(int button, Class<T> picker) {
        host.findViewById(button).performClick();
        request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        assertTrue(request.getBooleanExtra("mutil", false));
        return Robolectric.buildActivity(picker, request).setup().get();
    }

    private void returnResult(Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(host).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void twoPickedPhotosReachTheHost() throws Exception {
        DialogPicker picker = openPicker(R.id.button, DialogPicker.class);
        GridView grid = (GridView) picker.findViewById(R.id.picker_grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(2, null, grid).performClick();
        picker.findViewById(R.id.tv_right).performClick();
        assertTrue(picker.isFinishing());
        String first = ((MediaItem) grid.getAdapter().getItem(0)).path;
        String third = ((MediaItem) grid.getAdapter().getItem(2)).path;
        returnResult(picker);
        assertEquals("count:2" + first + third, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedAlbumReachesTheHostAsItsFolder() throws Exception {
        AlbumPicker picker = openPicker(R.id.button2, AlbumPicker.class);
        ListView list = (ListView) picker.findViewById(R.id.picker_list);
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("Camera".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }
        picker.findViewById(R.id.tv_right).performClick();
        returnResult(picker);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertEquals("count:1" + camera.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backInAPickerFinishesTheHostWithTheCancelCode() throws Exception {
        DialogPicker picker = openPicker(R.id.button, DialogPicker.class);
        picker.findViewById(R.id.iv_left).performClick();
        returnResult(picker);
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
    }
}
