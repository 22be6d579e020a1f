/*
 * Plain holder for a file's path, thumbnail, name and folder, with no behavior.
 */
package com.torrorex.photo.privacylib.model;

/**
 * 文件路径对象
 * 
 */
public class PathInfo {
    public String path;
    public String thumbnail;
    public String name;
    public String folder;
}
