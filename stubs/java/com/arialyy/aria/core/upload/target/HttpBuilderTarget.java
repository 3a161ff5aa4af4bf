// Stand-in for the Aria downloader's upload HttpBuilderTarget (Aria is not served): the settings of one upload.
package com.arialyy.aria.core.upload.target;

import com.arialyy.aria.core.AriaManager;

/** One upload being set up: the file sent and the address it is posted to as a form part. */
public class HttpBuilderTarget {

    private final String filePath;
    private String uploadUrl;
    private String attachment = "file";

    public HttpBuilderTarget(String filePath) {
        this.filePath = filePath;
    }

    public HttpBuilderTarget setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        return this;
    }

    /** The form field name of the file part, "file" unless set. */
    public HttpBuilderTarget setAttachment(String attachment) {
        this.attachment = attachment;
        return this;
    }

    public HttpBuilderTarget ignoreFilePathOccupy() {
        return this;
    }

    /** Starts the upload; the task id, or -1 when the file or the address is missing. */
    public long create() {
        if (filePath == null || filePath.isEmpty() || uploadUrl == null || uploadUrl.isEmpty()) return -1;
        return AriaManager.getInstance().startUpload(filePath, uploadUrl, attachment);
    }
}
