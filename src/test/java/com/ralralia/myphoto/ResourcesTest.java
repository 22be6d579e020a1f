package com.ralralia.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.ui.adapter.MenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every id that code hard-codes resolves, under its name and type, to that number. */
    @Test
    public void pinnedIdsResolveToTheirNumbers() throws Exception {
        Resources res = Robolectric.buildActivity(Activity.class).get().getResources();
        String table = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        Matcher pin = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(table);
        int count = 0;
        while (pin.find()) {
            assertEquals(pin.group(2), Integer.parseInt(pin.group(3), 16),
                    res.getIdentifier(pin.group(2), pin.group(1), "com.ralralia.myphoto"));
            count++;
        }
        assertTrue(count > 0);
    }

    /** A layout of the build inflates through the code that reads it by its hard-coded ids. */
    @Test
    public void hardCodedLayoutInflatesWithItsViewsAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuAdapter adapter = new MenuAdapter(null);
        MenuAdapter.MenuViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(activity.getString(R2.String.menu_settings), holder.nameView.getText().toString());
        assertEquals("Settings", holder.nameView.getText().toString());
        assertTrue(holder.baseLayout.getTag(R2.Id.decorate_tag_listener) != null);
    }
}
