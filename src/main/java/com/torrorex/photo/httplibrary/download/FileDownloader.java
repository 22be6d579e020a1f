/*
 * Downloads one URL to a file path asynchronously and reports through a single listener. download
 * checks its inputs, tags the request with the file id and path, and enqueues it with this object
 * as the callback. onResponse then writes the whole body to the path, replacing an existing file,
 * and reports onSuccess with the tag's id and path or onError with a DownloadError. The client
 * uses 60-second timeouts and is created on the first download.
 */
package com.torrorex.photo.httplibrary.download;

import android.util.Log;

import com.torrorex.photo.httplibrary.util.StringUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 文件下载类
 */
public class FileDownloader implements Callback {
    private OkHttpClient client;
    private Request.Builder requestBuilder;
    /**
     * Optional; every outcome is dropped while it is unset.
     */
    private DownloadListener2 listener;

    /**
     * Passed to onError. URL_EMPTY and SAVE_PATH_EMPTY come from download's input checks; the
     * others come from the network callbacks.
     */
    public enum DownloadError {
        ERROR_CODE_NETWORK,        // 网络有问题
        ERROR_CODE_DOWNLOAD,    // 下载错误
        ERROR_CODE_FILE_OPTION,   // 文件操作错误
        ERROR_CODE_SAVE_PATH_EMPTY, //文件保存路径为null或者空
        ERROR_CODE_URL_EMPTY    //下载地址为null或者空
    }

    private void initClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(60, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
            client.setReadTimeout(60, TimeUnit.SECONDS);
        }
        if (requestBuilder == null) {
            requestBuilder = new Request.Builder();
        }
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * 下载文件 请求
     *
     * @param fileId 本次请求携带的文件id
     * @param url    下载的地址
     * @param path   保存的地址
     */
    public void download(int fileId, String url, String path) {
        // When both are empty, URL_EMPTY is reported. No request is made and currentTag is left
        // unchanged.
        if(StringUtil.isEmpty(url) || StringUtil.isEmpty(path)){
            if(listener!=null){
                listener.onError(StringUtil.isEmpty(url)?DownloadError.ERROR_CODE_URL_EMPTY:DownloadError.ERROR_CODE_SAVE_PATH_EMPTY);
            }
            return;
        }

        initClient();
        // Kept so cancel() can target the most recent download. Earlier downloads still running
        // need cancel(Object) with their own tag.
        currentTag = new DownloadTag(fileId, path);
        requestBuilder.tag(currentTag);
        Request request = requestBuilder
                .url(url)
                .build();
        client.newCall(request).enqueue(this);
    }

    /**
     * 取消当前下载
     */
    public void cancel() {
        if (client != null) {
            // Does nothing before the first download, when client is still null.
            client.cancel(currentTag);
        }
    }

    /**
     * 撤销请求
     */
    public void cancel(Object object) {
        if (client != null) {
            client.cancel(object);
        }
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // Connection or I/O failures before any response arrive here and are reported as
        // ERROR_CODE_NETWORK.
        Log.e("HttpLog", "下载出错..." + e.getMessage());
        e.printStackTrace();
        if (listener != null) {
            listener.onError(DownloadError.ERROR_CODE_NETWORK);
        }
    }

    @Override
    public void onResponse(Response response) {
        saveResponse(response);
    }

    /**
     * Request tag pairing the caller's file id with the save path, so the response handler knows
     * where to write and which id to report.
     */
    public class DownloadTag {
        public String path;
        public int id;

        public DownloadTag(int fileId, String path) {
            this.path = path;
            this.id = fileId;
        }
    }

    private DownloadTag currentTag;

    /**
     * The tag is read from the request rather than from currentTag, so each response is saved to
     * its own path even when downloads overlap. A non-2xx status closes the body and reports
     * DOWNLOAD. An existing file is deleted and recreated before writing, and a missing file is
     * created by the output stream. An existing file that can't be deleted or recreated reports
     * FILE_OPTION. The whole body is read into memory before writing, and any exception, such as a
     * missing parent folder, also reports FILE_OPTION.
     */
    private void saveResponse(Response response) {
        DownloadTag tag = (DownloadTag) response.request().tag();
        File file = new File(tag.path);
        try {
            if (!response.isSuccessful()) {
                response.body().close();
                if (listener != null) {
                    listener.onError(DownloadError.ERROR_CODE_DOWNLOAD);
                }
            } else if (file.exists() && file.delete() && file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bos.write(response.body().bytes());
                bos.close();
                fos.close();
                if (listener != null) {
                    listener.onSuccess(tag.id, tag.path);
                }
            } else if (!file.exists()) {
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bos.write(response.body().bytes());
                bos.close();
                fos.close();
                if (listener != null) {
                    listener.onSuccess(tag.id, tag.path);
                }
            } else {
                if (listener != null) {
                    listener.onError(DownloadError.ERROR_CODE_FILE_OPTION);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(DownloadError.ERROR_CODE_FILE_OPTION);
            }
        }

    }

    /**
     * 下载监听器
     */
    public interface DownloadListener2 {

        /**
         * 下载成功
         *
         * @param filePath 下载的文件保存路径
         */
        void onSuccess(int fileId, String filePath);

        /**
         * 下载失败
         */
        void onError(DownloadError error);
    }
}
