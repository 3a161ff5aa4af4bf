// Stand-in for the Aria downloader's download HttpBuilderTarget (Aria is not served): the settings of one download.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.AriaManager;

/** One download being set up: its URL and the file it is written to. */
public class HttpBuilderTarget {

    private final String url;
    private String filePath;

    public HttpBuilderTarget(String url) {
        this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Files are written wherever asked, even where another task writes. */
    public HttpBuilderTarget ignoreFilePathOccupy() {
        return this;
    }

    /** No storage permission is checked on this platform. */
    public HttpBuilderTarget ignoreCheckPermissions() {
        return this;
    }

    /** Starts the download; the task id, or -1 when the URL or the file path is missing. */
    public long create() {
        if (url == null || url.isEmpty() || filePath == null || filePath.isEmpty()) return -1;
        return AriaManager.getInstance().startDownload(url, filePath);
    }
}
