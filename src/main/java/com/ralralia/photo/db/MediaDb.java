/*
 * Static SQLite access for three tables (media info, likes and labels), plus queries against the
 * system MediaStore for liked photos and videos. Table creation SQL is run by the create methods,
 * and every read and write goes through DatabaseHelper.getInstance(). Most methods are
 * synchronized on the class, so database calls from different threads run one at a time. Labels
 * enter through importPrivacyLabels, insertLabel and insertLabels, and leave through getLabelTexts
 * and getLabelsByMediaId, which the two loader classes registered here wrap. Likes are kept both
 * as table rows and as "like_"+path keys in the CACHE_FLAG preferences.
 */
package com.ralralia.photo.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torrorex.photo.AppConstants;
import com.torrorex.photo.ItemOrderComparator;
import com.torrorex.photo.bean.LikeItem;
import com.torrorex.photo.bean.MediaItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.ralralia.photo.AppPrefs;
import com.ralralia.photo.activity.LikeActivity;
import com.ralralia.photo.app.GalleryAppImpl;
import com.ralralia.photo.media.MediaStoreUtils;
import com.ralralia.photo.media.NetworkUtils;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.model.MediaLabel;
import com.ralralia.photo.proxy.PrivacyPathProxy;
import com.ralralia.photo.utils.IdLoaderRegistry;
import com.ralralia.photo.utils.LoaderRegistry;
import com.ralralia.photo.utils.MediaFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaDb {
	/**
	 * Preferences file name; getPrefs passes the same literal "CACHE_FLAG".
	 */
	private static final String PREFS_FLAG = "CACHE_FLAG";

	private static final String TAG = MediaDb.class.getSimpleName();
	
	public static int sDisplayMode = 1;

	// 版本号
	public static final int DB_VERSION = 4;

	public static final String DB_NAME = "mymedia.db";

	// 表名
	public static final String TABLE_INFO = "mediainfo";

	public static final String COLUMN_ID = "id";

	public static final String COLUMN_NAME = "name";

	public static final String COLUMN_ACTION_TYPE = "action_type";

	public static final String COLUMN_ORI_PATH = "ori_path";

	public static final String COLUMN_HID_PATH = "hid_path";

	public static final String COLUMN_DATE_ADDED = "date_added";

	public static final String COLUMN_DATE_DELED = "date_deled";

	public static final String COLUMN_FILE_TYPE = "file_type";
	
	public static final String COLUMN_MIME_TYPE = "mime_type";
	
	/**
	 * The column strings are spelled "lable_..." exactly as the created table stores them, so
	 * changing them would stop queries matching tables already created with these names.
	 */
	public static final String COLUMN_LABEL_CONTENT = "lable_content";
	public static final String COLUMN_LABEL_TYPE = "lable_type";
	public static final String COLUMN_LABEL_LEFT = "lable_left";
	public static final String COLUMN_LABEL_TOP = "lable_top";

	public static final int FILE_TYPE_IMAGE = 1;

	public static final int FILE_TYPE_VIDEO = 2;

	// 用于记录图片和视频的喜好标记
	public static final String TABLE_LIKE = "medialike";

	public static final String COLUMN_MEDIA_ID = "media_id";
	
	public static final String TABLE_LABEL = "medialable";

	/**
	 * hid_path is unique, so inserting a second row with the same hidden path fails.
	 */
	public static final String CREATE_INFO_SQL = "create table if not exists "
			+ TABLE_INFO
			+ "("
			+ COLUMN_ID + " integer primary key autoincrement,"
			+ COLUMN_NAME + " text,"
			+ COLUMN_ACTION_TYPE + " integer,"
			+ COLUMN_FILE_TYPE + " integer,"
			+ COLUMN_MIME_TYPE + " text,"
			+ COLUMN_DATE_ADDED + " integer,"
			+ COLUMN_DATE_DELED + " integer,"
			+ COLUMN_ORI_PATH + " text,"
			+ COLUMN_HID_PATH + " text unique"
			+ ")";

	/**
	 * media_id is unique, so each media id has at most one like row whatever its file type, and
	 * addLike for an already liked id fails at insert.
	 */
	public static final String CREATE_LIKE_SQL = "create table if not exists "
			+ TABLE_LIKE
			+ "("
			+ COLUMN_ID + " integer primary key autoincrement,"
			+ COLUMN_MEDIA_ID + " integer unique,"
			+ COLUMN_FILE_TYPE + " integer"
			+ ")";
	/**
	 * There is no unique constraint, so one media id may have many labels; lable_type separates
	 * the rows written with sLabelType from the type 0 rows read by getLabelsByMediaId.
	 */
	public static final String CREATE_LABEL_SQL = "create table if not exists "
			+ TABLE_LABEL
			+ "("
			+ COLUMN_ID + " integer primary key autoincrement,"
			+ COLUMN_MEDIA_ID + " integer,"
			+ COLUMN_LABEL_CONTENT + " text,"
					+ COLUMN_LABEL_TYPE + " integer,"
					+ COLUMN_LABEL_LEFT + " integer,"
					+ COLUMN_LABEL_TOP + " integer"
			+ ")";
	
	/**
	 * Single loader instances handed to the registries by the register methods below; they route
	 * registry lookups back into getLabelsByMediaId and getLabelTexts.
	 */
	private static LoaderRegistry.TextLoader sLabelLoader = new LabelTextLoader();
	private static IdLoaderRegistry.IdTextLoader sIdLabelLoader = new IdLabelTextLoader();
	
	/**
	 * Label type written by importPrivacyLabels and read by getLabelTexts, getAllLabels and
	 * getLabelByMediaId. deleteDefaultLabels uses the literal 1, which equals this value only
	 * while it keeps its initial value.
	 */
	public static int sLabelType = 1;
	
	public static void registerLabelLoader(){
		LoaderRegistry.register(sLabelLoader);
	}
	
	public static void registerIdLabelLoader(){
		IdLoaderRegistry.register(sIdLabelLoader);
	}

	/**
	 * The create statements use "if not exists", so running them on a database that already has
	 * the table leaves that table untouched.
	 */
	public static synchronized void createInfoTable(SQLiteDatabase db) {
		db.execSQL(CREATE_INFO_SQL);
	}

	public static synchronized void createLikeTable(SQLiteDatabase db) {
		db.execSQL(CREATE_LIKE_SQL);
	}
	
	public static synchronized void createLabelTable(SQLiteDatabase db){
		db.execSQL(CREATE_LABEL_SQL);
	}

	/**
	 * Accepts null or already closed cursors, and close errors are printed rather than rethrown,
	 * so callers can use it from finally blocks.
	 */
	public static synchronized void closeCursor(Cursor cursor) {
		try {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * The row id is taken from the current time in milliseconds and written back into label.id, so
	 * the caller can later update or delete that row. Two labels inserted in the same millisecond
	 * share an id, and SQLiteDatabase.insert returns -1 for the second instead of throwing.
	 */
	public static synchronized void insertLabel(MediaLabel label){
		label.id = System.currentTimeMillis(); 
		
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_ID, label.id);
		cv.put(COLUMN_MEDIA_ID, label.mediaId);
		cv.put(COLUMN_LABEL_CONTENT, label.content);
		cv.put(COLUMN_LABEL_TYPE, label.type);
		cv.put(COLUMN_LABEL_LEFT, label.left);
		cv.put(COLUMN_LABEL_TOP, label.top);
		
		SQLiteDatabase db;
		try{
			db = DatabaseHelper.getInstance().getWritableDatabase();
			db.insert(TABLE_LABEL, null, cv);
		} catch(OutOfMemoryError ex){
			ex.printStackTrace();
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Bulk insert inside one transaction: rows persist only if every execSQL succeeds, because
	 * endTransaction rolls back unless setTransactionSuccessful was reached. Only media id,
	 * content and type are set, so left and top stay null and the id comes from autoincrement.
	 */
	public static synchronized void insertLabels(List<MediaLabel> labels){
		List<Object[]> rows  = new ArrayList<Object[]>();
		for(MediaLabel label : labels){
			// String.valueOf turns a null content into the text "null".
			rows.add(new Object[]{label.mediaId, String.valueOf(label.content), label.type});
		}
		String sql = "insert into "+TABLE_LABEL+" (" +
				COLUMN_MEDIA_ID+","+COLUMN_LABEL_CONTENT+","+COLUMN_LABEL_TYPE+") " +
						"values (?,?,?)";
		
		SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
		db.beginTransaction();
		try{
			for(Object[] row : rows){
				db.execSQL(sql, row);
			}
			db.setTransactionSuccessful();
		} catch(Exception ex){
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * Rewrites every label field on the row whose id equals label.id; if no row matches, nothing
	 * changes. Database exceptions are not caught here and reach the caller.
	 */
	public static synchronized void updateLabel(MediaLabel label){
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_MEDIA_ID, label.mediaId);
		cv.put(COLUMN_LABEL_CONTENT, label.content);
		cv.put(COLUMN_LABEL_TYPE, label.type);
		cv.put(COLUMN_LABEL_LEFT, label.left);
		cv.put(COLUMN_LABEL_TOP, label.top);
		
		SQLiteDatabase db;
		db = DatabaseHelper.getInstance().getWritableDatabase();
		db.update(TABLE_LABEL, cv, COLUMN_ID+"=?", 
				new String[]{
			String.valueOf(label.id)
		});
	}
	
	/**
	 * Deletes the label row with this id. When StorageUtil reports a non-empty storage path, the
	 * same delete runs again inside a try that prints errors. On OutOfMemoryError that try asks
	 * SQLite to release memory; if the first delete succeeded, the second finds no row.
	 */
	public static synchronized void deleteLabelById(long id){
		DatabaseHelper.getInstance().getWritableDatabase().delete(TABLE_LABEL, COLUMN_ID+"=?", 
				new String[]{String.valueOf(id)});
		
		if(!TextUtils.isEmpty(StorageUtil.getStoragePath()))
		try{
			DatabaseHelper.getInstance().getWritableDatabase().delete(TABLE_LABEL, COLUMN_ID+"=?", 
					new String[]{String.valueOf(id)});
		} catch(OutOfMemoryError ex){
			DatabaseHelper.getInstance().getReadableDatabase();
			SQLiteDatabase.releaseMemory();
			ex.printStackTrace();
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Removes every label of type 1, the type importPrivacyLabels writes while sLabelType is 1.
	 */
	public static synchronized void deleteDefaultLabels(){
		DatabaseHelper.getInstance().getWritableDatabase().delete(TABLE_LABEL, COLUMN_LABEL_TYPE+"=?", 
				new String[]{String.valueOf(1)});
	}
	
	/**
	 * Removes all labels of a media id whatever their type, with the same guarded repeat as
	 * deleteLabelById.
	 */
	public static synchronized void deleteLabelsByMediaId(long mediaId){
		DatabaseHelper.getInstance().getWritableDatabase().delete(TABLE_LABEL, COLUMN_MEDIA_ID+"=?", 
				new String[]{String.valueOf(mediaId)});
		if(!TextUtils.isEmpty(StorageUtil.getStoragePath()))
		try{
			DatabaseHelper.getInstance().getWritableDatabase().delete(TABLE_LABEL, COLUMN_MEDIA_ID+"=?", 
					new String[]{String.valueOf(mediaId)});
		} catch(OutOfMemoryError ex){
			ex.printStackTrace();
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns an array parallel to mediaIds, where slot i holds the label content for mediaIds[i]
	 * or null. All rows of type sLabelType are first loaded into a map, so a later row for the
	 * same media id replaces an earlier one. Example: mediaIds {5, 9} with row (5,"A") read before
	 * (5,"B") gives {"B", null}. A failed query leaves every slot null.
	 */
	public static synchronized String[] getLabelTexts(int[] mediaIds){
		Map<Integer, String> map = new HashMap<Integer, String>();
		Cursor cursor = null;
		String[] labels = new String[mediaIds.length];
		
		try{
			cursor = DatabaseHelper.getInstance().getReadableDatabase().query(TABLE_LABEL, null, 
					COLUMN_LABEL_TYPE+"="+sLabelType, 
					null, null, null, null);
			
			if (null != cursor && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
					long mediaId = cursor.getInt(cursor.getColumnIndex(COLUMN_MEDIA_ID));
					String label = cursor.getString(cursor.getColumnIndex(COLUMN_LABEL_CONTENT));
					// mediaId is read with getInt and cast back to int, so the key matches the
					// Integer lookups done with mediaIds below.
					map.put((int) mediaId, label);
				}
			}
		} catch(OutOfMemoryError ex){
			ex.printStackTrace();
		} catch(Exception ex){
			
		} finally{
			closeCursor(cursor);
		}
		
		if (map.size() > 0){
			for(int i=0; i<mediaIds.length; i++){
				if(map.containsKey(mediaIds[i])){
					labels[i] = map.get(mediaIds[i]);
				}
			}
		}
		
		return labels;
	}

	/**
	 * Reads only type 0 labels for the media id, unlike the readers that use sLabelType. It never
	 * returns null: an empty list means either no rows or a failed query.
	 */
	public static synchronized List<MediaLabel> getLabelsByMediaId(long mediaId){
		List<MediaLabel> labels = new ArrayList<MediaLabel>();
		Cursor cursor = null;
		try{
			cursor = DatabaseHelper.getInstance().getReadableDatabase().query(TABLE_LABEL, null, 
					COLUMN_MEDIA_ID+"="+mediaId+" and "+COLUMN_LABEL_TYPE+"=0", 
					null, null, null, null);
			
			if (null != cursor && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
					long mediaid = cursor.getInt(cursor.getColumnIndex(COLUMN_MEDIA_ID));
					String label = cursor.getString(cursor.getColumnIndex(COLUMN_LABEL_CONTENT));
					int type = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_TYPE));
					int left = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_LEFT));
					int top = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_TOP));
					labels.add(new MediaLabel(id, mediaid, label, type, left, top));
				}
			}
		} catch(OutOfMemoryError ex){
			ex.printStackTrace();
		} catch(Exception ex){
			ex.printStackTrace();
		} finally{
			closeCursor(cursor);
		}
		
		return labels;
	}
	
	/**
	 * Builds location labels for each image with valid coordinates, but only when NetworkUtils
	 * reports a connection. Each label gets the record id, the string proxy.resolvePath returns
	 * for its longitude and latitude, type sLabelType, and position 0,0. Old type 1 labels are
	 * deleted before the bulk insert, so a rerun replaces them instead of duplicating them.
	 * Nothing is deleted when no image yields a label, but if insertLabels fails after the delete,
	 * the old labels stay gone. Any exception ends the import silently.
	 */
	public static void importPrivacyLabels(Context context){
		try{
			int type = NetworkUtils.getNetworkType(context);
			if(type != NetworkUtils.TYPE_NONE){
				PrivacyPathProxy proxy = new PrivacyPathProxy(context);
				List<MediaRecord> images = MediaStoreUtils.listAllImages(context);
				List<MediaLabel> labels = new ArrayList<MediaLabel>();
				for(MediaRecord image : images){
					if(MediaFilter.isValidLocation(image.longitude, image.latitude)){
						String label = proxy.resolvePath(image.longitude, image.latitude, null);
						labels.add(new MediaLabel(image.recordId, label, sLabelType,0,0));
					}
				}
				if(labels.size() > 0){
					deleteDefaultLabels();
					insertLabels(labels);
				}
			}
		} catch(Exception ex){
			
		}
	}
	
	/**
	 * Returns all labels of type sLabelType, highest id first; the list is empty when there are no
	 * rows or an error occurs.
	 */
	public static synchronized List<MediaLabel> getAllLabels() {
		List<MediaLabel> list = new ArrayList<MediaLabel>();
		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance().getReadableDatabase().query(TABLE_LABEL, null, 
					COLUMN_LABEL_TYPE+" = "+sLabelType, 
					null, null, null, COLUMN_ID + " desc");
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
					long mediaId = cursor.getInt(cursor.getColumnIndex(COLUMN_MEDIA_ID));
					String label = cursor.getString(cursor.getColumnIndex(COLUMN_LABEL_CONTENT));
					int type = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_TYPE));
					int left = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_LEFT));
					int top = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_TOP));
					
					list.add(new MediaLabel(id, mediaId, label, type, left, top));
				}
			}
		} catch(OutOfMemoryError ex){
			ex.printStackTrace();
		} catch (Exception ex) {
		} finally {
			closeCursor(cursor);
		}
		return list;
	}
	
	/**
	 * Looks up the label of type sLabelType for a media id. If several rows match, the loop keeps
	 * the last one read, and null means none matched. On OutOfMemoryError,
	 * SQLiteDatabase.releaseMemory frees SQLite caches before the error is printed.
	 */
	public static synchronized MediaLabel getLabelByMediaId(long id){
		MediaLabel label = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance().getReadableDatabase().query(TABLE_LABEL, null, 
					COLUMN_MEDIA_ID+"="+id + " and "+COLUMN_LABEL_TYPE+"="+sLabelType, 
					null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					long iid = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
					long mediaId = cursor.getInt(cursor.getColumnIndex(COLUMN_MEDIA_ID));
					String content = cursor.getString(cursor.getColumnIndex(COLUMN_LABEL_CONTENT));
					int type = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_TYPE));
					int left = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_LEFT));
					int top = cursor.getInt(cursor.getColumnIndex(COLUMN_LABEL_TOP));
					label = new MediaLabel(iid, mediaId, content, type, left, top);
				}
			}
		} catch(OutOfMemoryError ex){
			DatabaseHelper.getInstance().getReadableDatabase();
			SQLiteDatabase.releaseMemory();
			ex.printStackTrace();
		} catch (Exception ex) {
		} finally {
			closeCursor(cursor);
		}
		
		return label;
	}

	/**
	 * Only MIME types containing "image" (file type 1) or "video" (file type 2) are recorded; for
	 * example "video/mp4" gives 2. Empty or other types return before anything is written. The
	 * preference under "like_"+path is set before the insert, so it remains even when the insert
	 * fails, as it does for an already liked media id.
	 */
	public static synchronized void addLike(int mediaId, String mimetype, String path) {
		int fileType = FILE_TYPE_IMAGE;
		if (TextUtils.isEmpty(mimetype)) {
			return;
		}
		if (mimetype.contains("image")) {
			fileType = FILE_TYPE_IMAGE;
		} else if (mimetype.contains("video")) {
			fileType = FILE_TYPE_VIDEO;
		} else {
			return;
		}
		
		getPrefs().putLong("like_" + path, System.currentTimeMillis());

		ContentValues cv = new ContentValues();
		cv.put(COLUMN_ID, System.currentTimeMillis());
		cv.put(COLUMN_MEDIA_ID, mediaId);
		cv.put(COLUMN_FILE_TYPE, fileType);
		try {
			DatabaseHelper.getInstance().getWritableDatabase().insert(TABLE_LIKE, null, cv);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Preferences opened with the GalleryAppImpl context under the CACHE_FLAG name; addLike,
	 * removeLike and getLikedMedia all share them.
	 */
	private static AppPrefs getPrefs(){
		return AppPrefs.getInstance(GalleryAppImpl.context,"CACHE_FLAG");
	}

	/**
	 * Clears the preference key and deletes the like row by media id; file type plays no part in
	 * the match.
	 */
	public static synchronized void removeLike(int id, String path) {
		getPrefs().remove("like_" + path);
		try {
			DatabaseHelper.getInstance().getWritableDatabase().delete(TABLE_LIKE, COLUMN_MEDIA_ID + "=?", new String[] { String.valueOf(id) });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Classifies the MIME type the same way as addLike, then reports whether a like row matches
	 * both media id and file type. Other types return false without querying.
	 */
	public static synchronized boolean isLiked(long id, String mimetype) {
		int fileType = FILE_TYPE_IMAGE;
		if (mimetype.contains("image")) {
			fileType = FILE_TYPE_IMAGE;
		} else if (mimetype.contains("video")) {
			fileType = FILE_TYPE_VIDEO;
		} else {
			return false;
		}
		boolean like = false;
		Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().query(TABLE_LIKE, null, COLUMN_MEDIA_ID + "=" + id + " and " + COLUMN_FILE_TYPE + "=" + fileType,
				null, null, null, null);
		if (null != cursor && cursor.getCount() > 0) {
			like = true;
		}
		closeCursor(cursor);
		return like;
	}

	/**
	 * Reads every like row, highest id first. Column indexes are looked up once on the first row
	 * and reused for the rest. If activity.loading becomes true, the partial list is returned at
	 * once.
	 */
	public static synchronized List<LikeItem> getLikes(LikeActivity activity) {
		List<LikeItem> list = null;
		Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().query(TABLE_LIKE, null, null,
				null, null, null, COLUMN_ID + " desc");
		list = new ArrayList<LikeItem>();
		if (cursor != null && cursor.getCount() > 0) {
			long id = -1L;
			int mediaid = -1;
			int filetype = -1;
			int iId = -1, iMediaId = -1, iFileType = -1;
			while (cursor.moveToNext()) {
				if(activity.loading){
					return list;
				}
				
				if (iId == -1) {
					iId = cursor.getColumnIndex(COLUMN_ID);
					iMediaId = cursor.getColumnIndex(COLUMN_MEDIA_ID);
					iFileType = cursor.getColumnIndex(COLUMN_FILE_TYPE);
				}
				id = cursor.getLong(iId);
				mediaid = cursor.getInt(iMediaId);
				filetype = cursor.getInt(iFileType);
				LikeItem item = new LikeItem(id, mediaid, filetype);
				list.add(item);
			}
		}
		closeCursor(cursor);
		return list;
	}

	/**
	 * Joins the like rows with the system MediaStore. Images are scanned first and kept when
	 * likes.contains reports a LikeItem(id, 1); videos follow with LikeItem(id, 2). Returns null
	 * when there are no likes or loading is already set. If loading turns true mid-scan, the
	 * partial, unsorted list is returned.
	 */
	public static synchronized List<MediaItem> getLikedMedia(LikeActivity activity) {
		List<LikeItem> likes = getLikes(activity);
		if (likes == null || likes.isEmpty()) {
			return null;
		}
		
		if(activity.loading){
			return null;
		}

		ContentResolver cr = activity.getContentResolver();
		Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AppConstants.IMAGE_PROJECTION, null, null, null);

		List<MediaItem> res = null;
		if (null != cursor && cursor.getCount() > 0) {
			int id = -1;
			long size = -1L;
			long dateTaken = -1L;
			String data = null;
			String mimeType = null;
			double longitude = -1;
			double latitude = -1;
			String title = "";

			int iId = -1, iSize = -1, iData = -1, iMimeType = -1, iDate = -1, iLong = -1, iLa = -1, iTitle = -1;
			if (res == null) {
				res = new ArrayList<MediaItem>();
			}
			while (cursor.moveToNext()) {
				if(activity.loading){
					return res;
				}
				
				// Each column index is resolved on the first row that needs it and cached in its
				// variable, so getColumnIndex is not repeated per row.
				if (iId == -1) {
					iId = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
				}
				id = cursor.getInt(iId);
				LikeItem item = new LikeItem(id, 1);
				if (!likes.contains(item)) {
					continue;
				}
				
				if (iSize == -1) {
					iSize = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
				}
				size = cursor.getLong(iSize);

				if (iData == -1) {
					iData = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				}
				data = cursor.getString(iData);

				if (iMimeType == -1) {
					iMimeType = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
				}

				mimeType = cursor.getString(iMimeType);

				if (iLa == -1) {
					iLa = cursor.getColumnIndex("latitude");
				}
				latitude = cursor.getFloat(iLa);

				if (iLong == -1) {
					iLong = cursor.getColumnIndex("longitude");
				}
				longitude = cursor.getFloat(iLong);

				if (iTitle == -1) {
					iTitle = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
				}
				title = cursor.getString(iTitle);
				
				if (iDate == -1) {
					iDate = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
				}
				dateTaken = cursor.getLong(iDate);
				dateTaken = normalizeTimestamp(dateTaken);
				try{
					File f = new File(data);
					// A zero timestamp stays zero after normalizeTimestamp, so this branch falls
					// back to the file's last modified time.
					if (dateTaken == 0L) {
						long lastModified = f.lastModified();
						dateTaken = Math.max(dateTaken, lastModified);
					}
					dateTaken = f.length();
				} catch(Exception ex){
					ex.printStackTrace();
				}
				
				MediaItem item1 = new MediaItem(id, mimeType, data, 1);

				// The liked flag comes from the preference store, keyed by "like_" plus the item's
				// path.
				item1.liked = getPrefs().getBoolean("like_" + item1.path);
				res.add(item1);
			}

		}
		closeCursor(cursor);
		/**** get video ready */
		if (!activity.loading) {
			cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AppConstants.IMAGE_PROJECTION_GEO, null, null, null);

			if (null != cursor && cursor.getCount() > 0) {
				int id = -1;
				long size = -1L;
				long dateTaken = -1L;
				String data = null;
				String mimeType = null;
				String title = "";
				double longitude = -1;
				double latitude = -1;

				int iId = -1, iSize = -1, iData = -1, iMimeType = -1, iDate = -1, iLong = -1, iLa = -1, iTitle = -1;
				if (res == null) {
					res = new ArrayList<MediaItem>();
				}
				while (cursor.moveToNext()) {
					if(activity.loading){
						return res;
					}
					
					if (iId == -1) {
						iId = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
					}
					id = cursor.getInt(iId);
					LikeItem item = new LikeItem(id, 2);
					if (!likes.contains(item)) {
						continue;
					}
					
					if (iData == -1) {
						iData = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
					}
					data = cursor.getString(iData);
					if (iMimeType == -1) {
						iMimeType = cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE);
					}

					mimeType = cursor.getString(iMimeType);
					if (iTitle == -1) {
						iTitle = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME);
					}
					title = cursor.getString(iTitle);
					if (iDate == -1) {
						iDate = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN);
					}
					dateTaken = cursor.getLong(iDate);
					if (iLong == -1) {
						iLong = cursor.getColumnIndex("longitude");
					}
					longitude = cursor.getFloat(iLong);
					if (iLa == -1) {
						iLa = cursor.getColumnIndex("latitude");
					}
					latitude = cursor.getFloat(iLa);
					if (iSize == -1) {
						iSize = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
					}
					size = cursor.getInt(iSize);
					dateTaken = normalizeTimestamp(dateTaken);
					try{
						File f = new File(data);
						if (dateTaken == 0L) {
							long lastModified = f.lastModified();
							dateTaken = Math.max(dateTaken, lastModified);
						}
						dateTaken = f.length();
					} catch(Exception ex){
						ex.printStackTrace();
					}
					MediaItem item1 = new MediaItem(id, mimeType, data, 2);
					item1.liked = getPrefs().getBoolean("like_" + item1.path);
					res.add(item1);
				}
			}
			closeCursor(cursor);
			
			// Sorting needs at least two items; ItemOrderComparator decides the final order of
			// images and videos together.
			if(res != null && res.size()>1 ){
				Collections.sort(res, new ItemOrderComparator());
			}
		}

		return res;
	}
	
	/**
	 * Digit count of System.currentTimeMillis, computed on the first normalizeTimestamp call and
	 * then reused; 0 means it is not computed yet.
	 */
	private static long sTimestampDigits = 0;

	// Scales a timestamp to the number of digits of the current time in milliseconds.
	public static long normalizeTimestamp(long timestamp){
		if(sTimestampDigits == 0){
			sTimestampDigits = String.valueOf(System.currentTimeMillis()).length();
		}
		
		long _timestamp = timestamp;
		// len is how many more digits the value has than the current millisecond clock. With a
		// 13-digit clock, a 10-digit value 1234567890 gives len -3 and becomes 1234567890000,
		// while a 16-digit value gives len 3 and is divided by 1000. Zero has one digit and is
		// multiplied to 0, so it stays 0.
		long len = String.valueOf(_timestamp).length() - sTimestampDigits;
		
		if(len > 0){
			// Math.pow works in double, so the cast back to long truncates any fractional part
			// toward zero.
			_timestamp = (long) (_timestamp/Math.pow(10, len));
		} else if(len < 0){
			_timestamp = (long) (_timestamp*Math.pow(10, -len));
		}
		
		return _timestamp;
	}
}
