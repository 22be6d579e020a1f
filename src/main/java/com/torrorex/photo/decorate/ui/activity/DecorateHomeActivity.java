/*
 * Provides the home screen: a start button opens the system content picker for JPEG images, and
 * the returned URI is resolved to a file path and passed to DecorateActivity. A side drawer holds
 * a menu list, and the drawer panel is brought to the front whenever it slides. Picker results are
 * accepted under either request code, so both launch branches lead to the same flow.
 */
package com.torrorex.photo.decorate.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.ui.adapter.MenuAdapter;
import com.torrorex.photo.decorate.util.ToastUtils;
import com.torrorex.photo.editor.util.FileUtils;

public class DecorateHomeActivity extends BaseActivity implements DrawerLayout.DrawerListener,
        View.OnClickListener, MenuAdapter.OnMenuItemClickListener {

    /**
     * Two request codes separate launches on 4.4 and later from older releases; onActivityResult
     * treats them the same.
     */
    private static final int REQUEST_PICK_IMAGE_KITKAT = 2;
    private static final int REQUEST_PICK_IMAGE_LEGACY = 4;

    TextView startMakeButton;
    DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.home_activity_layout);
        bindViews();
    }

    private void bindViews() {
        startMakeButton = (TextView) findViewById(R2.Id.start_make_tv);
        startMakeButton.setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(R2.Id.drawer_view);
        // Tints the content behind the open drawer with the black_tran_38 colour.
        drawerLayout.setScrimColor(getResources().getColor(R2.Color2.black_tran_38));
        drawerLayout.setDrawerListener(this);
        setupMenu();
    }

    private View leftMenuLayout;
    private TextView appNameText;
    private RecyclerView menuList;

    private void setupMenu() {
        leftMenuLayout = findViewById(R2.Id.left_menu_layout);
        appNameText = (TextView) findViewById(R2.Id.menu_app_name_tv);
        menuList = (RecyclerView) findViewById(R2.Id.menu_list_rv);
        // Vertical, non-reversed list; setHasFixedSize works because item changes do not resize
        // the RecyclerView.
        menuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        menuList.setHasFixedSize(true);
        // The activity itself is the adapter's item click listener, receiving clicks through
        // onItemClick.
        MenuAdapter adapter = new MenuAdapter(this);
        menuList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.Id.start_make_tv) {
            // 选择图片
            pickImage();
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE restricts the picker to content that can be opened as a stream, and
        // the MIME type limits choices to JPEG.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 系统版本不低于4.4
            startActivityForResult(intent, REQUEST_PICK_IMAGE_KITKAT);
        } else {
            startActivityForResult(intent, REQUEST_PICK_IMAGE_LEGACY);
        }
    }

    private void openDecorateActivity(String fileName) {
        // A null or empty path, e.g. when FileUtils cannot resolve the URI, shows a toast instead
        // of launching the editor.
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showToast(this, R2.String.decorate_pic_empty_tip);
        } else {
            Intent intent = new Intent(this, DecorateActivity.class);
            intent.putExtra(DecorateActivity.EXTRA_USER_PIC_PATH, fileName);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data are ignored silently.
        if (resultCode == RESULT_OK) {
            if ((requestCode == REQUEST_PICK_IMAGE_KITKAT || requestCode
                    == REQUEST_PICK_IMAGE_LEGACY) && data != null) {
                String imagePath = null;
                Uri uri = data.getData();
                // Converts the content URI to a file path because DecorateActivity receives a path
                // string, not a URI.
                imagePath = FileUtils.getPathFromUri(this, uri);
                openDecorateActivity(imagePath);
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Raising the menu above its siblings during every slide keeps it drawn over the main
        // content, and requestLayout applies the new child order.
        drawerLayout.bringChildToFront(leftMenuLayout);
        drawerLayout.requestLayout();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onItemClick(int pos) {
        // No menu position has an action; every click returns immediately.
        switch (pos) {
            default:
                return;
        }
    }
}
