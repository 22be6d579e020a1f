/*
 * Collects a name and, depending on renameMode, either creates a folder or checks a new name for
 * an existing file. With renameMode true, confirming creates the folder under
 * PrivateDirs.getRootPath() when it is absent and passes its absolute path to onTextConfirmed.
 * With renameMode false, the field is prefilled from originalPath, and the new path keeps the
 * original's parent folder and extension. An empty clashing folder is deleted, and the path goes
 * to onTextCancelled only when nothing exists there. FolderNameWatcher and
 * FolderNameFocusListener, attached in onCreate, cap the name length and show the keyboard.
 */
package com.ralralia.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torrorex.photo.privacylib.util.PrivateDirs;
import com.torrorex.photo.privacylib.util.StringUtils;
import com.torrorex.photo.util.ToastUtils;
import com.ralralia.myphoto.R;
import com.ralralia.photo.listener.TextListener;

import java.io.File;

public class NewFolderDialog extends Dialog implements View.OnClickListener
{

    private Context context;

    /**
     * When false, confirming builds the target from originalPath, which must then be non-null.
     */
    private boolean renameMode;

    /**
     * Package-private so FolderNameWatcher can write the trimmed text back into it.
     */
    EditText nameEdit;

    TextListener listener;

    TextView cancelView;

    TextView sureView;

    Button clearButton;

    TextView lengthView;

    boolean ready;

    private String originalPath;

    private String newPath;

    public NewFolderDialog(Context context, int theme, int numDisPlay)
    {
        super(context, theme);
        this.context = context;
    }

    public NewFolderDialog(Context context, TextListener listener,
            boolean renameMode, String orgPath)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        this.renameMode = renameMode;
        this.listener = listener;
        this.originalPath = orgPath;
    }

    public NewFolderDialog(Context context, int theme)
    {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_folder);
        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        nameEdit = (EditText) findViewById(R.id.et_new_folder);
        cancelView = (TextView) findViewById(R.id.tv_new_folder_cancle);
        sureView = (TextView) findViewById(R.id.tv_new_folder_new_sure);
        clearButton = (Button) findViewById(R.id.btn_empty);
        lengthView = (TextView) findViewById(R.id.tv_legth);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        if (!renameMode)
        {
            nameEdit.setHint(R.string.dialog_rename_hint);
            if (originalPath != null)
            {
                // prefill with the file name, without folder and extension
                int indLine = originalPath.lastIndexOf("/");
                int indDot = originalPath.lastIndexOf(".");
                // For example, /a/b/photo.jpg gives photo and /a/b/photo gives photo. /a.b/photo
                // fails both tests, because its only dot comes before the last slash, so the field
                // stays empty.
                if (indLine > -1 && indDot > -1 && indLine < indDot)
                {
                    String tmp = originalPath.substring(indLine + 1, indDot);
                    nameEdit.setText(tmp);
                    nameEdit.setSelection(tmp.length());
                }
                else if (indLine > -1 && indDot < 0)
                {
                    String tmp = originalPath.substring(indLine + 1);
                    nameEdit.setText(tmp);
                    nameEdit.setSelection(tmp.length());
                }
            }
        }

        nameEdit.setOnFocusChangeListener(new FolderNameFocusListener(this));
        lengthView.setVisibility(View.GONE);
        nameEdit.addTextChangedListener(new FolderNameWatcher(this));
    }

    /**
     * Removes every slash, so /a/b.jpg becomes ab.jpg; null stays null.
     */
    public static String stripSlashes(String imagePath)
    {
        if (imagePath != null)
        {
            return imagePath.replace("/", "");
        }
        return null;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_new_folder_cancle:
                this.dismiss();
                break;
            case R.id.tv_new_folder_new_sure:
                String strFileName = nameEdit.getText().toString();
                // getText().toString() is never null, so only the empty test matters; a name of
                // spaces alone passes it and goes on to isLegalName.
                if (strFileName != null && !strFileName.equals(""))
                {
                    if (StringUtils.isLegalName(strFileName))
                    {
                        if (renameMode)
                        {
                            // For example, a root of /x and the name Trips give /x/Trips; a folder
                            // already at that path is reused as is.
                            File newDir = new File(PrivateDirs.getRootPath()
                                    + File.separator + strFileName);
                            if (!newDir.exists())
                            {
                                newDir.mkdirs();
                            }
                            newPath = newDir.getAbsolutePath();
                            listener.onTextConfirmed(newPath);
                        }
                        else
                        {
                            File originalFile = new File(originalPath);
                            // Appends the extension PrivateDirs.getExtension finds, so renaming
                            // /x/a/old.jpg to new gives /x/a/new followed by that extension.
                            newPath = originalFile.getParent()
                            		+ File.separator
                            		+ strFileName + PrivateDirs.getExtension(originalPath);
                            File newFile = new File(newPath);
                            // an empty folder with the target name, other than the one renamed, is removed first
                            if (newFile.exists() && newFile.isDirectory()
                                    && !newFile.getAbsolutePath().equals(originalFile.getAbsolutePath()))
                            {
                                // listFiles returns null when the folder cannot be listed, and
                                // that case is treated like an empty folder.
                                File[] temp = newFile.listFiles();
                                if(temp==null || temp.length==0)
                                {
                                    newFile.delete();
                                }
                            }
                            // This is checked again after the possible delete. A folder with
                            // contents or a file at the target stops here with a toast and keeps
                            // the dialog open. That includes the original itself when the name is
                            // unchanged.
                            if (newFile.exists())
                            {
                            	if(newFile.isDirectory())
                            	{
                            		ToastUtils.show(context, R.string.dialog_title_folder_exist);
                            	}
                            	else 
                            	{
                            		ToastUtils.show(context, R.string.dialog_new_folder_file_exist);
								}
                            	return;
                            }
                            else
                            {
                                // Only the free target path is reported; nothing is renamed here.
                                listener.onTextCancelled(newPath);
                            }
                        }
                        // Reached only after a successful confirm in either mode; failed checks
                        // return or toast without closing.
                        this.dismiss();
                    }
                    else
                    {
                        ToastUtils.showWarning(context, R.string.txt_illegal_char);
                    }
                }
                else
                {
                    ToastUtils.show(context, R.string.dialog_title_folder_name_no);
                }
                break;
            case R.id.btn_empty:
                nameEdit.setText("");
                break;
        }
    }

}
