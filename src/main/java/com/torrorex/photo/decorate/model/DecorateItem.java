/*
 * Serializable record for one decoration resource. It holds identity, title and file paths, size
 * and timestamps, favorite, download and selection flags, and placement values such as scale,
 * offset and rotation. Every constructor except the no-argument one ends in setFullInfo, directly
 * or through the ten-argument constructor, so dateText is derived and isFavorite cleared.
 */
package com.torrorex.photo.decorate.model;

import com.torrorex.photo.editor.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class DecorateItem implements Serializable {
	
	/**
	 * Fixed version id; field changes need care so previously serialized instances remain
	 * readable.
	 */
	private static final long serialVersionUID = 1L;
	public long sequence;
	public long id;
	public String title;
	
	public String maskPath;
	public String url;
	public String path;
	public String name;
	public long fileSize;
	public long timestamp;
	public long modifiedTime; // 最后修改日期
	public String iconUrl;
	public long downloadTime;
	public long lastUsed;
	public boolean isFavorite; // 用来标记是否是收藏
	public boolean isRecommended;
	public boolean isDownloaded;
	public boolean isUnzipped; // 用来标记是否已经解压
	public boolean isNew;
	public int type;
	public String dateText; // 需要在内存中生成的日期文本
	public int sortOrder;
	public boolean isSelected; // 是否选中
	public float scaleX;
	public float scaleY;
	public boolean isHot;
	public long expireTime;
	public int offsetX;
	public int offsetY;
	public float rotation;
	
	
	public int categoryId;
	public boolean isPremium;
	public boolean isUpdated;
	public int width;
	public int height;
	public int level;
	public boolean isEnabled;
	public DecorateItem() {
		super();
	}
	/**
	 * Stores uri in path and leaves title and name null; its argument order differs from the
	 * five-argument constructor below.
	 */
	public DecorateItem(int _id, int type, String uri, long time) {
		setFullInfo(_id, null, null, uri, null, 0, time, type, 0, 0);
	}
	
	public DecorateItem(long _id, String _title, String _name, String _path, String maskPath, long size,
			long modifiedTime, int _kind, float scaleX, float scaleY) {
		setFullInfo(_id, _title, _name, _path, maskPath, size, modifiedTime, _kind, scaleX, scaleY);
	}
	
	
	/**
	 * Takes id, kind, path, title and time in that order, and forwards no mask, zero size and zero
	 * scales.
	 */
	public DecorateItem(int _id, int _kind, String _path, String _title, long time) {
		this(_id, _title, null, _path, null, 0, time, _kind, 0, 0);
	}
	
	
	public DecorateItem(long _id, String _title, String _name, String _path, long time, int _type) {
		this(_id, _title, _name, _path, null, 0, time, _type, 0f, 0f);
	}
	
	public DecorateItem(long _id, String _title, String _name, String _path, long time, int _type, float scaleX, float scaleY) {
		this(_id, _title, _name, _path, null, 0, time, _type, scaleX, scaleY);
	}
	
	
	public DecorateItem(long id, int _kind) {
		this(id, null, null, null, null, 0, 0, _kind, 0, 0);
	}
	
	public DecorateItem(long _id, String _title, String _name, String _path, String maskPath, long size, long modifiedTime, int _kind) {
		this(_id, _title, _name, _path, maskPath, size, modifiedTime, _kind, 0, 0);
	}
	
	public void setNameAndPath(String _name, String _path) {
		name = _name;
		path = _path;
	}
	
	/**
	 * Updates identity, path and time and re-derives dateText, also clearing isFavorite, but
	 * leaves size, mask and scale unchanged.
	 */
	public void setBasicInfo(long _id, String _title, String _name, String _path, long modifiedTime, int _kind) {
		id = _id;
		title = _title;
		path = _path;
		name = _name;
		this.modifiedTime = modifiedTime;
		dateText = DateUtil.formatDate(new Date(modifiedTime));
		isFavorite = false;
		type = _kind;
	}
	
	/**
	 * Changes only title, name, size and scale; dateText and path keep their earlier values.
	 */
	public void setSizeInfo(String _title, String _name, long _size, float _scaleX, float _scaleY) {
		title = _title;
		name = _name;
		fileSize = _size;
		scaleX = _scaleX;
		scaleY = _scaleY;
	}
	
	/**
	 * dateText is rebuilt from modifiedTime on every call, so a modifiedTime of 0 is formatted as
	 * the epoch instant rather than left empty.
	 */
	public void setFullInfo(long _id, String _title, String _name, String _path, String maskPath, long _size, long modifiedTime, int _kind, float scaleX, float scaleY) {
		id = _id;
		title = _title;
		name = _name;
		path = _path;
		fileSize = _size;
		this.modifiedTime = modifiedTime;
		dateText = DateUtil.formatDate(new Date(modifiedTime));
		isFavorite = false;
		this.maskPath = maskPath;
		type = _kind;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	/**
	 * Boxed so that null stands apart from true and false.
	 */
	public Boolean isVip = null;
	
}
