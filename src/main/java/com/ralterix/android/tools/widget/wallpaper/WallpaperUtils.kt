/*
 * Downloads a wallpaper from a URL, keeps a local copy named after the MD5 of the URL, and then
 * applies it in one of two ways: as a static home-screen and/or lock-screen image, or by handing a
 * video to the system live-wallpaper picker. setDesktopImage and setDynamicPicturesImage start a
 * download through AriaDownloadManagement. Its completion callback launches a main-thread
 * coroutine that copies the downloaded file into a selection folder with copyFile, decodes it with
 * Glide on an IO thread, and passes the bitmap to setWallpaperImage. The MMKVUtil keys
 * SAVE_DESKTOP_MD5, SAVE_LOCK_MD5 and SAVE_VIDEO_MD5 record which URL's copy sits in each slot, so
 * asking again for the same URL skips the copy. Results reach the caller only through the supplied
 * lambda, where an empty string means success.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ralterix.android.tools.common.DeviceHelper
import com.ralterix.android.tools.common.DisplayHelper
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest

/**
 * 壁纸操作工具类
 */
object WallpaperUtils {

    /**
     * 动态壁纸请求码
     */
    const val DynamicVideo_CODE = 1102

    /**
     * 根据当前屏幕，调整bitmap为长宽比能够铺满整个屏幕
     */
    private fun scaleBitmapToContainScreen(bitmap: Bitmap, metrics: DisplayMetrics): Bitmap {
        // Stretches the bitmap to exactly the screen's pixel width and height without keeping its
        // aspect ratio. For example, a 1000x1000 image on a 1080x2340 screen becomes 1080x2340,
        // scaled by 1.08 horizontally and 2.34 vertically. The true flag asks for filtered
        // scaling.
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true)
    }

    /**
     * 设置图片壁纸
     *
     * @param type 设置的壁纸类型
     * @return 0 失败，1 成功，2 部分成功
     */
    @SuppressLint("MissingPermission")
    private fun setWallpaperImage(
        activity: AppCompatActivity,
        bi: Bitmap,
        desktopFile: File,
        type: WallpaperType
    ): Int {
        // The fresh DisplayMetrics only holds the two sizes read from DisplayHelper, and its other
        // fields keep their defaults. scaleBitmapToContainScreen reads nothing but widthPixels and
        // heightPixels.
        val displayMetrics = DisplayMetrics()
        displayMetrics.widthPixels = DisplayHelper.getScreenWidth(activity)
        displayMetrics.heightPixels = DisplayHelper.getScreenHeight(activity)
        val bitmap = scaleBitmapToContainScreen(bi, displayMetrics)
        val wallpaperManager = WallpaperManager.getInstance(activity)
        when (type) {
            WallpaperType.DesktopWallpaper -> {
                try {
                    // A null crop hint uses the whole bitmap, true allows the system to back it
                    // up, and FLAG_SYSTEM limits the change to the home screen. Any exception,
                    // including one raised by the permission that the lint annotation suppresses,
                    // maps to 0.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    return 1
                } catch (e: Exception) {
                    return 0
                }
            }

            WallpaperType.LockWallpaper -> {
                // When DeviceHelper.isMIUI() is true, the image is not applied here. Instead the
                // file is opened in the theme-manager detail activity named by cn. A return of 1
                // only means that activity started, not that the user applied the wallpaper.
                if (DeviceHelper.isMIUI()) {//小米手机跳转到自家的设置壁纸的界面
                    try {
                        val cn = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        // The read grant lets the launched activity open the content URI. The URI
                        // comes from the app's FileProvider, whose authority is the package name
                        // plus ".fileProvider", so desktopFile must lie under a path that provider
                        // exposes or getUriForFile throws.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".fileProvider",
                                desktopFile
                            ), "image/*"
                        )
                        intent.putExtra("mimeType", "image/*")
                        intent.setComponent(cn)
                        activity.startActivity(intent)
                        return 1
                    } catch (e: Exception) {
                        // Only a missing target activity falls back to writing the lock screen
                        // directly with FLAG_LOCK. Any other failure, such as getUriForFile
                        // rejecting the file, returns 0 without a fallback.
                        if (e is ActivityNotFoundException) {
                            try {
                                wallpaperManager.setBitmap(
                                    bitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                                return 1
                            } catch (ee: Exception) {
                                return 0
                            }
                        }
                        return 0
                    }
                } else {
                    // When the device check is false, the bitmap is written straight to the
                    // lock-screen slot.
                    try {
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        )
                        return 1
                    } catch (ee: Exception) {
                        return 0
                    }
                }
            }

            // Both slots are written in order, home first. A home failure returns 0 before the
            // lock screen is touched, and a lock failure after a home success returns 2. So 2
            // means the home screen changed but the lock screen did not.
            WallpaperType.DesktopAndLockWallpaper -> {
                if (DeviceHelper.isMIUI()) {//小米手机跳转到自家的设置壁纸的界面
                    try {
                        val cn = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".fileProvider",
                                desktopFile
                            ), "image/*"
                        )
                        intent.putExtra("mimeType", "image/*")
                        intent.setComponent(cn)
                        activity.startActivity(intent)
                        return 1
                    } catch (e: Exception) {
                        // This is the same fallback as the lock-only case, but it writes both
                        // slots with the home-then-lock rule above.
                        if (e is ActivityNotFoundException) {
                            try {
                                wallpaperManager.setBitmap(
                                    bitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                            } catch (ee: Exception) {
                                return 0
                            }
                            try {
                                wallpaperManager.setBitmap(
                                    bitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                                return 1
                            } catch (ee: Exception) {
                                return 2
                            }
                        }
                        return 0
                    }
                } else {
                    // When the device check is false, the same two steps run directly: FLAG_SYSTEM
                    // first, then FLAG_LOCK.
                    try {
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                    } catch (ee: Exception) {
                        return 0
                    }
                    try {
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        )
                        return 1
                    } catch (ee: Exception) {
                        return 2
                    }
                }
            }
        }
        return 0
    }

    /**
     * 将源文件内容复制到目标文件
     */
    fun copyFile(inFile: String, outFile: String): Boolean {
        // Returns false without touching anything when either path is empty or the source does not
        // exist. Otherwise the result is whether the target exists after the copy.
        if (!TextUtils.isEmpty(inFile) && !TextUtils.isEmpty(outFile)) {
            val source = File(inFile)
            if (source.exists()) {
                val target = File(outFile)
                // An existing target is deleted first so the copy replaces it. If the delete
                // fails, the check below throws FileAlreadyExistsException instead of returning
                // false. Exceptions from these checks and from the streams are not caught here and
                // reach the caller.
                if (target.exists()) {
                    target.delete()
                }
                if (!source.exists()) {
                    throw NoSuchFileException(source, null, "The source file doesn't exist.")
                } else if (target.exists()) {
                    throw FileAlreadyExistsException(source, target, "The destination file already exists.")
                } else if (source.isDirectory) {
                    if (!target.mkdirs()) {
                        throw FileSystemException(source, target, "Failed to create target directory.")
                    }
                } else {
                    // Missing parent folders of the target are created before the output stream
                    // opens. use closes both streams even when copyTo throws, and copyTo moves the
                    // bytes through a buffer of DEFAULT_BUFFER_SIZE (8 KiB).
                    target.parentFile?.mkdirs()
                    FileInputStream(source).use { input ->
                        FileOutputStream(target).use { output ->
                            input.copyTo(output, DEFAULT_BUFFER_SIZE)
                        }
                    }
                }
                // Checking target.exists() covers both branches: for a directory source the result
                // is whether mkdirs left the directory in place.
                return target.exists()
            }
        }
        return false
    }

    /**
     * Produces the 32-character lowercase hex MD5 of the string's UTF-8 bytes. setDesktopImage and
     * setDynamicPicturesImage use it to name downloaded and copied files after the URL.
     */
    fun md5(content: String): String {
        val hash: ByteArray = MessageDigest.getInstance("MD5").digest(content.toByteArray())
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            // toHexString works on the sign-extended Int, so the padding and the substring keep
            // only the last two hex digits. Byte 0x05 gives "5", padded to "05". Byte -128 gives
            // "ffffff80", padded to "0ffffff80", whose last two characters are "80". Bytes from
            // 0x10 to 0x7f already give two digits.
            var result = Integer.toHexString(b.toInt())
            if (b < 0x10) result = "0" + result
            result = result.substring(result.length - 2)
            hex.append(result)
        }
        return hex.toString()
    }

    /**
     * 设置壁纸图片
     *
     * @param backResult 壁纸下载完成并且设置结束回调("" 表示设置成功;)
     */
    @SuppressLint("MissingPermission")
    fun setDesktopImage(
        context: AppCompatActivity,
        url: String,
        type: WallpaperType,
        backResult: (errorMessage: String) -> Unit
    ) {
        // An empty URL is reported at once on the caller's thread. Every later callback comes from
        // the download completion.
        if (TextUtils.isEmpty(url)) {
            backResult("壁纸URL为空")
            return
        }
        // The extension is the text from the last dot of the URL path and defaults to ".jpg".
        // "/img/a.png" yields ".png". A path with no dot makes substring(-1) throw, and the empty
        // catch swallows that, leaving ".jpg". A malformed URL also leaves the default.
        var extendName= ".jpg"
        try {
            val path = URL(url).path
           val dotIndex= path.lastIndexOf(".")
            extendName=path.substring(dotIndex)
        }catch (e:Exception){
        }
        // The MD5 of the full URL names the download, so the same URL always maps to the same file
        // name, such as the hash plus ".png".
        val md5Str = md5(url)
        val fileNameStr = md5Str + extendName
        // The download manager receives only the file name. The file is later read back from its
        // DOWNLOAD_DIR_PATH folder under that same name.
        AriaDownloadManagement.getInstance().startDownloadFile(url,
            fileNameStr,
            object : AriaDownloadCallback {
                // Progress is ignored; only completion drives the flow.
                override fun onDownloadProgress(process: Int, speed: Long) {
                }

                override fun onDownloadComplete(isOK: Boolean) {
                    // A new scope on Dispatchers.Main is created for each completion, so
                    // backResult runs on the main thread while file and bitmap work moves to IO
                    // through async and await. The scope has no job tied to the activity's
                    // lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isOK) {
                            backResult("下载失败！")
                            return@launch
                        }
                        // This is the raw download: DOWNLOAD_DIR_PATH plus the same file name
                        // passed to startDownloadFile.
                        val filePath =
                            AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH + File.separator + fileNameStr
                        when (type) {
                            WallpaperType.DesktopWallpaper -> {
                                // The home-screen selection copy is named hash + "_desktop" +
                                // extension in DOWNLOAD_SELECT_DIR_PATH, separate from the raw
                                // download.
                                val desktopFilePath =
                                    AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                            File.separator + md5Str +
                                            "_desktop" + extendName
                                val desktopFile = File(desktopFilePath)
                                val oldDesktopFileMd5 =
                                    MMKVUtil.get("SAVE_DESKTOP_MD5", "") as String
                                var isCopyOK = true
                                // The copy is skipped only when that file already exists and
                                // SAVE_DESKTOP_MD5 holds this URL's hash. Otherwise, the file
                                // named after the previously saved hash and the current extension
                                // is deleted first, then the download is copied.
                                if (!desktopFile.exists() || oldDesktopFileMd5 != md5Str) {
                                    isCopyOK = async(Dispatchers.IO) {
                                        val oldFile =
                                            File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                                    File.separator + oldDesktopFileMd5 +
                                                    "_desktop" + extendName)
                                        oldFile.run {
                                            if (exists()) {
                                                delete()
                                            }
                                        }
                                        copyFile(filePath, desktopFilePath)
                                    }.await()
                                    if (!isCopyOK) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    // The hash is saved only after a successful copy, so a failed
                                    // copy keeps the old record and the next call copies again.
                                    MMKVUtil.save("SAVE_DESKTOP_MD5", md5Str)
                                }
                                // Glide's FutureTarget.get() blocks until decoding finishes and
                                // must not run on the main thread, so the IO dispatcher is used.
                                // SIZE_ORIGINAL decodes at the image's full size, and any failure
                                // becomes null.
                                val bitmap = async(Dispatchers.IO) {
                                    try {
                                        val requestBuilder =
                                            Glide.with(context).asBitmap().load(desktopFilePath)
                                        val futureTarget =
                                            requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        futureTarget.get()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }.await()
                                if (bitmap != null) {
                                    // setWallpaperImage calls WallpaperManager and blocks, so it
                                    // runs on IO. This async is not awaited, and the message is
                                    // posted back with withContext(Dispatchers.Main). A result of
                                    // 1 leaves resultStr empty, which is the success value; 0 and
                                    // 2 map to the failure and partial-success messages.
                                    async(Dispatchers.IO) {
                                        val result = setWallpaperImage(
                                            context,
                                            bitmap,
                                            desktopFile,
                                            type
                                        )
                                        var resultStr = ""
                                        if (result == 0) {
                                            resultStr = "桌面壁纸设置失败！"
                                        } else if (result == 2) {
                                            resultStr = "桌面壁纸部分设置成功"
                                        }
                                        withContext(Dispatchers.Main) {
                                            backResult(resultStr)
                                        }
                                    }
                                } else {
                                    backResult("桌面壁纸获取失败")
                                }
                            }

                            // This follows the same copy-then-decode flow as the home branch,
                            // using the "_lock" suffix and the SAVE_LOCK_MD5 key.
                            WallpaperType.LockWallpaper -> {
                                val lockFilePath =
                                    AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                            File.separator + md5Str +
                                            "_lock" + extendName
                                val lockFile = File(lockFilePath)
                                val oldLockFileMd5 = MMKVUtil.get("SAVE_LOCK_MD5", "") as String
                                var isCopyOK = true
                                if (!lockFile.exists() || oldLockFileMd5 != md5Str) {
                                    isCopyOK = async(Dispatchers.IO) {
                                        val oldFile =
                                            File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                                    File.separator + oldLockFileMd5 +
                                                    "_lock" + extendName)
                                        oldFile.run {
                                            if (exists()) {
                                                delete()
                                            }
                                        }
                                        copyFile(filePath, lockFilePath)
                                    }.await()
                                    if (!isCopyOK) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    MMKVUtil.save("SAVE_LOCK_MD5", md5Str)
                                }
                                val bitmap = async(Dispatchers.IO) {
                                    try {
                                        val requestBuilder =
                                            Glide.with(context).asBitmap().load(lockFilePath)
                                        val futureTarget =
                                            requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        futureTarget.get()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }.await()
                                // The bitmap decoded from the lock copy goes to setWallpaperImage
                                // with LockWallpaper. When the device check is true, that call
                                // opens lockFile in the theme-manager activity instead of writing
                                // it.
                                if (bitmap != null) {
                                    async(Dispatchers.IO) {
                                        val result = setWallpaperImage(
                                            context,
                                            bitmap,
                                            lockFile,
                                            type
                                        )
                                        var resultStr = ""
                                        if (result == 0) {
                                            resultStr = "锁屏壁纸设置失败！"
                                        } else if (result == 2) {
                                            resultStr = "锁屏壁纸部分设置成功"
                                        }
                                        withContext(Dispatchers.Main) {
                                            backResult(resultStr)
                                        }
                                    }
                                } else {
                                    backResult("锁屏壁纸获取失败")
                                }
                            }

                            // Both selection copies are refreshed independently, each with its own
                            // key. A failed copy of either stops the flow with the file-operation
                            // message before any wallpaper changes.
                            WallpaperType.DesktopAndLockWallpaper -> {
                                val desktopFilePath =
                                    AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                            File.separator + md5Str +
                                            "_desktop" + extendName
                                val lockFilePath =
                                    AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                            File.separator + md5Str +
                                            "_lock" + extendName
                                val desktopFile = File(desktopFilePath)
                                val oldDesktopFileMd5 =
                                    MMKVUtil.get("SAVE_DESKTOP_MD5", "") as String
                                var isCopyOK = true
                                if (!desktopFile.exists() || oldDesktopFileMd5 != md5Str) {
                                    isCopyOK = async(Dispatchers.IO) {
                                        val oldFile =
                                            File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                                    File.separator + oldDesktopFileMd5 +
                                                    "_desktop" + extendName)
                                        oldFile.run {
                                            if (exists()) {
                                                delete()
                                            }
                                        }
                                        copyFile(filePath, desktopFilePath)
                                    }.await()
                                    if (!isCopyOK) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    MMKVUtil.save("SAVE_DESKTOP_MD5", md5Str)
                                }

                                val lockFile = File(lockFilePath)
                                val oldLockFileMd5 = MMKVUtil.get("SAVE_LOCK_MD5", "") as String
                                if (!lockFile.exists() || oldLockFileMd5 != md5Str) {
                                    isCopyOK = async(Dispatchers.IO) {
                                        val oldFile =
                                            File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +
                                                    File.separator + oldLockFileMd5 +
                                                    "_lock" + extendName)
                                        oldFile.run {
                                            if (exists()) {
                                                delete()
                                            }
                                        }
                                        copyFile(filePath, lockFilePath)
                                    }.await()
                                    if (!isCopyOK) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    MMKVUtil.save("SAVE_LOCK_MD5", md5Str)
                                }

                                // Only the home-screen copy is decoded. It is passed with
                                // DesktopAndLockWallpaper, so setWallpaperImage applies that one
                                // bitmap to both slots.
                                val bitmap = async(Dispatchers.IO) {
                                    try {
                                        val requestBuilder =
                                            Glide.with(context).asBitmap().load(desktopFilePath)
                                        val futureTarget =
                                            requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        futureTarget.get()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }.await()
                                if (bitmap != null) {
                                    async(Dispatchers.IO) {
                                        val result = setWallpaperImage(
                                            context,
                                            bitmap,
                                            desktopFile,
                                            type
                                        )
                                        var resultStr = ""
                                        if (result == 0) {
                                            resultStr = "壁纸壁纸设置失败！"
                                        } else if (result == 2) {
                                            resultStr = "壁纸壁纸部分设置成功"
                                        }
                                        withContext(Dispatchers.Main) {
                                            backResult(resultStr)
                                        }
                                    }
                                } else {
                                    backResult("壁纸获取失败")
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 设置【动态图片】壁纸
     */
    @SuppressLint("MissingPermission")
    fun setDynamicPicturesImage(context: AppCompatActivity,
        url: String,isVoice:Boolean,
        backErrorResult: (errorMessage: String) -> Unit
    ) {
        // As in setDesktopImage, an empty URL is reported at once on the caller's thread.
        if (TextUtils.isEmpty(url)) {
            backErrorResult("壁纸URL为空")
            return
        }
        val md5Str=md5(url)
        // The video is always downloaded as hash + ".mp4", whatever extension the URL has.
        AriaDownloadManagement.getInstance().startDownloadFile(url, "$md5Str.mp4",
            object : AriaDownloadCallback {
                override fun onDownloadProgress(process: Int, speed: Long) {
                    TODO("Not yet implemented")
                }

                override fun onDownloadComplete(isOK: Boolean) {
                    // The completion work runs in a fresh main-thread scope, with the copy moved
                    // to IO.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isOK) {
                            backErrorResult("下载失败！")
                            return@launch
                        }
                        // Unlike the image slots, the video is copied to the fixed name video.mp4
                        // in DOWNLOAD_SELECT_DYNAMIC_DIR_PATH. A new video therefore overwrites
                        // the previous one, and SAVE_VIDEO_MD5 alone records which URL it came
                        // from.
                        val videoFilePath=AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH +
                                File.separator + "video.mp4"
                        val newFile=File(videoFilePath)
                        val oldMD5=MMKVUtil.get("SAVE_VIDEO_MD5","")as String
                        // The copy runs when video.mp4 is missing or the saved hash differs. A
                        // failed copy reports the file-operation message and leaves SAVE_VIDEO_MD5
                        // unchanged.
                        if (!newFile.exists()||oldMD5!=md5Str){
                            val isOK=async(Dispatchers.IO) {
                                val filePath=AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH +
                                        File.separator + "$md5Str.mp4"
                                copyFile(filePath, videoFilePath)
                            }.await()
                            if (!isOK){
                                backErrorResult("文件操作失败！")
                                return@launch
                            }
                            MMKVUtil.save("SAVE_VIDEO_MD5",md5Str)
                        }
                        // The sound choice is stored under VOICE_WALLPAPER_KEY on every call, even
                        // when the copy is skipped.
                        MMKVUtil.save("VOICE_WALLPAPER_KEY",isVoice)
                        // Success is reported before the picker opens, so the callback does not
                        // show whether the user confirms the live wallpaper.
                        backErrorResult("")
                        // runCatching swallows any exception from clearing the current wallpaper,
                        // so the picker still opens.
                        runCatching {
                            WallpaperManager.getInstance(context).clear()
                        }
                        // ACTION_CHANGE_LIVE_WALLPAPER opens the system preview for the component
                        // in EXTRA_LIVE_WALLPAPER_COMPONENT, built here from this context's
                        // package and the WallpaperService class. The outcome returns to the
                        // activity's onActivityResult with request code DynamicVideo_CODE (1102).
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(context, WallpaperService::class.java)
                        )
                        context.startActivityForResult(
                            intent,
                            DynamicVideo_CODE
                        )
                    }
                }

            })
    }

}
