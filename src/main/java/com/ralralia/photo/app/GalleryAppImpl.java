package com.ralralia.photo.app;

import android.app.Application;
import android.content.Context;

import com.ralralia.photo.common.ResourceIdInitializer;
import com.ralralia.photo.db.MediaDb;

/**
 * The gallery's application: it fills the resource ids and registers the label loaders before any
 * screen starts.
 */
public class GalleryAppImpl extends Application {

    public static Context context;
    public static GalleryAppImpl instance;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        ResourceIdInitializer.initResourceIds();
        MediaDb.registerLabelLoader();
        MediaDb.registerIdLabelLoader();
    }

    /** The app's user id on the device, for the usage reports. */
    public String getParamAu() {
        return String.valueOf(getApplicationInfo().uid);
    }
}
