/*
 * Groups three integer resource ids named for gallery folder states under GalleryIds; the fields
 * are public and not final.
 */
package com.ralralia.constants;

public final class ResourceIds
{
    public static final class GalleryIds
    {
        public static int gallery_folder = 0x7f02025f;
        public static int gallery_folder_down = 0x7f020260;
        public static int gallery_folder_up = 0x7f020261;
    }
}
