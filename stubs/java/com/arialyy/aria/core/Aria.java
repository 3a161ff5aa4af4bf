// Stand-in for the Aria downloader's entry point (Aria is not served): downloads and uploads over OkHttp.
package com.arialyy.aria.core;

import android.content.Context;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.upload.UploadReceiver;

/**
 * Entry point: Aria.download(owner) and Aria.upload(owner) start, register for and remove tasks.
 * Events go to the annotated methods (Download.onTaskRunning and so on) of every registered owner,
 * on the main thread.
 */
public final class Aria {

    private Aria() {
    }

    public static AriaManager init(Context context) {
        // The context is ignored in this stub, while Aria's own init uses it to set up its manager
        // and configuration.
        return AriaManager.getInstance();
    }

    public static DownloadReceiver download(Object owner) {
        return new DownloadReceiver(owner);
    }

    public static UploadReceiver upload(Object owner) {
        return new UploadReceiver(owner);
    }
}
