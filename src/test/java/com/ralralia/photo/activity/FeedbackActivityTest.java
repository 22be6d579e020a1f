package com.ralralia.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.proxy.ActivityProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    /** The user's message goes to the feedback host, and the developer's answer shows below it. */
    @Test
    public void sentReplyReachesTheServerAndItsAnswerIsShown() throws Exception {
        new ActivityProxy(RuntimeEnvironment.getApplication()).request(2);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(0, new ActivityProxy(activity).getCount());

        ((EditText) activity.findViewById(R.id.fb_send_content)).setText("The album is slow");
        activity.findViewById(R.id.fb_send_btn).performClick();
        ListView list = (ListView) activity.findViewById(R.id.fb_reply_list);
        Host.waitFor(() -> list.getAdapter().getCount() == 3);

        assertEquals("", ((EditText) activity.findViewById(R.id.fb_send_content)).getText().toString());
        assertTrue(server.records().toString(), server.records().toString().contains("The album is slow"));
        assertEquals(texts(list).toString(), 3, list.getAdapter().getCount());
        assertEquals("The album is slow", texts(list).get(1));
        assertTrue(texts(list).get(2).startsWith("Thank you for your feedback"));
    }

    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.fb_reply_item);
            texts.add(row.getText().toString());
        }
        return texts;
    }
}
