/*
 * Checks that a download listener's completed callback logs a line under the tag "meet". The test
 * feeds it a task that was created and never started, and expects the logged size to be 0.
 */
package com.evtevex.utils.gift;

import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The download listener's defaults, as FileDownloader calls them on a task. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCallbackAdapterTest {
    @Test
    public void aFinishedDownloadLogsItsSize() {
        // FileDownloader must be set up with a context before getImpl can create a task.
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        BaseDownloadTask task = FileDownloader.getImpl().create("http://127.0.0.1:18080/files/avatar/1.jpg");
        // completed is called directly on the task, with no download behind it.
        new DownloadCallbackAdapter().completed(task);
        assertTrue(ShadowLog.getLogsForTag("meet").stream().anyMatch(l -> l.msg.equals("DownloadCallbackAdapter::completed::缓存大小：0")));
    }
}
