/*
 * Each download callback writes a debug line through L.INSTANCE.d and returns; nothing is stored
 * between calls, so one instance can be attached to several tasks and the order of callbacks
 * depends only on the download library.
 */
package com.evtevex.utils.gift;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.evtevex.utils.util.L;

/**
 * 描述：下载回调默认实现
 */
public class DownloadCallbackAdapter extends FileDownloadListener {
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The byte counts arrive as int values from the listener, unlike the long total read in
        // completed, so they are logged exactly as passed.
        L.INSTANCE.d("DownloadCallbackAdapter::progress:soFarBytes:[ " + soFarBytes + " ], totalBytes:[ " + totalBytes
                + " ]");
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Logs the downloaded file's size once the download finishes.
        L.INSTANCE.d("DownloadCallbackAdapter::completed::" + "缓存大小：" + task.getLargeFileTotalBytes());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        L.INSTANCE.d("DownloadCallbackAdapter::paused:soFarBytes:[ " + soFarBytes + " ], totalBytes:[ " + totalBytes + " " +
                "]");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable throwable) {
        // The stack trace goes to standard error before logging, since getMessage can be null and
        // the logged line would then show only null.
        throwable.printStackTrace();
        L.INSTANCE.d("DownloadCallbackAdapter::error::[ " + throwable.getMessage() + " ]");
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // No separator sits between "warn" and the URL, so both run together in the log line.
        L.INSTANCE.d("DownloadCallbackAdapter::warn" + task.getUrl() + " download_msg: " + task.getStatus() + " :::: " + task.toString());
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        L.INSTANCE.d("DownloadCallbackAdapter::pending:soFarBytes:[ " + soFarBytes + " ], totalBytes:[ " + totalBytes + " " +
                "]");
    }
}
