/*
 * Finds hidden media files left in the privacy photo folders, adds the ones that aren't already
 * known to the repository, and shows each one in a grid as soon as it is added. startScan runs
 * RetrieveLoadTask on a new thread. The scan methods walk the folders and send message 12 for each
 * new record, and onMessage handles it along with 11, which resets the list, and 13, which shows
 * the finish panel. onBackPressed sets cancelled, which stops the recursive walk. The activity
 * registers with PrivacyEventBus in onCreate and unregisters in onDestroy.
 */
package com.torrorex.photo.privacylib.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.adapter.PhotoGridAdapter;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.DisplayUtils;
import com.torrorex.photo.privacylib.util.PrefUtils;
import com.torrorex.photo.privacylib.util.ToastUtils;
import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提取加密多媒体文件
 */
public class RetrieveActivity extends BaseActivity implements View.OnClickListener {

	GridViewWithHeaderAndFooter gridView;
	ImageView backButton;
	TextView titleText;
	TextView rightText;
	ImageView rightImage;
	LinearLayout retrievingLayout;
	TextView processText;
	LinearLayout finishLayout;
	TextView finishText;
	Button okButton;
	LinearLayout headerLayout;

	DialogManager binManager;
	private PhotoGridAdapter adapter;
	/**
	 * Only records that insertRecord accepted are listed here; the counts in the progress, finish
	 * and toast texts come from this list.
	 */
	List<MediaRecord> retrievedPhotos = new ArrayList<MediaRecord>();

	/**
	 * Set on back press and read at the start of each scanDirectory call.
	 */
	private boolean cancelled;
	/**
	 * addPhotoFile skips a file whose display name matches one already listed here.
	 */
	public List<MediaRecord> scannedPhotos = new ArrayList<MediaRecord>();
	/**
	 * Replaced by the repository in scanStorage, so those already-hidden names are known before
	 * any file is checked.
	 */
	public List<MediaRecord> hiddenPhotos = new ArrayList<MediaRecord>();
	public List<MediaRecord> invadePhotos = new ArrayList<MediaRecord>();

	@Override
	protected void onMessage(Message msg) {
		super.onMessage(msg);
		
		// Message 11 must arrive before any 12, because case 12 calls notifyDataSetChanged on
		// adapter, which case 11 creates.
		switch (msg.what) {
			case 11:
				retrievedPhotos.clear();
				processText.setText(getString(ResourceIds.String.title_retrieve_process, retrievedPhotos.size()));
				// The adapter is created once and reused on later resets, and it is given the same
				// list object each time.
				if (adapter == null) {
					adapter = new PhotoGridAdapter(context, retrievedPhotos);
				} else {
					adapter.setItems(retrievedPhotos);
				}
				gridView.setAdapter(adapter);
				gridView.setVisibility(View.VISIBLE);
				break;
			// A null object is ignored, so neither the count nor the reload flag changes.
			case 12:
				MediaRecord m = (MediaRecord) msg.obj;
				if (m != null) {
					retrievedPhotos.add(m);
					processText.setText(getString(ResourceIds.String.title_retrieve_process, retrievedPhotos.size()));
					adapter.notifyDataSetChanged();
					// Makes a screen that checks AppFlags.needsReload on resume, such as
					// PrivacyActivity, reload its list.
					AppFlags.needsReload = true;
				}
				break;
			// Swaps the progress panel for the finish panel, which shows the final number of
			// records.
			case 13:
				retrievingLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.VISIBLE);
				finishText.setText(getString(ResourceIds.String.title_retrieve_finish, retrievedPhotos.size()));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrivacyEventBus.getInstance().register(this);
		setContentView(ResourceIds.Layout.activity_retrieve);
		gridView = (GridViewWithHeaderAndFooter) findViewById(ResourceIds.Id.gridView);
		backButton = (ImageView) findViewById(ResourceIds.Id.iv_left);
		titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
		rightText = (TextView) findViewById(ResourceIds.Id.tv_right);
		rightImage = (ImageView) findViewById(ResourceIds.Id.iv_right);
		retrievingLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_retrieving);
		processText = (TextView) findViewById(ResourceIds.Id.tv_process);
		finishLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_retrieve_finish);
		finishText = (TextView) findViewById(ResourceIds.Id.tv_finish);
		okButton  = (Button) findViewById(ResourceIds.Id.btn_ok);
		headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);

		
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		binManager = new DialogManager(context);
		
		// 占位视图，宽度为屏幕宽，高度48dp
		View placeholder = new View(context);
		// It is added here, before message 11 sets any adapter on the grid.
		placeholder.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(context), DisplayUtils.dpToPx(context, 48.0F)));
		gridView.addHeaderView(placeholder);
		
		// 初始化ui
		backButton.setImageResource(ResourceIds.Drawable2.btn_back_selector);
		rightImage.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		highlightViews(headerLayout);
		titleText.setText(ResourceIds.String.title_retrieve_photo);
		// Runs last, once every view the messages touch is bound.
		startScan();
	}

	public void startScan() {
		new Thread(new RetrieveLoadTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id.iv_left) {
			onBackPressed();
		} else if (id == ResourceIds.Id.btn_ok) {
			// The toast shows only when something was found; either way the screen closes through
			// onBackPressed, which also stops the scan.
			if (retrievedPhotos.size() > 0) {
				ToastUtils.showText(context, getString(ResourceIds.String.txt_retrieve_cue, retrievedPhotos.size()));
			}
			this.onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// Files in the folder whose listing is already being looped over are still checked; only
		// the recursive calls after this point return at once.
		cancelled = true;
		super.onBackPressed();
	}

	/**
	 * 遍历加密多媒体文件所在的文件夹
	 */
	public void scanStorage() {
		// Loads the known hidden and intruder records before any folder is walked, so addPhotoFile
		// can compare against them.
		hiddenPhotos = PhotoRepository.getHiddenPhotos(context);
		invadePhotos = PhotoRepository.getInvadePhotos(context);
		String publicPrivacyPhotoDir = PrefUtils.getPublicPrivacyPhotoDir(context);
		String privacyPhotoDir = PrefUtils.getPrivacyPhotoDir(context);
		// A folder path that is null or empty is skipped; the public folder is walked before the
		// private one.
		if (publicPrivacyPhotoDir != null && !publicPrivacyPhotoDir.isEmpty()) {
			scanDirectory(publicPrivacyPhotoDir);
		}
		if (privacyPhotoDir != null && !privacyPhotoDir.isEmpty()) {
			scanDirectory(privacyPhotoDir);
		}
	}

	/**
	 * 遍历文件夹
	 * 
	 * @param path 文件夹路径
	 */
	public void scanDirectory( String path) {
		// Walks the tree depth first, and a subfolder is fully walked before the next entry in its
		// parent.
		if (cancelled) {
			return;
		}
		File f = new File(path);
		if (!f.exists()) {
			return;
		}
		// listFiles returns null for an unreadable path or a plain file, so that case adds
		// nothing.
		File[] list = f.listFiles();
		if (list != null && list.length > 0) {
			for (int i = 0; i < list.length; i++) {
				if (list[i].isDirectory()) {
					scanDirectory(list[i].getAbsolutePath());
				} else {
					String name = list[i].getName();
					// A file qualifies only if its name starts with "." and the text from its last
					// dot is ".btowspc"; ".IMG_1.jpg.btowspc" qualifies, "IMG_1.btowspc" doesn't.
					int dot = name.lastIndexOf(".");
					if (dot > -1) {
						String extend = name.substring(dot, name.length()); 
						if (".".equals(name.substring(0, 1))
								&& ".btowspc".equals(extend)) {
							addPhotoFile(list[i]);
						}
					}
				}
			}
		}
	}

	/**
	 * 将找到的加密文件加入列表
	 * @param file 加密文件
	 */
	public void addPhotoFile( File file) {
		// A file removed since it was listed is skipped.
		if (file.exists()) {
			String filePath = file.getAbsolutePath();
			try {
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				int type = MediaRecord.TYPE_PHOTO;
				long size = file.length();
				long time = file.lastModified();
				String name = filePath.substring(filePath.lastIndexOf('/') + 1);
				// Strips the leading dot and the ".btowspc" suffix, so ".IMG_1.jpg.btowspc" gives
				// "IMG_1.jpg".
				String displayName = name.substring(1, name.length() - ".btowspc".length());
				int sep = displayName.lastIndexOf('.');
				// With no dot, sep is -1 and ext is the whole name, but mimeType is then set to
				// null below.
				String ext = displayName.substring((sep + 1)).toLowerCase();
				String mimeType = ((sep != -1)?mimeTypeMap.getMimeTypeFromExtension(ext):null);
				// Only a known type outside these four image types becomes a video; "clip.mp4"
				// maps to video, while a null or unknown type stays a photo.
				if (mimeType != null && !mimeType.equals("image/bmp")
						&& !mimeType.equals("image/gif")
						&& !mimeType.equals("image/jpeg")
						&& !mimeType.equals("image/png")) {
					type = MediaRecord.TYPE_VIDEO;
				}
				// The restored path is the same folder joined with the name that has no dot prefix
				// or suffix.
				String path = file.getParent() + File.separator + displayName;

				MediaRecord media = new MediaRecord(0L, mimeType, displayName, path, filePath, size, time, type);
				// A recordId of -1 marks a file to skip; a match by display name in the scanned,
				// hidden or intruder lists, or an intruder marker in the name, sets it.
				boolean find = false;
				
				if (scannedPhotos != null && !scannedPhotos.isEmpty()){
					for (int i = 0; i < scannedPhotos.size(); i++){
						if (scannedPhotos.get(i).displayName != null 
								&& scannedPhotos.get(i).displayName.equals(media.displayName)){
							media.recordId = -1;
							find = true;
							break;
						}
					}
				}
				if (!find){
					if (hiddenPhotos != null && !hiddenPhotos.isEmpty()){
						for (int i = 0; i < hiddenPhotos.size(); i++){
							if (hiddenPhotos.get(i).displayName != null 
									&& hiddenPhotos.get(i).displayName.equals(media.displayName)){
								media.recordId = -1;
								find = true;
								break;
							}
						}
					}
				}
				if (!find){
					if (invadePhotos != null && !invadePhotos.isEmpty()){
						for (int i = 0; i < invadePhotos.size(); i++){
							if (invadePhotos.get(i).displayName != null 
									&& invadePhotos.get(i).displayName.equals(media.displayName)){
								find = true;
								media.recordId = -1;
								break;
							}
						}
					}
				}
				if (!find){
					if (media.displayName != null && media.displayName.contains(".photocat/invade")){
						media.recordId = -1;
					}
				}
				// Only a record that wasn't skipped and that insertRecord accepted is posted as
				// message 12, so the grid only shows records that were stored.
				if (media.recordId != -1 && PhotoRepository.insertRecord(context, media) != null) {
					Message msg = new Message();
					msg.what = 12;
					msg.obj = media;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				// Each file has its own try, so one bad file doesn't end the scan.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		// startLockIfNeeded runs before super.onResume.
		startLockIfNeeded();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate.
		PrivacyEventBus.getInstance().unregister(this);
		super.onDestroy();
	}
}
