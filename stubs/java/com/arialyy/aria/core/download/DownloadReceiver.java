// Stand-in for the Aria downloader's DownloadReceiver (Aria is not served): starts, registers for and removes downloads.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

/** The download side as seen by one owner object. */
public class DownloadReceiver {

    private final Object owner;

    public DownloadReceiver(Object owner) {
        this.owner = owner;
    }

    /** The owner's Download-annotated methods receive every download event from now on. */
    public void register() {
        AriaManager.getInstance().register(owner, false);
    }

    public void unRegister() {
        AriaManager.getInstance().unregister(owner, false);
    }

    /** Starts building a download of url. */
    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(url);
    }

    /** Stops every download without reporting it; removeFile also deletes what was written. */
    public void removeAllTask(boolean removeFile) {
        AriaManager.getInstance().removeAll(false, removeFile);
    }
}
