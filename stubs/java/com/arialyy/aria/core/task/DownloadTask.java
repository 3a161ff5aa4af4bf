// Stand-in for the Aria downloader's DownloadTask (Aria is not served): a download as its events report it.
package com.arialyy.aria.core.task;

/** A download, keyed by its URL, written to its file path. */
public class DownloadTask extends AbsTask {

    public DownloadTask(String url, String filePath) {
        super(url, filePath);
    }
}
