/*
 * Tracks a background hide task for the page. Each progress update carries a step index and a
 * result code, and the progress dialog moves to that index. On finish, a zero result shows a
 * success toast, and any other result calls FileTransfer.setFileHidden with false.
 */
package com.ralralia.photo.detail;

import com.torrorex.photo.util.ToastUtil;
import com.ralralia.myphoto.R;
import com.ralralia.photo.media.FileTransfer;
import com.ralralia.photo.task.BaseTask;

class HideFileListener implements BaseTask.Listener {
    HideFileListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onStart(String id) {

    }

    @Override
    public void onProgress(String id, Object... params) {
        // params[0] is the progress index and params[1] the result code, and both must be
        // Integers.
        int processindex = (Integer) params[0];
        owner.hideResult = (Integer) params[1];
        owner.progressDialog.setProgress(processindex);
    }

    @Override
    public void onFinish(String id) {
        if (owner.hideResult == 0) {
            ToastUtil.showToast(owner.activity, R.string.txt_hide_success);
        } else {
            FileTransfer.setFileHidden(owner.activity, false);
        }
    }

    @Override
    public void onCancel(String id) {

    }
}
