/*
 * Runs file transfers through the Aria library and sends each transfer's events back to the
 * callback that started it. Downloads are written to name.part in the download directory and
 * renamed to their real name when Aria reports completion. Uploads send a file already in that
 * directory. Callbacks sit in two maps keyed the way the handlers look them up (task.key), and
 * each one is removed on completion or failure, so it hears the result once. The annotated
 * handlers fire only after register, which every start method calls first.
 */
package com.ralterix.android.tools.downloader

import android.content.Context
import app.dialog.AppContextHolder
import com.arialyy.annotations.Download
import com.arialyy.annotations.Upload
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.core.task.UploadTask
import com.ralterix.android.tools.common.LogUtil
import com.ralterix.android.tools.network.ToolsHost
import fileutil.FileHelper
import java.io.File

/**
 * Downloads files into the cache (wallpapers, the speed test file) and uploads them again (the
 * speed test), reporting each transfer's progress and speed to its AriaDownloadCallback. Addresses
 * go through the tools host setting, like every other tools request. Works before initDownload
 * too: the paths then come from the application context.
 */
class AriaDownloadManagement private constructor() {

    companion object {
        private const val TAG = "AriaDownloadManagement"

        /**
         * One shared instance, created on the first getInstance; Aria's registration and both
         * callback maps belong to it.
         */
        private val manager: AriaDownloadManagement by lazy { AriaDownloadManagement() }

        @JvmStatic
        fun getInstance(): AriaDownloadManagement = manager
    }

    /** Downloads land here; clearFile empties it. */
    var DOWNLOAD_DIR_PATH = ""
        get() {
            // An empty path means initPaths has not run. It fills all three paths at once, so
            // whichever getter is read first also sets up the other two.
            if (field.isEmpty()) initPaths(AppContextHolder.getContext())
            return field
        }

    /** Copies of the images chosen as wallpapers. */
    var DOWNLOAD_SELECT_DIR_PATH = ""
        get() {
            if (field.isEmpty()) initPaths(AppContextHolder.getContext())
            return field
        }

    /** Copies of the videos chosen as live wallpapers. */
    var DOWNLOAD_SELECT_DYNAMIC_DIR_PATH = ""
        get() {
            if (field.isEmpty()) initPaths(AppContextHolder.getContext())
            return field
        }

    /**
     * Keyed by the rewritten address the task was loaded with; the running, complete and fail
     * handlers look entries up by task.key.
     */
    private val downloadCallbacks = HashMap<String, AriaDownloadCallback>()
    private val uploadCallbacks = HashMap<String, AriaDownloadCallback>()
    /**
     * Keeps register to a single Aria registration even though every start method calls it.
     */
    private var registered = false

    /** Sets up the directories and starts hearing transfer events. */
    fun initDownload(context: Context) {
        Aria.init(context)
        initPaths(context)
        register()
    }

    private fun initPaths(context: Context) {
        // Each path ends in a separator, so a name can be appended directly: cacheDir, then
        // download_file/, then for example a.jpg.
        DOWNLOAD_DIR_PATH = context.cacheDir.absolutePath + File.separator + "download_file" + File.separator
        DOWNLOAD_SELECT_DIR_PATH = context.filesDir.absolutePath + File.separator + "selectWallpaperImage" + File.separator
        DOWNLOAD_SELECT_DYNAMIC_DIR_PATH = context.filesDir.absolutePath + File.separator + "selectWallpaperVideo" + File.separator
        FileHelper.ensureDirByPath(DOWNLOAD_DIR_PATH)
        FileHelper.ensureDirByPath(DOWNLOAD_SELECT_DIR_PATH)
        FileHelper.ensureDirByPath(DOWNLOAD_SELECT_DYNAMIC_DIR_PATH)
    }

    private fun register() {
        if (registered) return
        registered = true
        Aria.download(this).register()
        Aria.upload(this).register()
    }

    /** Deletes the plain files left in the download directory. */
    fun clearFile() {
        // Only plain files are deleted, leftover .part files included. listFiles gives null when
        // the directory is missing, and that case is skipped.
        File(DOWNLOAD_DIR_PATH).listFiles()?.forEach { if (it.isFile) it.delete() }
    }

    /**
     * Downloads [url] into the download directory as [fileName]. A file already there counts as
     * downloaded at once.
     */
    fun startDownloadFile(url: String, fileName: String, callback: AriaDownloadCallback) {
        register()
        val file = File(DOWNLOAD_DIR_PATH, fileName)
        // The check is on the final name, so a half-finished name.part does not count as done.
        if (file.exists()) {
            callback.onDownloadComplete(true)
            return
        }
        val target = ToolsHost.rewrite(url)
        val taskId = Aria.download(this)
            .load(target)
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setFilePath(file.absolutePath + ".part")
            .create()
        // A task id of -1 is treated as failure: the caller hears false at once and no callback is
        // stored.
        if (taskId == -1L) {
            callback.onDownloadComplete(false)
            return
        }
        // Stored only once a task exists, under the same address passed to load, so events
        // carrying that key reach this callback.
        downloadCallbacks[target] = callback
    }

    /** Uploads the downloaded file named [fileName] to [url]; fails when there is no such file. */
    fun startUploadFile(url: String, fileName: String, callback: AriaDownloadCallback) {
        register()
        val file = File(DOWNLOAD_DIR_PATH, fileName)
        if (!file.isFile) {
            LogUtil.e(TAG, "上传文件不存在: $fileName")
            callback.onDownloadComplete(false)
            return
        }
        val taskId = Aria.upload(this)
            .load(file.absolutePath)
            .setUploadUrl(ToolsHost.rewrite(url))
            .ignoreFilePathOccupy()
            .create()
        if (taskId == -1L) {
            callback.onDownloadComplete(false)
            return
        }
        // Keyed by the path given to load, which the upload handlers look up as task.key.
        uploadCallbacks[file.absolutePath] = callback
    }

    /** Stops every download and upload; their callbacks hear nothing more. */
    fun stopAllDownloadFile(removeFile: Boolean) {
        Aria.download(this).removeAllTask(removeFile)
        Aria.upload(this).removeAllTask(removeFile)
        // Clearing after removal means any events still delivered for removed tasks find no
        // callback and are dropped.
        downloadCallbacks.clear()
        uploadCallbacks.clear()
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        // Progress reaches only callbacks still in the map; tasks started elsewhere or already
        // stopped are ignored.
        downloadCallbacks[task.key]?.onDownloadProgress(task.percent, task.speed)
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        LogUtil.e(TAG, "下载" + task.key + " 成功!")
        // Only this manager's downloads: each goes to name.part and takes its real name here.
        val callback = downloadCallbacks.remove(task.key) ?: return
        // The result of renameTo is the success reported. For example, a.jpg.part becomes a.jpg; a
        // failed rename reports false even though the bytes arrived.
        callback.onDownloadComplete(File(task.filePath).renameTo(File(task.filePath.removeSuffix(".part"))))
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask) {
        LogUtil.e(TAG, "下载" + task.key + " 失败!")
        downloadCallbacks.remove(task.key)?.onDownloadComplete(false)
    }

    @Upload.onTaskRunning
    fun onUploadRunning(task: UploadTask) {
        uploadCallbacks[task.key]?.onDownloadProgress(task.percent, task.speed)
    }

    @Upload.onTaskComplete
    fun onUploadComplete(task: UploadTask) {
        // Upload success also goes through onDownloadComplete(true), the same method downloads
        // use.
        uploadCallbacks.remove(task.key)?.onDownloadComplete(true)
    }

    @Upload.onTaskFail
    fun onUploadFail(task: UploadTask) {
        LogUtil.e(TAG, "上传" + task.key + " 失败!")
        uploadCallbacks.remove(task.key)?.onDownloadComplete(false)
    }
}
