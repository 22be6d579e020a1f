package com.torrorex.photo.privacylib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open vault screens so that they can all be closed at once.
 */
public class PrivacyEventBus {
    private static PrivacyEventBus instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized PrivacyEventBus getInstance() {
        if (instance == null) {
            instance = new PrivacyEventBus();
        }
        return instance;
    }

    public synchronized void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered screen.
     */
    public synchronized void exitAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
