/*
 * Serializable, sortable record of one saved collage with paths, timestamps, sync counters and
 * display state. Both constructors funnel into init, which also derives dateText from createdTime.
 * reset clears sync and display state, and copy, which clone delegates to, makes a shallow copy
 * with that state and the selection flags cleared. Natural ordering puts newer createdTime first.
 */
package com.torrorex.photo.collagewiz.model;

import com.torrorex.photo.collagewiz.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class CollageRecord implements Serializable, Cloneable, Comparable {

    private static final long serialVersionUID = 1L;

    public long id;
    public String path; //存储路径
    public String title;
    public String thumbPath; //缩略图路径
    public long modifiedTime; //生成(修改)时间
    public long createdTime;
    public String dateText;
    public String tag;
    public int sortOrder;
    public int type; //类型

    public long pendingTime; //修改过但未同步
    public long pendingSize; //待上传文件大小
    public long uploadedSize; //已上传文件大小
    public long downloadedSize; //已下载文件大小
    public int retryCount; //同步失败重试次数

    public boolean flagged;
    public boolean pending; //待同步标示
    public boolean dirty;
    public boolean checked;

    public boolean visible;
    public int position;
    public boolean locked;

    public float scaleX, scaleY;
    public float rotation;

    /**
     * Returns a copy with sync and selection state cleared, not an exact duplicate, and may return
     * null.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (CollageRecord) this.copy();
    }

    @Override
    public int compareTo(Object obj) {
        return this.compareCreated((CollageRecord) obj);
    }

    public CollageRecord(long id, String path, String title, String thumb, String tag,
                          long modifiedTime, long createdTime, int sortOrder) {
        this(id, path, title, thumb, tag, modifiedTime, createdTime, sortOrder, 0, 0);
    }

    public CollageRecord(long id, String path, String title, String thumb, String tag,
                          long modifiedTime, long createdTime, int sortOrder, float scaleX, float scaleY) {
        init(id, path, title, thumb, tag, modifiedTime, createdTime, sortOrder, scaleX, scaleY);
    }

    public void init(long id, String path, String title, String thumb, String tag,
                     long modifiedTime, long createdTime, int sortOrder, float scaleX, float scaleY) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.thumbPath = thumb;
        this.modifiedTime = modifiedTime;
        this.createdTime = createdTime;
        // dateText is fixed here and is not refreshed if createdTime is later changed directly.
        this.dateText = DateUtil.format(new Date(createdTime));
        this.dirty = false;
        this.tag = tag;
        this.sortOrder = sortOrder;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void reset() {
        dirty = false;
        retryCount = 0;
        // A pending edit time, if any, becomes the modified time: pendingTime 500 with
        // modifiedTime 300 leaves modifiedTime 500 and pendingTime 0.
        modifiedTime = pendingTime > 0 ? pendingTime : modifiedTime;
        pendingTime = 0;
        pending = false;
        pendingSize = 0;
        visible = false;
        position = 0;
        locked = false;
    }

    /**
     * Descending by createdTime, with null ranked first: this 2000 against other 1000 gives -1, so
     * an ascending sort lists newer records first.
     */
    public int compareCreated(CollageRecord other) {
        return other == null || this.createdTime > other.createdTime ? -1
                : this.createdTime < other.createdTime ? 1 : 0;
    }

    //复制当前记录，并重置同步与标记状态；复制失败时返回null
    public CollageRecord copy() {
        CollageRecord data = null;
        try {
            // Object.clone copies fields shallowly, so strings are shared between the two records.
            data = (CollageRecord) super.clone();
            data.reset();
            data.checked = false;
            data.flagged = false;
            // downloadedSize is carried over while uploadedSize is zeroed.
            data.uploadedSize = 0;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of id count, so ids 1 and 2^32+1 share a hash.
        return (int) this.id;
    }

}
