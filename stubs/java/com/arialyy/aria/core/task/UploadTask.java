// Stand-in for the Aria downloader's UploadTask (Aria is not served): an upload as its events report it.
package com.arialyy.aria.core.task;

/** An upload, keyed by the path of the file it sends. */
public class UploadTask extends AbsTask {

    private final String uploadUrl;

    public UploadTask(String filePath, String uploadUrl) {
        super(filePath, filePath);
        this.uploadUrl = uploadUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
