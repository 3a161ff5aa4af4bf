/*
 * Shows a swipeable pager of head images whose URLs arrive as an Intent string array, with a back
 * button, an optional share button and a download button. gotoHeadBrowseActivity packs the URL
 * array, a parallel ID array, the start index and flags into extras. initView reads them back,
 * builds one HeadBrowseFragment per URL and opens the pager at the start index. Share and download
 * both act on the pager's current item and use that position to index the arrays. A successful
 * download is saved under a name built from WallpaperUtils.md5 of the URL, and its path is passed
 * to notifyAlbumBroadcast.
 */
package com.ralterix.android.tools.widget.emoticons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import permission.PermissionUtil
import com.google.android.material.datepicker.d
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.downloader.AriaDownloadNewCallback
import com.ralterix.android.tools.downloader.AriaDownloadNewManagement
import com.ralterix.android.tools.widget.DialogUtils
import com.ralterix.android.tools.widget.LoadingDialog
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.wallpaper.WallpaperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * 头像浏览
 */
class HeadImageBrowseActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Assigned in initView; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headPager: ViewPager2


    /**
     * 展示的图片
     */
    private var mHeadList: Array<String>? = null
    /**
     * Parallel to mHeadList, so entry i belongs to URL i; the download reads it at the same
     * position, so it must be at least as long as the URL list.
     */
    private var mHeadIDList: Array<String>? = null

    /**
     * Starts at the Intent's index and then follows each page selection.
     */
    private var mCurPos = 0
    private var isAdShare: Boolean = false
    private var isAdDownload: Boolean = false
    private var index = 0
    /**
     * Stays 4 when the extra is missing, which is the case for launches through
     * gotoHeadBrowseActivity because it puts no type extra.
     */
    private var imageType = 4
    private var isOneAd: Boolean = false
    private var mFragmentAdapter: FragmentAdapter? = null
    var mLoadingDialog: LoadingDialog? = null
    private var wxShare: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_head_image_browse
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        AriaDownloadNewManagement.instance.initDownload(this)
        headPager = findViewById(R.id.must_head_pager_vp2)
        mLoadingDialog = LoadingDialog(this)
        mHeadList = intent.getStringArrayExtra(GOTO_HEAD_LIST_KEY)
        mHeadIDList = intent.getStringArrayExtra(GOTO_HEAD_ID_LIST_KEY)
        index = intent.getIntExtra(GOTO_HEAD_INDEX_KEY, 0)
        imageType = intent.getIntExtra(GOTO_HEAD_TYPE_KEY, 4)
        isOneAd = intent.getBooleanExtra(GOTO_HEAD_IS_AD_KEY, false)
        wxShare = intent.getBooleanExtra(GOTO_HEAD_WX_SHARE, false)
        mCurPos = index
        mFragmentAdapter = FragmentAdapter(this)
        // With no list extra this block is skipped, so the adapter stays empty and the offscreen
        // limit is left unchanged.
        mHeadList?.run {
            for ((i, url) in withIndex()) {
                mFragmentAdapter?.addFragment(
                    HeadBrowseFragment.newInstance(url),
                    i,
                    i * 10L
                )
            }

            // Three or more images keep two pages alive on each side; with one or two images the
            // limit equals the adapter's item count, so two images give a limit of 2.
            if (size > 2) {
                headPager.offscreenPageLimit = 2
            } else {
                headPager.offscreenPageLimit = mFragmentAdapter!!.itemCount
            }

        }
        headPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurPos = position
                // On every selection, posts message 1 to mHandler with the new position as arg1,
                // delayed by 500 ms.
                mHandler.sendMessageDelayed(
                    mHandler.obtainMessage(
                        1,
                        position,
                        0
                    ), 500
                )
            }

        })

        // The adapter must be set before currentItem, because ViewPager2 ignores a current-item
        // change while it has no adapter, and the start index would be lost.
        headPager.adapter = mFragmentAdapter
        headPager.currentItem = index

        // Kind 0 makes ActionClickListener call onBackClick on this activity.
        findViewById<View>(R.id.must_title_back_any).setOnClickListener(ActionClickListener(0, this))
        // The share button is shown only when the launcher passed wxShare as true.
        findViewById<View>(R.id.must_title_share_any).visibility = if (wxShare) View.VISIBLE else View.GONE
        findViewById<View>(R.id.must_title_share_any).setOnClickListener(d(this, 3))
        findViewById<View>(R.id.must_but_download_any).clickDelay {
            DialogUtils.showPermissionTipsDialog(this)
            // Both storage permissions must be granted; if any is denied the callback does nothing
            // and no download starts.
            PermissionUtil.with(this).permissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE

            ).request { allGranted, grantedList, deniedList ->

                if (allGranted) {
                    try {
                        // Uses the live pager position rather than mCurPos, so the download
                        // matches the page on screen when the button is tapped.
                        val position = headPager.currentItem
                        val downloadUrl = mHeadList!![position]
                        val downloadId = mHeadIDList!![position]
                        var fileName: String =
                            WallpaperUtils.md5(downloadUrl)
                        val suffix: String = try {
                            val path = URL(downloadUrl).path
                            val index = path.lastIndexOf(".")
                            path.substring(index)
                        } catch (e: java.lang.Exception) {
                            ".jpg"
                        }
                        // The callback reuses this same fileName to find the saved file for the
                        // album scan.
                        fileName = fileName + suffix
                        mLoadingDialog?.show()
                        AriaDownloadNewManagement.instance
                            .startOneDownloadFile(
                                downloadUrl,
                                fileName,
                                object : AriaDownloadNewCallback {
                                    override fun onDownloadProgress(percent: Int) {

                                    }

                                    override fun onDownloadComplete(isSuccess: Boolean) {
                                        // The toast and the dialog dismissal are dispatched to the
                                        // main thread, so these UI calls run there whichever
                                        // thread delivers the callback.
                                        launch(Dispatchers.Main) {
                                            showToast(if (isSuccess) "下载成功 SDcard/Download目录" else "您未开启储存权限，无法使用此功能")
                                            mLoadingDialog?.dismiss()
                                        }

                                        // The album scan runs outside that coroutine, on the
                                        // thread that calls onDownloadComplete, and any exception
                                        // it throws is swallowed.
                                        if (isSuccess) {
                                            try {
                                                //刷新相册
                                                val file = File(
                                                    AriaDownloadNewManagement.instance.DOWNLOAD_ONE_DIR_PATH,
                                                    fileName
                                                )
                                                // Broadcasts only when a file exists at
                                                // DOWNLOAD_ONE_DIR_PATH joined with fileName.
                                                if (file.exists()) {
                                                    notifyAlbumBroadcast(
                                                        this@HeadImageBrowseActivity,
                                                        file.absolutePath
                                                    )
                                                }
                                            } catch (e: java.lang.Exception) {

                                            }
                                        }
                                    }

                                })
                    } catch (e: java.lang.Exception) {
                        // Reached when either array is missing, when the position is past the end
                        // of either array, or when startOneDownloadFile throws synchronously.
                        e.printStackTrace()
                        showToast("URL下载异常")
                    } finally {
                        mLoadingDialog?.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Sends a media-scan broadcast for the file's URI under two action strings; the media scanner
     * only takes file URIs.
     */
    fun notifyAlbumBroadcast(context: Context, filePath: String) {
        val file = File(filePath)
        val fileUri: Uri = Uri.fromFile(file)

        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                fileUri
            )
        )
        context.sendBroadcast(
            Intent(
                "android.intent.action.ACTION_MEDIA_SCANNER_SCAN_FILE",
                fileUri
            )
        )
    }


    override fun initDataObserver() {


    }

    /**
     * Hands the current page's URL to the global LibProjectListener; nothing happens when no
     * listener is set, and a missing URL list throws.
     */
    fun onShareClick(view: View?) {
        val currentItem = headPager.currentItem
        val shareUrl = mHeadList!![currentItem]
        LibProjectListener.listener?.shareImage(shareUrl)
    }

    /**
     * Delegates to onBackPressed, so the header back button behaves like the system back key.
     */
    fun onBackClick(view: View?) {
        onBackPressed()
    }

    companion object {
        const val IMAGE_GROUP_BACK_KEY = 10099

        /**
         * 头像
         */
        const val IMAGE_HEAD_BACK_KEY = 10100

        const val IMAGE_BACK_KEY = 10089
        private const val GOTO_HEAD_LIST_KEY = "GOTO_HEAD_LIST_KEY"
        private const val GOTO_HEAD_ID_LIST_KEY = "GOTO_HEAD_ID_LIST_KEY"
        private const val GOTO_HEAD_INDEX_KEY = "GOTO_HEAD_INDEX_KEY"
        private const val GOTO_HEAD_TYPE_KEY = "GOTO_HEAD_TYPE_KEY"
        private const val GOTO_HEAD_IS_AD_KEY = "GOTO_HEAD_IS_AD_KEY"
        private const val GOTO_HEAD_WX_SHARE = "GOTO_HEAD_WX_SHARE"

        /**
         * Starts the browser for a result under request code IMAGE_HEAD_BACK_KEY. urlIdList should
         * line up index by index with urlList, and index picks the first page shown.
         */
        @JvmStatic
        fun gotoHeadBrowseActivity(
            activity: Activity,
            urlList: Array<String>,
            urlIdList: Array<String>,
            index: Int,
            needAD: Boolean,
            wxShare: Boolean
        ) {
            val intent = Intent(activity, HeadImageBrowseActivity::class.java)
            intent.putExtra(GOTO_HEAD_INDEX_KEY, index)
            intent.putExtra(GOTO_HEAD_LIST_KEY, urlList)
            intent.putExtra(GOTO_HEAD_ID_LIST_KEY, urlIdList)
            intent.putExtra(GOTO_HEAD_IS_AD_KEY, needAD)
            intent.putExtra(GOTO_HEAD_WX_SHARE, wxShare)
            activity.startActivityForResult(intent, IMAGE_HEAD_BACK_KEY)
        }
    }
}
