package com.torrorex.photo.privacylib;

/**
 * Process-wide flags shared by the vault screens.
 */
public class AppFlags {
    /**
     * Set when the screen turns off (LockScreenReceiver); the next vault screen to resume asks for
     * the PIN again.
     */
    public static boolean lockPending = false;
    /**
     * Set once the security answer is verified; LockActivity then asks for a new PIN.
     */
    public static boolean resetPasswordPending = false;
    /**
     * Set when the vault's records changed (hide, restore, delete, retrieve); the vault and recycle
     * screens reload on resume.
     */
    public static boolean needsReload = false;

    /**
     * Folder names that FileItem marks to sort after the others (case is ignored).
     */
    public static String SORT_LAST_FOLDER_1 = "Download";
    public static String SORT_LAST_FOLDER_2 = "Bluetooth";
    public static String SORT_LAST_FOLDER_3 = "Movies";
    public static String SORT_LAST_FOLDER_4 = "Music";
}
