// Stand-in for the Aria downloader's UploadReceiver (Aria is not served): starts, registers for and removes uploads.
package com.arialyy.aria.core.upload;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.upload.target.HttpBuilderTarget;

/** The upload side as seen by one owner object. */
public class UploadReceiver {

    private final Object owner;

    public UploadReceiver(Object owner) {
        this.owner = owner;
    }

    /** The owner's Upload-annotated methods receive every upload event from now on. */
    public void register() {
        AriaManager.getInstance().register(owner, true);
    }

    public void unRegister() {
        AriaManager.getInstance().unregister(owner, true);
    }

    /** Starts building an upload of the file at filePath. */
    public HttpBuilderTarget load(String filePath) {
        return new HttpBuilderTarget(filePath);
    }

    /** Stops every upload without reporting it; removeFile also deletes the files being sent. */
    public void removeAllTask(boolean removeFile) {
        AriaManager.getInstance().removeAll(true, removeFile);
    }
}
