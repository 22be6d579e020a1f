/*
 * Serializable pair of a file path and a time string. Equality and hashing depend on path alone,
 * so a hash set holds one entry per path whatever its time.
 */
package com.torrorex.photo.privacylib.model;

import java.io.Serializable;

/**
 * 文件路径及修改时间 对象
 */
public class PathTime implements Serializable {
    public String path;
    public String time;

    public PathTime(String path, String time) {
        this.path = path;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof PathTime) {
            PathTime item = (PathTime) o;
            // A record with a null path is unequal to everything, itself included, though its hash
            // is 0.
            if (this.path != null && this.path.equals(item.path)) {
                return true;
            }
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return this.path != null ? this.path.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "path:" + this.path + " time:" + this.time;
    }
}
