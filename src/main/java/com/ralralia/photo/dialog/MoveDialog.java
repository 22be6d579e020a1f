package com.ralralia.photo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torrorex.photo.privacylib.model.FileItem;
import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.FolderAdapter;
import com.ralralia.photo.listener.LabelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a destination folder for a move or a copy. Folders loaded by LoadFoldersTask
 * are listed below a first row that opens a new folder dialog. A pick reports the folder path
 * through the LabelListener, with onConfirm when moving and onCancel when copying, and then
 * dismisses this dialog. The new folder dialog runs in its own DialogManager created in onCreate,
 * and a path confirmed there comes back through FolderPickAdapter with the same split.
 */
public class MoveDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener
{

    TextView titleView;

    Button closeButton;

    ListView listView;

    /**
     * Shared with LoadFoldersTask, which fills it; list positions are one ahead of this list
     * because row 0 is the new folder entry.
     */
    List<FileItem> folders = new ArrayList<FileItem>();

    FolderAdapter adapter;

    LabelListener callback;

    Context context;

    private String selectedPath;

    private DialogInterface.OnDismissListener dismissListener;

    boolean copyMode;

    /**
     * Created in onCreate, so dismissFolderDialog works only after this dialog has been shown.
     */
    private DialogManager folderDialogManager;

    public MoveDialog(Context context, LabelListener callback,
            DialogInterface.OnDismissListener dismissListener, boolean copyFlag)
    {
        super(context, R.style.MyDialogWithAnim);
        this.context = context;
        this.callback = callback;
        this.dismissListener = dismissListener;
        this.copyMode = copyFlag;
    }

    public void dismissFolderDialog()
    {
        folderDialogManager.dismissFolderDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_move);

        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (Button) findViewById(R.id.btn_close);
        listView = (ListView) findViewById(R.id.lv_fold);
        closeButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        folderDialogManager = new DialogManager(context);
        if (copyMode)
        {
            titleView.setText(R.string.dialog_image_copy);
        }
        else
        {
            titleView.setText(R.string.dialog_image_move);
        }

        new LoadFoldersTask(this).execute();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_close:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // the first row opens the new folder dialog, the others are existing folders
        if (position == 0)
        {
            folderDialogManager.showNewFolderDialog(new FolderPickAdapter(this),
                    dismissListener, true, null);
        }
        else
        {
            // For example, tapping row 3 selects folders.get(2).
            selectedPath = folders.get(position - 1).getFolderPath();
            if (copyMode)
            {
                callback.onCancel(selectedPath);
            }
            else
            {
                callback.onConfirm(selectedPath);
            }
        }
        // This runs after either branch, so this dialog closes even when row 0 has just opened the
        // new folder dialog.
        dismissIfAttached();
    }

}
