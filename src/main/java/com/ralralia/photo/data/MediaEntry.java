package com.ralralia.photo.data;

import android.net.Uri;

/**
 * The item that the photo page shows.
 */
public interface MediaEntry {

    /** The photo page may let its view go idle on the item, which videos don't allow. */
    int SUPPORT_IDLE = 0x4000;

    Uri getContentUri();

    /** Flags of what the page may do with the item, e.g. SUPPORT_IDLE. */
    int getSupportedOperations();
}
