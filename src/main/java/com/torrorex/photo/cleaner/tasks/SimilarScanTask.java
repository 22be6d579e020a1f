/*
 * Finds groups of visually similar photos and streams them to the handler. doWork buckets the
 * queried photos by groupKey with findGroup and sorts the bucket keys with PathComparator. It then
 * fingerprints each photo not marked in SIMILAR_IGNORE and clusters each bucket's fingerprints
 * with the scanner, storing each cluster's stage number in groupId. Message 2 carries
 * SimilarProgress, first fingerprint counts with stage 0 and then clustered photos with their
 * stage. Message 3 carries true after cancellation and false otherwise.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.comparator.PathComparator;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.PhotoRepository;
import com.torrorex.photo.cleaner.util.PrefHelper;
import com.torrorex.photo.cleaner.util.ThreadUtil;
import com.ralralia.clean.util.SimilarityScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimilarScanTask extends AsyncWorker implements WorkerCallback {
    /**
     * Upper bound on the size of one bucket, which also caps the arrays passed to cluster at 100
     * entries.
     */
    private static final long MAX_GROUP_SIZE = 100;

    ResultHandler handler;
    Context context;
    List<PhotoItem> items;
    long startTime;
    ContentResolver resolver;
    Map<String, List<PhotoItem>> groups;
    SimilarityScanner scanner;

    @Override
    public void onResult(Object o) {
        sendDone((Boolean) o);
    }

    @Override
    public void onProgress(Object o) {
        sendProgress((SimilarProgress) o);
    }

    public SimilarScanTask(ResultHandler handler, Context context) {
        super();
        this.handler = handler;
        this.context = context;
        // Obtained once here and reused for every fingerprint call.
        this.resolver = this.context.getContentResolver();
        groups = new HashMap<>();
        // If the scanner cannot be created, the error is printed and scanner stays null, which
        // doWork turns into done false.
        try {
            scanner = SimilarityScanner.getInstance(this.context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void doWork() {
        startTime = System.currentTimeMillis();
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (null == scanner) {
            sendDone(false);
            return;
        }
        items = PhotoRepository.queryPhotos(context, "TYPE_SIMILAR_PHOTO");
        if (null == items || items.isEmpty()) {
            sendDone(false);
            return;
        }
        // cnt counts every queried photo and becomes the denominator of the fingerprint progress.
        int cnt = 0;
        for (PhotoItem item : items) {
            if (isCancelled()) {
                sendDone(true);
                return;
            }
            List<PhotoItem> group = findGroup(item.groupKey, 0);
            group.add(item);
            cnt++;
        }
        if (isCancelled()) {
            sendDone(true);
            return;
        }
        if (null == groups || groups.isEmpty()) {
            sendDone(false);
            return;
        }

        Set<String> keySet = groups.keySet();
        String[] keyStrs = keySet.toArray(new String[]{});
        List<PhotoItem> list;

        // Sorting fixes the bucket order, so stage numbers follow PathComparator order rather than
        // hash order.
        Arrays.sort(keyStrs, new PathComparator());

        int progress = 0;
        int stage = 0;
        for (int i = 0; i < keyStrs.length; i++) {
            if (isCancelled()) {
                sendDone(true);
                return;
            }
            list = groups.get(keyStrs[i]);
            int size = list.size();
            long[] indexData = new long[size];
            int[] iResultL = new int[size];
            for (int j = 0; j < size; j++) {
                if (isCancelled()) {
                    sendDone(true);
                    return;
                }
                PhotoItem before = list.get(j);
                boolean isDecode = false;
                // Ignored photos keep fingerprint 0, which the end-of-bucket pass uses to tell
                // them apart from fingerprinted ones.
                before.fingerprint = 0;
                if (!PrefHelper.getEntry(context, "SIMILAR_IGNORE", before.path, false)) {
                    isDecode = scanner.decode(context, before.path);
                    before.fingerprint = scanner.fingerprint(context, resolver, before.id, before.path);
                }
                indexData[j] = before.fingerprint;
                progress++;
                sendProgress(new SimilarProgress(0, null, progress, cnt));
                // The 10 ms pause follows only photos that were actually decoded.
                if (isDecode) {
                    ThreadUtil.sleep(10);
                }
            }
            List<PhotoItem> photoItems = new ArrayList<>();
            // iResultL receives the cluster number (1..center_size) of each item
            int center_size = scanner.cluster(indexData, iResultL, 10);

            // stage runs on across buckets: a first bucket with 2 clusters gives stages 1 and 2,
            // and a second bucket with 1 cluster gives stage 3. Photos whose iResultL entry
            // matches no k stay in list.
            for (int k = 1; k <= center_size; k++) {
                stage++;
                for (int m = 0; m < size; m++) {
                    if (isCancelled()) {
                        sendDone(true);
                        return;
                    }
                    if (iResultL[m] == k) {
                        PhotoItem before = list.get(m);
                        photoItems.add(before);
                        before.groupId = stage;
                        sendProgress(new SimilarProgress(stage, before, 0, 0));
                    }
                }
            }
            // Items left outside every cluster are remembered as ignored
            if (!photoItems.isEmpty()) {
                // list is the bucket stored in groups, so this removal changes it. Only leftovers
                // with a non-zero fingerprint are marked, and when no cluster formed nothing is
                // marked.
                list.removeAll(photoItems);
                if (!list.isEmpty()) {
                    for (PhotoItem item : list) {
                        if (item.fingerprint != 0) {
                            PrefHelper.putEntry(context, "SIMILAR_IGNORE", item.path, true);
                        }
                    }
                }
            }
        }
        sendDone(false);
    }

    // Groups larger than MAX_GROUP_SIZE overflow into keys suffixed with "_1", "_2", ...
    private List<PhotoItem> findGroup(String name, int i) {
        String key = name + (i == 0 ? "" : "_" + i);
        List<PhotoItem> group = groups.get(key);
        if (null == group) {
            group = new ArrayList<>();
            groups.put(key, group);
        } else if (group.size() >= MAX_GROUP_SIZE) {
            group = findGroup(name, i + 1);
        }
        return group;
    }

    public void sendProgress(SimilarProgress progress) {
        Message message = handler.obtainMessage(2, progress);
        handler.sendMessage(message);
    }

    public void sendDone(Boolean result) {
        // Keep the scan running for at least 600 ms
        int ms = (int) (600 - (System.currentTimeMillis() - startTime));
        // An elapsed time of 150 ms gives ms 450 and a 450 ms sleep; an elapsed time of 600 ms or
        // more gives no sleep.
        if (ms < 600 && ms > 0) {
            ThreadUtil.sleep(ms);
        }
        Message message = handler.obtainMessage(3, result);
        handler.sendMessage(message);
    }

    /**
     * Stage 0 with a null photo marks a fingerprint step with progress out of groupCount; a
     * non-zero stage carries a clustered photo with both counts zero.
     */
    public class SimilarProgress {
        public PhotoItem photo;
        public int stage, progress, groupCount;

        public SimilarProgress(int stage, PhotoItem photo, int progress, int groupCount) {
            super();
            this.stage = stage;
            this.photo = photo;
            this.progress = progress;
            this.groupCount = groupCount;
        }
    }
}
