package com.torrorex.photo.editor.util;

/**
 * How a background task of the editor tells its screen that it failed.
 */
public class TaskHelper {

    /**
     * Why a task failed.
     */
    public enum TaskHelperResult {
        FAILED
    }

    public interface TaskHelperListener {
        void onTaskError(TaskHelperResult result);
    }
}
