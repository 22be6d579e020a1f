/*
 * Gathers the photo app's shared constants: scan states, media types, mode and operation-type
 * strings, message codes, size thresholds, file names, image limits and MediaStore column
 * projections. Most fields are static final. The non-final statics (isScanning, isLoading,
 * viewMode, pageLimit, SCAN_BATCH_SIZE, the JPEG and size settings, the directory and list file
 * names, MEDIA_PROJECTION and the DATE_TAKEN arrays) are process-wide state that any class can
 * overwrite. The one computed value, defaultPoolSize, is set once at class load through
 * computeDefaultPoolSize and clampPoolSize. Each projection array fixes which columns a MediaStore
 * query returns and in what order.
 */
package com.torrorex.photo;

import android.provider.MediaStore;

public class AppConstants {
    public static final int MAX_RETRY_COUNT = 10;
    /**
     * The int product 1000 × 60 gives 60,000 ms, one minute.
     */
    public static final int LONG_TIMEOUT_MS = 1000 * 60;

    /**
     * The three scan states are the distinct values 0, 1 and 2, so they can be compared with == or
     * used as switch cases.
     */
    public static final int SCAN_STATE_IDLE = 0;
    public static final int SCAN_STATE_RUNNING = 1;
    public static final int SCAN_STATE_DONE = 2;

    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;

    public static final String MEDIA_MOVE = "media_move";
    public static final String MEDIA_COPY = "media_copy";

    public static final String SAVE_WRITE_FAIL_EVENT = "SAVE_WRITE_FAIL";
    public static final String SAVE_WRITE_SUCCESS_EVENT = "SAVE_WRITE_SUCCESS";
    public static final String SAVE_IGNORE_USELESS_KEY = "save_ignore_useless_photos";
    public static final String SAVE_NO_SPACE_EVENT = "SAVE_NO_SPACE";

    /**
     * MSG_CODE_11B to MSG_CODE_13B further down repeat these values 11 to 13, and Java does not
     * allow equal values as separate case labels in one switch.
     */
    public static final int MSG_CODE_11 = 11;
    public static final int MSG_CODE_12 = 12;
    public static final int MSG_CODE_13 = 13;

    /**
     * This is a compile-time false, so javac leaves out any block guarded by if (DEBUG_ENABLED).
     */
    public static final boolean DEBUG_ENABLED = false;
    public static final String SCAN_BIG_PHOTOS_TAG = "TAG_SCAN_BIG_PHOTOS";
    public static final String SLIM_BIG_PHOTOS_TAG = "TAG_SLIM_BIG_PHOTOS";
    public static final String SCAN_SIMILAR_PHOTOS_TAG = "TAG_SCAN_SIMILAR_PHOTOS";
    public static final String DEL_SIMILAR_PHOTOS_TAG = "TAG_DEL_SIMILAR_PHOTOS";
    public static final String UNLIKE_MEDIAS_TAG = "TAG_UNLIKE_MEDIAS";
    public static final String LIKE_MEDIAS_TAG = "TAG_LIKE_MEDIAS";
    public static final String RENAME_FOLDER_TAG = "TAG_RENAME_FOLDER";
    public static final String SCAN_USELESS_PHOTOS_TAG = "TAG_scan_useless_photos";
    public static final String IGNORE_USELESS_PHOTOS_TAG = "TAG_ignore_useless_photos";
    public static final String LOAD_MEDIA_TAG = "tag_load_media";
    /**
     * The two action strings differ only in the case of the first letter of updateService, and
     * Android compares intent actions exactly, so each one matches only filters that use its own
     * spelling.
     */
    public static final String UPDATE_SERVICE_ACTION_LOWER ="com.torrorex.photo.service.updateService";
    public static final String UPDATE_SERVICE_ACTION ="com.torrorex.photo.service.UpdateService";

    public static final String SELECT_MODE = "select";
    public static final String SEARCH_MODE = "search";
    public static final String EDIT_MODE = "edit";
    public static final String CANCEL_MODE = "cancle";
    public static final String NONE_MODE = "none";
    public static final String ALL_MODE = "all";

    public static final String FROM_KEY = "from";
    public static final String MEDIA_DEL_TYPE = "media_del";
    public static final String RECYCLE_DEL_TYPE = "recycle_del";
    public static final String HIDE_DEL_TYPE = "hide_del";
    public static final String HIDE_FILE_TYPE = "hide_file";
    public static final String FAKE_FILE_TYPE = "fake_file";
    public static final String RENAME_FOLDER_TYPE = "rename_folder";
    public static final String REDUCTION_FILE_TYPE = "reduction_file";
    public static final String DEL_MEDIAS_TYPE = "del_medias";
    public static final String MOVE_MEDIAS_TYPE = "move_medias";
    public static final String COPY_MEDIAS_TYPE = "copy_medias";
    public static final String RENAME_MEDIAS_TYPE = "rename_medias";
    public static final String DEL_USELESS_MEDIAS_TYPE = "del_useless_medias";
    public static final String POSITION_KEY = "position";
    public static final String MEDIA_INFO_KEY = "media_info";
    public static final String USELESS_PHOTO_TYPE_KEY = "useless_photo_type";

    public static final String GUIDE_KEY = "guide";
    public static final String PIC_SHOW_URL_KEY = "pic_show_url";
    public static final String PIC_SHOW_TEMPLATE_INDEX_KEY = "pic_show_template_index";

    public static final String WEBSITE_BASE_URL = "http://www.gallery.example/android/";
    /**
     * This flag is shared by the whole process and is neither final nor volatile, so threads that
     * read and write it need their own synchronization to see each other's updates.
     */
    public static boolean isScanning = false;
    /**
     * The long value is 800 × 1024 = 819,200 bytes, and the two int thresholds below are 102,400
     * and 51,200 bytes.
     */
    public static final long SMALL_FILE_THRESHOLD = 800 * 1024;
    public static final int LARGE_FILE_THRESHOLD = 100 * 1024;
    public static final int MEDIUM_FILE_THRESHOLD = 50 * 1024;
    /**
     * The suffix is not final, so any class can reassign it at run time, and later readers see the
     * new value.
     */
    public static String CACHE_FILE_SUFFIX = ".btowspc";
    public static final int THUMB_SIZE_SMALL = 400;
    public static final int THUMB_COUNT_PER_ROW = 16;
    /**
     * The batch size starts at 20 but is not final, so readers get whatever value was last
     * assigned.
     */
    public static int SCAN_BATCH_SIZE = 20;
    public static final int MAX_SCAN_ITEMS = 10000;
    public static final int SCAN_THREAD_LIMIT = 2;
    /**
     * This is 15 days × 86,400 seconds = 1,296,000; multiplied by MILLIS_PER_SECOND it becomes the
     * long 1,296,000,000 ms.
     */
    public static final int FIFTEEN_DAYS_SECONDS = 1296000;
    public static String SIMILAR_LIST_FILE = "similar.txt";
    public static String BIG_LIST_FILE = "big.txt";
    public static String USELESS_SMALL_FILE = "uselessSmall.torrorex";
    public static String USELESS_SCREENSHOT_FILE = "uselessScanshot.torrorex";

    public static final int MSG_CODE_1 = 1;
    public static final int MSG_CODE_2 = 2;
    public static final int MSG_CODE_4 = 4;
    public static final int MSG_CODE_5 = 5;
    public static final int MSG_CODE_6 = 6;
    public static final int MSG_CODE_7 = 7;
    /**
     * These hold the same values as MSG_CODE_11 to MSG_CODE_13 above, so a receiver cannot tell
     * the two sets apart.
     */
    public static final int MSG_CODE_11B = 11;
    public static final int MSG_CODE_12B = 12;
    public static final int MSG_CODE_13B = 13;
    public static final int MSG_CODE_14 = 14;
    public static final int MSG_CODE_15 = 15;
    public static final int MSG_CODE_16 = 16;
	public static final int MSG_CODE_17 = 17;
    public static final int MSG_CODE_18 = 18;
    public static final int MSG_CODE_19 = 19;
    public static final int MSG_CODE_20 = 20;
    public static final int MSG_CODE_21 = 21;
    public static final int MSG_CODE_22 = 22;
    public static final int MSG_CODE_23 = 23;
    public static final int MSG_CODE_24 = 24;
    public static final int BASE_YEAR = 2015;
    public static final String BUCKET_ID_KEY = "bucketId";
    public static final String BUCKET_DISPLAY_NAME_KEY = "bucketDisplayName";
    public static final String SIZE_KEY = "size";
    public static final int MAX_THUMB_SIZE = 800;
    /**
     * Because this is a long, an int count of seconds times it is computed in long arithmetic;
     * 3,000,000 s × 1000 = 3,000,000,000 ms, which would overflow int.
     */
    public static final long MILLIS_PER_SECOND = 1000;
    /**
     * Because this is a float, 37 / PERCENT_MAX gives 0.37 rather than the integer result 0.
     */
    public static final float PERCENT_MAX = 100.f;

    /**
     * These quality and dimension settings are not final: 55 and 50 for quality and 1440 × 1080
     * for size apply until some class reassigns them for the rest of the process.
     */
    public static int JPEG_QUALITY = 55;
    public static int JPEG_QUALITY_LOW = 50;
    public static int MAX_WIDTH = 1440;
    public static int MAX_HEIGHT = 1080;

    public static String CAMERA_DIR_NAME = "Camera";
    public static String SCREENSHOT_DIR_NAME = "Screenshots";
    public static String ANDROID_DIR_NAME = "100ANDRO";
    public static String MEDIA_DIR_NAME = "100MEDIA";
    /**
     * viewMode, pageLimit and isLoading are also plain mutable statics shared across the process.
     */
    public static int viewMode = 2;
    public static int pageLimit = 10;
    public static boolean isLoading = false;

    /**
     * The value is computed once when the class loads, from the processor count at that moment; 2
     * cores give 2 × 2 + 1 = 5, and 4 cores give 9, which is capped to 8.
     */
    public static final int defaultPoolSize = computeDefaultPoolSize();

    // Twice the processor count plus one, capped at the given maximum
    public static int clampPoolSize(int maximumPoolSize) {
        int suggestedPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        return suggestedPoolSize <= maximumPoolSize ? suggestedPoolSize : maximumPoolSize;
    }

    /**
     * This sets the cap of 8 used for defaultPoolSize; neither method reads a static field, so
     * calling them from a field initializer does not depend on initialization order.
     */
    public static int computeDefaultPoolSize() {
        return clampPoolSize(8);
    }

    public static  final int FILE_LIMIT = 200;
    public static  final int PREVIEW_COUNT = 20;
    /**
     * The value -1 serves as the no-value sentinel.
     */
    public static  final int NO_VALUE = -1;
    public static  final int MAX_SELECTED_COUNT = 5;
    public static  final String LIKE_PREFIX = "like_";
    public static  final String LOOK_PREFIX = "look_";
    /**
     * COLUMNS_SMALL and COLUMNS_LARGE are both 4, and only COLUMNS_MEDIUM differs, at 3.
     */
    public static  final int COLUMNS_SMALL = 4;
    public static  final int COLUMNS_MEDIUM = 3;
    public static  final int COLUMNS_LARGE = 4;

    public static final String MP4_SUFFIX = "@mp4";
    public static final String TEMP_IMAGE_NAME = "temp.jpg";
    public static final String TEMP_IMAGE2_NAME = "temp2.jpg";

    /**
     * 8000 is autoboxed once at class load into a single Integer, so all code that synchronizes on
     * this field locks the same object; boxing 8000 again elsewhere may give a different instance.
     */
    public static final Object SYNC_TOKEN = 8000;
    public static final String ACTION_MEDIA_CHANGE = "LOCAL_ACTION_MEDIA_CHANGE";
    public static final String APP_PACKAGE = "com.torrorex.photo";
    public static final String CLOUD_BASE_URL_A = "http://cdn-a.example/gallery/";
    public static final String CLOUD_BASE_URL_B = "http://cdn-b.example/";
    /**
     * 401 is the HTTP status code for an unauthorized response.
     */
    public static final int STATUS_UNAUTHORIZED = 401;
    public static final int PAGE_SIZE = 10;

    /**
     * In decimal these are 35 and 36.
     */
    public static  final int REQ_CODE_CROP = 0x000023;
    public static  final int REQ_CODE_PICK = 0x000024;

    /**
     * A query returns columns in projection order, so with this array a cursor's index 0 is _ID, 2
     * is DATA, and 8 is DATE_MODIFIED; final does not stop callers from replacing elements.
     */
    public static final String[] IMAGE_PROJECTION =
            new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.LATITUDE,
                    MediaStore.Images.ImageColumns.LONGITUDE,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,};

    /**
     * The list starts like IMAGE_PROJECTION but leaves out LATITUDE, LONGITUDE and DATE_MODIFIED,
     * so DISPLAY_NAME moves to index 4 and DATE_TAKEN to index 5.
     */
    public static final String[] IMAGE_PROJECTION_SHORT =
            new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_TAKEN,
            };
    /**
     * This holds the same nine columns in the same order as IMAGE_PROJECTION, so index-based reads
     * work alike with either array.
     */
    public static final String[] IMAGE_PROJECTION_GEO =
            new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.LATITUDE,
                    MediaStore.Images.ImageColumns.LONGITUDE,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,};

    /**
     * Images and Files column constants are both column-name strings, so one projection can mix
     * them.
     */
    public static final String[] BUCKET_PROJECTION =
            new String[]{
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.DATE_TAKEN};
    /**
     * This matches BUCKET_PROJECTION column for column.
     */
    public static final String[] BUCKET_PROJECTION_ALT =
            new String[]{
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.DATE_TAKEN};


    public static final String[] ID_PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID
    };

    /**
     * This equals ID_PROJECTION, and the trailing comma adds no element.
     */
    public static final String[] ID_PROJECTION_ALT = new String[]{
            MediaStore.Images.ImageColumns._ID,
    };

    public static final String[] DATA_PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };
    /**
     * This matches DATA_PROJECTION column for column.
     */
    public static final String[] DATA_PROJECTION_ALT = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    /**
     * There is no _ID column here, so a row read with this projection cannot be tied to an item id
     * from the cursor alone.
     */
    public static final String[] SIZE_PROJECTION = new String[]{
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.LATITUDE,
            MediaStore.Images.ImageColumns.LONGITUDE,
            MediaStore.Images.ImageColumns.DISPLAY_NAME};
    /**
     * This matches SIZE_PROJECTION column for column.
     */
    public static final String[] SIZE_PROJECTION_ALT = new String[]{
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.LATITUDE,
            MediaStore.Images.ImageColumns.LONGITUDE,
            MediaStore.Images.ImageColumns.DISPLAY_NAME};


    /**
     * Unlike the projections above, the array reference is not final, so any class can swap the
     * whole array as well as its elements; WIDTH and HEIGHT are at indexes 5 and 6.
     */
    public static String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
    };

    /**
     * This one-column projection and DATE_TAKEN_PROJECTION_ALT below both hold only DATE_TAKEN.
     */
    public static String[] DATE_TAKEN_PROJECTION = {
            MediaStore.Files.FileColumns.DATE_TAKEN

    };

    public static String[] DATE_TAKEN_PROJECTION_ALT= {
            MediaStore.Files.FileColumns.DATE_TAKEN
    };
}
