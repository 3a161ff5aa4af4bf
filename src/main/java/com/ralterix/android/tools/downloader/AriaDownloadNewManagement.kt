/*
 * Downloads files through the Aria library and reports each result to a per-URL callback.
 * initDownload must run first: it initialises Aria, sets the directory paths, starts a background
 * purge of plain files in the cache download folder and registers this object for Aria's annotated
 * task events. Each start method checks for an existing file, then creates a task and stores the
 * caller's callback in backHashMap under the URL. The complete, fail and running handlers find
 * that callback by the task key, so the key must match the URL. They forward progress or the final
 * result and drop the entry once the task ends.
 */
package com.ralterix.android.tools.downloader

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.ralterix.android.tools.common.LogUtil
import fileutil.FileHelper
import fileutil.FileListFilter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AriaDownloadNewManagement {
    // 单例
    companion object {
        /**
         * lazy builds the shared instance on first access, and its default mode synchronises that
         * first creation.
         */
        val instance:AriaDownloadNewManagement by lazy{ AriaDownloadNewManagement() }
    }

    private val TAG = "AriaDownloadNewManagement"

    // 普通文件下载路径 - 外部存储 Download/Emote 目录
    var DOWNLOAD_ONE_DIR_PATH = ""
    // 主文件下载路径 - 该路径下的文件会在初始化下载时清除
    var DOWNLOAD_DIR_PATH = ""
    // 自定义图片下载路径
    var DOWNLOAD_SELECT_DIR_PATH = ""
    // 自定义动态壁纸下载路径
    var DOWNLOAD_SELECT_DYNAMIC_DIR_PATH = ""
    /**
     * An entry lives only from a successful create() until the task's complete or fail event.
     * Starting the same URL again replaces the earlier callback, so only the latest caller hears
     * the result.
     */
    private val backHashMap = HashMap<String, AriaDownloadNewCallback>()

    // 初始化下载
    fun initDownload(context: Context){
        Aria.init(context)
        //清空一些没有用的文件
        DOWNLOAD_DIR_PATH = context.cacheDir.absolutePath
        DOWNLOAD_DIR_PATH += File.separator + "download_file" + File.separator
        val file = File(DOWNLOAD_DIR_PATH)
        FileHelper.ensureDir(file)
        // The purge runs on an IO coroutine, so initDownload returns before it finishes. Only
        // plain files are deleted, not subfolders. A failed listing, including a null result
        // hitting !!, is caught and printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val fileList: List<File?> = FileHelper.listFilesWithFilter(file, FileListFilter())!!
                if (fileList.size > 0) {
                    for (fileN in fileList) {
                        if (fileN?.isFile!!) {
                            fileN.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Without this registration Aria would call none of the annotated methods below, and
        // backHashMap entries would never be cleared.
        Aria.download(this)
            .register()
        // 设置选择壁纸文件夹
        DOWNLOAD_SELECT_DIR_PATH = context.filesDir.absolutePath + File.separator + "selectWallpaperImage" + File.separator
        DOWNLOAD_SELECT_DYNAMIC_DIR_PATH = context.filesDir.absolutePath + File.separator + "selectWallpaperVideo" + File.separator
        FileHelper.ensureDirByPath(DOWNLOAD_SELECT_DIR_PATH)
        FileHelper.ensureDirByPath(DOWNLOAD_SELECT_DYNAMIC_DIR_PATH)
    }

    /**
     * 任务完成
     * @param task
     */
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask?) {
        if (task != null) {
            val key = task.key
            if (key != null) {
                LogUtil.e(TAG, "下载" + key + " 成功!")
                if (backHashMap.containsKey(key)) {
                    // startOneDownloadFile writes to name.part; the finished file takes its real name.
                    val saved = !task.filePath.endsWith(".part") || File(task.filePath).renameTo(File(task.filePath.removeSuffix(".part")))
                    val callback = backHashMap[key]
                    callback?.onDownloadComplete(saved)
                    backHashMap.remove(key)
                }
            }
        }
    }

    /**
     * A failure is reported as false and the entry is removed, just as a completion removes it.
     */
    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        if (task != null) {
            val key = task.key
            if (key != null) {
                LogUtil.e(TAG, "下载" + key + " 失败!")
                if (backHashMap.containsKey(key)) {
                    val callback = backHashMap[key]
                    callback?.onDownloadComplete(false)
                    backHashMap.remove(key)
                }
            }
        }
    }

    /**
     * 运行中
     */
    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask?) {
        if (task != null) {
            val key = task.key
            // Progress is forwarded only for URLs that still have a waiting callback, and the
            // percent value is passed on unchanged.
            if (key != null && backHashMap.containsKey(key)) {
                val p = task.percent //任务进度百分比
                LogUtil.e(TAG, "下在下载：$key   进度：$p")
                val progressCallBack = backHashMap[key]
                progressCallBack?.onDownloadProgress(p)
            }
        }
    }

    /**
     * 开始下载文件
     */
    fun startDownloadFile(url: String, fileName: String, callback: AriaDownloadNewCallback) {
        try {
            val file = File(DOWNLOAD_DIR_PATH, fileName)
            // Any existing file with this name counts as success at once, without checking its
            // content and without contacting the network.
            if (file.exists()) {
                callback.onDownloadComplete(true);
                return;
            }
            val taskId: Long = Aria.download(this)
                .load(url) //读取下载地址
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setFilePath(file.absolutePath)
                .create() //创建并启动下载
            // A result of -1 means Aria created no task. That case, like an exception, falls
            // through to the false callback at the end.
            if (taskId != -1L) {
                backHashMap[url] = callback
                return
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        callback.onDownloadComplete(false);
    }
    /**
     * 开始下载普通的文件
     */
    fun startOneDownloadFile(url: String, fileName: String, callback: AriaDownloadNewCallback) {
        val childPath = Environment.getExternalStorageDirectory().absoluteFile.absolutePath + File.separator + "Download" + File.separator
        //判断是否外部存储已经加载
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            DOWNLOAD_ONE_DIR_PATH = childPath + "Emote" + File.separator
            FileHelper.ensureDirByPath(DOWNLOAD_ONE_DIR_PATH)
        }
        if (TextUtils.isEmpty(DOWNLOAD_ONE_DIR_PATH)) {
            LogUtil.e("获取存储目录失败")
            callback.onDownloadComplete(false)
            return
        }
        try {
            val file = File(DOWNLOAD_ONE_DIR_PATH, fileName)
            // The check uses the final name, not the .part name, so a leftover partial download is
            // not taken as finished.
            if (file.exists()) {
                callback.onDownloadComplete(true)
                return
            }
            val taskId: Long = Aria.download(this).load(url) //读取下载地址
                .ignoreFilePathOccupy().ignoreCheckPermissions()
                .setFilePath(file.absolutePath + ".part").create() //创建并启动下载
            if (taskId != -1L) {
                backHashMap[url] = callback
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onDownloadComplete(false)
    }
    /**
     * 删除所有下载任务
     */
    fun stopAllDownloadFile() {
        // The callbacks are discarded without being called, so anyone waiting on a removed task
        // never receives a result.
        Aria.download(this).removeAllTask(true)
        backHashMap.clear()
    }
}
