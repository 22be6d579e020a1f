/*
 * Scans the device's external image MediaStore when run() is called. It builds totals, season
 * counts, a storage-use percentage and several lists of picked photos, then posts one message to
 * its handler, which calls the listener. The handler is created when the loader is constructed, so
 * results arrive on the constructing thread's Looper even when run() executes on a worker thread.
 * The package-private fields are the shared state: loadMedia and its helpers fill them, and
 * LoaderHandler reads them after message 0. Set the listener before running; the has* queries
 * reflect only the last scan that reached at least ten items.
 */
package com.torrorex.photo.albumjourney.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.torrorex.photo.albumjourney.activity.MediaItemComparator;
import com.torrorex.photo.albumjourney.model.MediaItem;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader implements Runnable {
    /**
     * Bits of flags, set by notifyResults and tested by the has* methods.
     */
    private static final int FLAG_BUSIEST = 8;
    private static final int FLAG_EARLIEST = 2;
    private static final int FLAG_FEATURED = 4;
    private static final int FLAG_GEO = 1;
    /**
     * Shared by all loaders; the SoftReferences let the garbage collector drop decoded bitmaps
     * under memory pressure, after which loadBitmap decodes them again.
     */
    private static HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Digit count of System.currentTimeMillis(), computed on first use by normalizeTimestamp and
     * reused after that.
     */
    private static long systemTimeDigits = 0;
    private Context context;
    MediaLoaderListener listener;
    private final int MSG_ERROR = 7;
    private final int MSG_SUCCESS = 0;
    private final int MIN_VALID_TIMESTAMP = 57599547;
    /**
     * -1 marks a value not yet computed; resetCounters sets the totals and season counts to 0 at
     * the start of each scan.
     */
    int totalCount = -1;
    private long totalStorage = -1;
    long totalSize = -1;
    int winterCount = -1;
    int springCount = -1;
    int summerCount = -1;
    int autumnCount = -1;
    int progressPercent = -1;
    /**
     * Holds up to four items: the first ones in cursor order whose files pass hasValidFile.
     */
    List<MediaItem> previewList = new ArrayList();
    List<MediaItem> busiestDayList = new ArrayList();
    /**
     * Holds the single item with the smallest dateTaken above 57599547; when two items tie, the
     * first one seen is kept.
     */
    List<MediaItem> earliestList = new ArrayList();
    /**
     * Holds DCIM items taken on a special date; notifyResults tops it up with random picks.
     */
    List<MediaItem> featuredList = new ArrayList();
    private List<MediaItem> randomList = new ArrayList();
    List<MediaItem> highlightList = new ArrayList();
    /**
     * Holds only DCIM items whose files pass hasValidFile, and pickRandomItem draws from it before
     * using its list argument. It is separate from the local list of the same name in loadMedia.
     */
    private List<MediaItem> allList = new ArrayList();
    long earliestTime = 0;
    /**
     * A Handler made this way binds to the Looper of the constructing thread, so the loader must
     * be built on a thread that has one.
     */
    Handler handler = new LoaderHandler(this);
    /**
     * The DCIM branch in loadMedia runs only while this is true; loadMedia sets it before
     * querying.
     */
    boolean loading = false;
    /**
     * Keyed by Calendar.DAY_OF_YEAR alone, so the same calendar day in different years shares one
     * list.
     */
    private Map<Integer, List<MediaItem>> photosByDay = new HashMap();
    /**
     * latitude is the highest nonzero latitude seen, which belongs to firstGeoItem. pivotLatitude
     * is the latitude of secondGeoItem, or the first latitude seen until a second item qualifies.
     */
    float latitude = 0.0f;
    float pivotLatitude = 0.0f;
    int dcimCount = 0;
    MediaItem firstGeoItem = null;
    MediaItem secondGeoItem = null;
    private final int MIN_LIST_SIZE = 10;
    private int flags = 0;

    /**
     * All callbacks run on the handler's thread. A successful scan calls them in LoaderHandler's
     * order; a failed one calls only onStarted.
     */
    public interface MediaLoaderListener {
        void onBestPhotosReady(List<MediaItem> list);

        void onDateGroupReady(Date date, List<MediaItem> list);

        void onDisplayListReady(List<MediaItem> list, int i);

        void onFinished();

        void onMonthListReady(List<MediaItem> list);

        void onProgress(int i, long j);

        void onRandomPicksReady(List<MediaItem> list);

        void onSeasonCountsReady(Date date, int winter, int spring, int summer, int autumn);

        void onStarted();

        void onTotalCountReady(int i);
    }

    public MediaLoader(Context context) {
        this.context = context;
    }

    public void setListener(MediaLoaderListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        loadMedia();
    }

    public void loadMedia() {
        List<MediaItem> allList = new ArrayList<>();
        int counter = 0;
        resetCounters();
        this.dcimCount = 0;
        try {
            ContentResolver resolver = this.context.getContentResolver();
            this.loading = true;
            // Rows are sorted by the raw datetaken column, before normalizeTimestamp rescales each
            // value.
            Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore
                    .Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "datetaken");
            int idColumn = -1;
            int pathColumn = -1;
            int nameColumn = -1;
            int dateColumn = -1;
            int sizeColumn = -1;
            // A missing cursor or zero rows is reported through message 7 without scanning.
            if (cursor == null || cursor.getCount() <= 0) {
                this.handler.sendEmptyMessage(7);
                return;
            }
            this.totalCount = cursor.getCount();
            while (cursor.moveToNext()) {
                // Each column index is looked up once, on the first row, and then reused.
                if (idColumn == -1) {
                    idColumn = cursor.getColumnIndex("_id");
                }
                long rawId = cursor.getInt(idColumn);
                if (pathColumn == -1) {
                    pathColumn = cursor.getColumnIndex("_data");
                }
                String absolutePath = cursor.getString(pathColumn);
                if (nameColumn == -1) {
                    nameColumn = cursor.getColumnIndex("_display_name");
                }
                String displayName = cursor.getString(nameColumn);
                if (dateColumn == -1) {
                    dateColumn = cursor.getColumnIndex("datetaken");
                }
                long shootTime = cursor.getLong(dateColumn);
                if (sizeColumn == -1) {
                    sizeColumn = cursor.getColumnIndex("_size");
                }
                long fileSize = cursor.getLong(sizeColumn);
                // A row with a null path is skipped entirely and counts toward nothing except
                // totalCount.
                if (absolutePath != null) {
                    MediaItem media = new MediaItem(rawId, displayName, absolutePath, fileSize,
                            normalizeTimestamp(shootTime));
                    Date date = new Date(media.dateTaken);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Season counts and the earliest item include every row that has a path, DCIM
                    // or not, even when its file later fails the check.
                    countSeason(cal);
                    updateEarliest(media);
                    // isFromDcim runs first and increments dcimCount as a side effect, so
                    // dcimCount includes DCIM rows whose file then fails hasValidFile.
                    if (isFromDcim(media) && this.loading) {
                        if (!hasValidFile(media)) {
                            // A DCIM row without a usable file is dropped before it reaches
                            // totalSize, the local list or the preview.
                            continue;
                        } else {
                            // hasValidFile has already guaranteed a positive size here, so
                            // markSpecialDate always sets the type.
                            if (markSpecialDate(cal, media)) {
                                this.featuredList.add(media);
                            }
                            readLatitude(cursor, media);
                            groupByDay(media);
                            this.allList.add(media);
                        }
                    }
                    // For DCIM rows, size may already have been replaced by the file length inside
                    // hasValidFile.
                    this.totalSize += media.size;
                    allList.add(media);
                    // The preview takes the first four items whose files pass the check; once
                    // counter reaches 4, later items only increment it. A non-DCIM item that fails
                    // the check here has already been added to totalSize and the local list.
                    if (counter >= 4) {
                        counter++;
                    } else if (!hasValidFile(media)) {
                        continue;
                    } else {
                        this.previewList.add(media);
                        counter++;
                    }
                }
            }
            cursor.close();
            // The denominator is the total capacity of external storage, when it is mounted, plus
            // the system root partition.
            this.totalStorage = getExternalStorageTotal() + getRootStorageTotal();
            // Example: a totalSize of 2,000,000 over a totalStorage of 1,000,000,000 is 0.2
            // percent. That rounds to 0 and is then raised to 1, so any photos show some progress.
            this.progressPercent = Math.round((float) this.totalSize / this.totalStorage * 100.0f);
            if (this.progressPercent == 0 && this.totalSize > 0) {
                this.progressPercent = 1;
            }
            // The busiest day comes only from valid DCIM items; the result is null when none were
            // grouped.
            this.busiestDayList = findBusiestDay();
            notifyResults(allList);
        } catch (Exception e) {
            this.handler.sendEmptyMessage(7);
        }
    }

    // Scales a timestamp to the digit count of the current time in milliseconds.
    private static long normalizeTimestamp(long raw) {
        if (systemTimeDigits == 0) {
            systemTimeDigits = String.valueOf(System.currentTimeMillis()).length();
        }
        // Example: with 13-digit millis, a 10-digit raw value 1500000000 gives a diff of -3 and
        // becomes 1500000000000. A 16-digit value is divided by 1000, and 0 stays 0.
        int diff = (int) (String.valueOf(raw).length() - systemTimeDigits);
        if (diff > 0) {
            raw = (long) (raw / Math.pow(10.0d, Math.abs(diff)));
        } else if (diff < 0) {
            raw = (long) (Math.pow(10.0d, Math.abs(diff)) * raw);
        }
        return raw;
    }

    private void groupByDay(MediaItem media) {
        // Items whose time is not positive are not grouped.
        if (media != null && media.dateTaken > 0) {
            Date date = new Date(media.dateTaken);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int day = cal.get(Calendar.DAY_OF_YEAR);
            if (this.photosByDay.containsKey(day)) {
                List<MediaItem> list = this.photosByDay.get(day);
                // A key that maps to null is replaced with a new one-item list.
                if (list == null) {
                    this.photosByDay.remove(day);
                    List<MediaItem> dayList = new ArrayList<>();
                    dayList.add(media);
                    this.photosByDay.put(day, dayList);
                    return;
                }
                list.add(media);
                return;
            }
            List<MediaItem> dayList = new ArrayList<>();
            dayList.add(media);
            this.photosByDay.put(day, dayList);
        }
    }

    private List<MediaItem> findBusiestDay() {
        List<MediaItem> mostPhotos = null;
        if (this.photosByDay != null && !this.photosByDay.isEmpty()) {
            // The first entry becomes the starting maximum whatever its size, and a later list
            // must be strictly larger to replace it. Ties therefore go to whichever comes first in
            // HashMap iteration order, and an empty map returns null.
            for (Map.Entry<Integer, List<MediaItem>> group : this.photosByDay.entrySet()) {
                if (mostPhotos == null) {
                    mostPhotos = group.getValue();
                } else {
                    List<MediaItem> candidate = group.getValue();
                    if (candidate != null && !candidate.isEmpty()) {
                        if (candidate.size() > mostPhotos.size()) {
                            mostPhotos = candidate;
                        }
                    }
                }
            }
        }
        return mostPhotos;
    }

    private void updateEarliest(MediaItem media) {
        // The item is ignored when it is null, when its time is not earlier than the current
        // earliest, or when its time is at or below 57599547. Otherwise it becomes the only entry
        // in earliestList. Example: 100000000 followed by 90000000 keeps the second item, and
        // 50000000 is ignored.
        if (media == null || this.earliestTime != 0 && media.dateTaken >= this.earliestTime || media.dateTaken <= 57599547) {
        } else {
            this.earliestTime = media.dateTaken;
            this.earliestList.clear();
            this.earliestList.add(media);
        }
    }

    private void readLatitude(Cursor cursor, MediaItem media) {
        // The latitude column index is looked up on every call, and media.latitude is assigned
        // even when the value is zero.
        float newLat = cursor.getFloat(cursor.getColumnIndex("latitude"));
        Log.i("demo4", "latf1:" + newLat);
        if (newLat != 0.0f) {
            Log.i("demo4", "latf:" + newLat);
            // Example with latitudes 30, 35 and 20 in that order: 30 sets both items to A with
            // pivot 30. Then 35 moves firstGeoItem to B. Then 20 is below the pivot and 15 away
            // from 35, so C becomes secondGeoItem with pivot 20.
            if (this.firstGeoItem == null || newLat > this.latitude) {
                if (this.firstGeoItem == null) {
                    this.pivotLatitude = newLat;
                    this.secondGeoItem = media;
                }
                this.firstGeoItem = media;
                this.latitude = newLat;
            } else if ((this.secondGeoItem == null || newLat < this.pivotLatitude) && (Math
                    .abs
                    (this.latitude - newLat)) > 1.0f) {
                this.secondGeoItem = media;
                this.pivotLatitude = newLat;
            }
        }
        media.latitude = newLat;
    }

    /**
     * January to March count as winter, April to June
     * spring, July to September summer, October to December autumn.
     */
    private void countSeason(Calendar cal) {
        // Every row with a path is counted, so the four counts add up to the number of such rows.
        switch (cal.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                this.winterCount++;
                break;
            case Calendar.FEBRUARY:
                this.winterCount++;
                break;
            case Calendar.MARCH:
                this.winterCount++;
                break;
            case Calendar.APRIL:
                this.springCount++;
                break;
            case Calendar.MAY:
                this.springCount++;
                break;
            case Calendar.JUNE:
                this.springCount++;
                break;
            case Calendar.JULY:
                this.summerCount++;
                break;
            case Calendar.AUGUST:
                this.summerCount++;
                break;
            case Calendar.SEPTEMBER:
                this.summerCount++;
                break;
            case Calendar.OCTOBER:
                this.autumnCount++;
                break;
            case Calendar.NOVEMBER:
                this.autumnCount++;
                break;
            case Calendar.DECEMBER:
                this.autumnCount++;
                break;
        }
    }

    private void resetCounters() {
        // Only the scalar totals are reset here; the result lists, photosByDay and the geo items
        // keep whatever an earlier scan put in them.
        this.totalCount = 0;
        this.totalStorage = 0L;
        this.totalSize = 0L;
        this.winterCount = 0;
        this.springCount = 0;
        this.summerCount = 0;
        this.autumnCount = 0;
    }

    /**
     * Items of size 0 return false and keep their type.
     */
    private boolean markSpecialDate(Calendar cal, MediaItem media) {
        boolean isSpecial = true;
        if (cal == null || media == null || media.size == 0) {
            return false;
        }
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Example: a photo from 14 February gets type 2 and returns true. Any other date outside
        // the four gets type 5 and returns false, overwriting any earlier type.
        if (month == Calendar.DECEMBER && day == 25) {
            media.setType(1);
        } else if (month == Calendar.FEBRUARY && day == 14) {
            media.setType(2);
        } else if (month == Calendar.OCTOBER && day == 31) {
            media.setType(3);
        } else if (month == Calendar.JANUARY && day == 1) {
            media.setType(4);
        } else {
            media.setType(5);
            isSpecial = false;
        }
        return isSpecial;
    }

    private boolean hasValidFile(MediaItem media) {
        if (media == null || TextUtils.isEmpty(media.path)) {
            return false;
        }
        // A positive stored size is trusted without touching the file. Otherwise the file must
        // exist, and its length, written back into media.size, must be positive.
        if (media.size <= 0) {
            File file = new File(media.path);
            if (!file.exists()) {
                return false;
            }
            media.size = file.length();
            if (media.size <= 0) {
                return false;
            }
        }
        return true;
    }

    private boolean isFromDcim(MediaItem media) {
        // Matches dcim anywhere in the lower-cased path, not only as a whole folder name; each
        // match increments dcimCount, so every call counts.
        if (media == null || TextUtils.isEmpty(media.path) || !media.path.toLowerCase().contains("dcim")) {
            return false;
        }
        this.dcimCount++;
        return true;
    }

    private MediaItem pickRandomItem(List<MediaItem> list, boolean forceGiveAny) {
        // Unless forceGiveAny is set, the pick comes from the DCIM pool this.allList, and the list
        // argument is used only when that pool is empty.
        if (forceGiveAny || this.allList.isEmpty()) {
            // The index (int)(random * (size - 1)) ranges from 0 to size - 2; with a single
            // element it is 0.
            return list.get((int) (Math.random() * (list.size() - 1)));
        }
        int index = (int) (Math.random() * (this.allList.size() - 1));
        return this.allList.get(index);
    }

    private MediaItem pickAnyItem(List<MediaItem> list) {
        // Always passes false, so the DCIM pool is preferred over the list given.
        return pickRandomItem(list, false);
    }

    private void notifyResults(List<MediaItem> allList) {
        // A null list, or fewer than ten items, reports through message 7 and leaves flags as they
        // were.
        if (allList != null && allList.size() >= 10) {
            this.flags = 0;
            if (this.earliestList != null && !this.earliestList.isEmpty()) {
                this.flags |= FLAG_EARLIEST;
            }
            // More than two featured items are sorted with MediaItemComparator. Exactly two are
            // left as they are, and one or none are topped up to two with random picks.
            if (this.featuredList.size() > 2) {
                Collections.sort(this.featuredList, new MediaItemComparator());
            } else if (this.featuredList.size() < 2) {
                if (this.featuredList.isEmpty()) {
                    this.featuredList.add(pickAnyItem(allList));
                    this.featuredList.add(pickAnyItem(allList));
                } else {
                    this.featuredList.add(pickAnyItem(allList));
                }
            }
            // The list holds at least two items by this point, so FLAG_FEATURED is always set
            // here.
            this.flags |= FLAG_FEATURED;
            this.highlightList.clear();
            // The geo highlight needs two distinct items whose latitudes differ by more than one
            // degree.
            if (this.firstGeoItem != null && this.secondGeoItem != null && this.firstGeoItem != this.secondGeoItem && (Math
                    .abs
                    (this.firstGeoItem.latitude - this.secondGeoItem.latitude)) > 1.0f) {
                this.highlightList.add(this.firstGeoItem);
                this.highlightList.add(this.secondGeoItem);
            }
            if (!this.highlightList.isEmpty()) {
                this.flags |= FLAG_GEO;
            }
            if (this.busiestDayList != null && !this.busiestDayList.isEmpty()) {
                this.flags |= FLAG_BUSIEST;
            }
            if (this.randomList != null && this.randomList.size() < 2) {
                this.randomList.add(pickAnyItem(allList));
                this.randomList.add(pickAnyItem(allList));
            }
            // Message 0 is sent last, after every field LoaderHandler reads has been set.
            this.handler.sendEmptyMessage(0);
            return;
        }
        this.handler.sendEmptyMessage(7);
    }

    long getExternalStorageTotal() {
        long totalBytes = 0;
        long bockCount = 0;
        long availableBlocks = 0;
        // Returns 0 unless the external storage state is mounted. The total is block size times
        // block count; the log lines also report free space.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalStorage = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalStorage.getPath());
            long blockSize = statFs.getBlockSize();
            bockCount = statFs.getBlockCount();
            availableBlocks = statFs.getAvailableBlocks();
            Log.d("", "block大小:" + blockSize + ",block数目:" + bockCount + ",总大小:" + ((bockCount * blockSize) / 1024) + "KB");
            totalBytes = blockSize * bockCount;
            Log.d("", "可用的block数目：:" + availableBlocks + ",剩余空间:" + ((availableBlocks *
                    blockSize) / 1024) + "KB");
        }
        return totalBytes;
    }

    long getRootStorageTotal() {
        // Returns the capacity of the partition holding the system root directory, computed the
        // same way from block size and count.
        File rootStorage = Environment.getRootDirectory();
        StatFs statFs = new StatFs(rootStorage.getPath());
        long blockSize = statFs.getBlockSize();
        long bockCount = statFs.getBlockCount();
        long availableBlocks = statFs.getAvailableBlocks();
        Log.d("", "block大小:" + blockSize + ",block数目:" + bockCount + ",总大小:" + ((bockCount *
                blockSize) / 1024) + "KB");
        Log.d("", "可用的block数目：:" + availableBlocks + ",可用大小:" + ((availableBlocks * blockSize)
                / 1024) + "KB");
        return bockCount * blockSize;
    }

    public static Bitmap loadBitmap(String bitmapPath) {
        Bitmap bitmap;
        // A cached bitmap is reused only while its SoftReference still holds it and it has not
        // been recycled.
        if (bitmapCache.containsKey(bitmapPath) && (bitmap = bitmapCache.get(bitmapPath).get()) != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        if (!options.mCancel && options.outWidth != -1 && options.outHeight == -1) {
        }
        options.inSampleSize = calculateInSampleSize(options, 600, 1048576);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        // A failed decode caches a reference to null, so the next call for that path decodes
        // again.
        bitmapCache.put(bitmapPath, new SoftReference<>(bitmap));
        return bitmap;
    }

    private float[] readExifLatLong(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            float[] latLong = new float[2];
            // getLatLong leaves the zero-filled array untouched when the file has no GPS tags, so
            // missing tags and errors both yield {0, 0}.
            exif.getLatLong(latLong);
            return latLong;
        } catch (Exception e) {
            e.printStackTrace();
            return new float[]{0.0f, 0.0f};
        }
    }

    public boolean hasBusiestDay() {
        // Each has* query is true only when the last scan of at least ten items set its bit.
        return (this.flags & FLAG_BUSIEST) == FLAG_BUSIEST;
    }

    public boolean hasGeoHighlight() {
        return (this.flags & FLAG_GEO) == FLAG_GEO;
    }

    public boolean hasFeaturedList() {
        return (this.flags & FLAG_FEATURED) == FLAG_FEATURED;
    }

    public boolean hasEarliestList() {
        return (this.flags & FLAG_EARLIEST) == FLAG_EARLIEST;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int
            maxHeight) {
        int sampleSize;
        // Example: a 4000 by 3000 image with 600 and 1048576 gets a base of 5. The loop doubles 1
        // up to 8, so the image decodes at 500 by 375. Bases above 8 round up to a multiple of 8,
        // so 13 becomes 16.
        int roundedSize = computeSampleBase(options, maxWidth, maxHeight);
        if (roundedSize <= 8) {
            sampleSize = 1;
            while (sampleSize < roundedSize) {
                sampleSize <<= 1;
            }
        } else {
            sampleSize = ((roundedSize + 7) / 8) * 8;
        }
        return sampleSize;
    }

    private static int computeSampleBase(BitmapFactory.Options options, int targetWidth, int
            targetHeight) {
        double w = options.outWidth;
        double h = options.outHeight;
        // lower treats targetHeight as a pixel-count ceiling: for 4000 by 3000 it is
        // ceil(sqrt(12000000 / 1048576)) = 4. upper is the smaller side ratio to targetWidth,
        // min(6, 5) = 5. A value of -1 disables either bound.
        int lower = targetHeight == -1 ? 1 : (int) Math.ceil(Math.sqrt((w * h) / targetHeight));
        int upper = targetWidth == -1 ? 128 : (int) Math.min(Math.floor(w / targetWidth), Math
                .floor(h / targetWidth));
        // When upper falls below lower, lower wins: a 500 by 400 image has upper 0 and lower 1,
        // giving 1.
        if (upper < lower) {
            return lower;
        }
        if (targetHeight == -1 && targetWidth == -1) {
            return 1;
        }
        return targetWidth == -1 ? lower : upper;
    }
}
