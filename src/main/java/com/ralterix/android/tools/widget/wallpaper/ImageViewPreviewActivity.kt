/*
 * Full-screen pager that previews a list of images passed in the launching intent and can set the
 * current one as the desktop wallpaper. The launch helper packs the list and options into extras,
 * and initView reads them back. Building MyAdapter copies the images into mList, which then drives
 * the page counter, the pages and the wallpaper URL. Setting a wallpaper shows a loading dialog,
 * calls WallpaperUtils with the current page's URL, and then shows a result dialog that closes
 * itself after about one second.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.LoadingDialog
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewPreviewActivity: BaseLibActivity<BaseViewModel<*>>() {

    companion object{
        /**
         * Request code for startActivityForResult, so the caller can match this screen's result in
         * its own onActivityResult.
         */
        const val IMAGE_BACK_KEY = 10089
        /**
         * The extra keys written here (type, position, list, isAd) must match the keys initView
         * reads. The list is copied into an ArrayList because putParcelableArrayListExtra requires
         * one.
         */
        fun toImageViewPreviewActivity(context: Activity, arrayList: List<PreviewImageModel>, isFull : Boolean = false, position : Int = 0, type : Int = 1, isAd : Boolean){
            val intent = Intent(context, ImageViewPreviewActivity::class.java)
            if (isFull) intent.putExtra("isFull", isFull)
            intent.putExtra("type", type)
            intent.putExtra("position", position)
            intent.putParcelableArrayListExtra("list", ArrayList(arrayList))
            intent.putExtra("isAd", isAd)
            context.startActivityForResult(intent, IMAGE_BACK_KEY)
        }

        /** The set-wallpaper button: sets the page shown as the desktop wallpaper. */
        @JvmStatic
        fun onSettingsClick(activity: ImageViewPreviewActivity, view: View) {
            activity.isAdBrowse = false
            activity.startSetImage(WallpaperType.DesktopWallpaper)
        }

        /** The back button closes the preview. */
        @JvmStatic
        fun onBackClick(activity: ImageViewPreviewActivity, view: View) {
            activity.finish()
        }
    }
    private var isCollect = 0
    private var type = 2
    private var mLoadingDialog: LoadingDialog? = null
    private var isAdDownload = false
    private var isOneAd = false
    private var isAdBrowse = false

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }

    override fun initDataObserver() {}

    override fun initView() {
        // The download manager is set up only once the agreement flag stored in MMKV is true; a
        // missing flag reads as false.
        val isAgreement = MMKVUtil.get("is_accept_agreement", false) as Boolean
        if (isAgreement) {
            AriaDownloadManagement.getInstance().initDownload(this)
        }
        val ivSettingsAd = findViewById<ImageView>(R.id.iv_settings_ad)
        ivSettingsAd.visibility = View.VISIBLE
        mLoadingDialog = LoadingDialog(this)
        // The helper's default type is 1, which skips the VISIBLE step below. An intent with no
        // type extra reads as 2, which does show the button.
        type = intent.getIntExtra("type", 2)

        val list = intent.getParcelableArrayListExtra<PreviewImageModel>("list")
        isOneAd = intent.getBooleanExtra("isAd",false)
        // Constructing MyAdapter fills mList in its init block, so this must run before mList.size
        // is read for the counter. With a null or empty list no adapter is set, mList stays empty
        // and the counter shows "1/0".
        if (list != null && list.size > 0) {
            findViewById<ViewPager>(R.id.vp2).adapter = MyAdapter(list)
            // A page limit equal to the list size keeps every page's view alive instead of
            // rebuilding pages as the user swipes.
            findViewById<ViewPager>(R.id.vp2).offscreenPageLimit = list.size
        }
        // only types 2 and 3 show the set-wallpaper button
        if (type == 2 || type == 3) {
            findViewById<View>(R.id.tv_settings).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.tv_settings).setOnClickListener { onSettingsClick(this, it) }
        // The counter is 1-based: position 0 of 5 images shows "1/5".
        findViewById<TextView>(R.id.tv_current_page).text =
            (intent.getIntExtra("position", 0) + 1).toString() + "/" + mList.size

        val position = intent.getIntExtra("position", 0)
        findViewById<ViewPager>(R.id.vp2).currentItem = position
        // Posts message 1 to mHandler after 50 ms with the selected position as arg1;
        // onPageSelected posts the same message on every page change.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(this, it) }


        findViewById<ViewPager>(R.id.vp2).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.tv_current_page).text =
                    (findViewById<ViewPager>(R.id.vp2).currentItem + 1).toString() + "/" + mList.size
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }

    /**
     * Waits one second off the main thread, then dismisses on the main thread whichever dialog
     * resultDialog holds at that moment. The coroutine belongs to lifecycleScope, so it is
     * cancelled if the activity is destroyed.
     */
    private fun dismissResultDialog() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                resultDialog?.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 with RESULT_OK produces the success toast; any other result is
        // ignored.
        if (1102 == requestCode && resultCode == Activity.RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }

    /**
     * Holds the most recent result dialog so that dismissResultDialog can close it later.
     */
    var resultDialog: Dialog? = null

    @SuppressLint("CheckResult")
    private fun startSetImage(type: WallpaperType) {
        try {
            mLoadingDialog?.show("壁纸加载中...")
            WallpaperUtils.setDesktopImage(this,mList[findViewById<ViewPager>(R.id.vp2).currentItem].url,type) {
                mLoadingDialog?.dismiss()
                if(it.isEmpty()) {
                    if (!isFinishing) {
                        resultDialog = showSetWallpaperResultDialog(this)
                        dismissResultDialog()
                    }
                }else{
                    if (!isFinishing) {
                        resultDialog = showSetWallpaperResultDialog(this, false)
                        dismissResultDialog()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("URL下载异常")
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * Backing list for the pager; only MyAdapter's init adds to it, so each new adapter appends
     * its items to what is already there.
     */
    val mList = java.util.ArrayList<PreviewImageModel>()

    /**
     * An inner class, so it can read the activity's mList and intent.
     */
    inner class MyAdapter(mLisst:java.util.ArrayList<PreviewImageModel>) : PagerAdapter() {
        init {
            mList.addAll(mLisst)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeViewAt(position)
        }


        override fun getCount(): Int {
            return mList.size
        }

        // Inflates a fresh page on each call, adds it to the container and returns the view itself
        // as the page key, which isViewFromObject compares by equality.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@ImageViewPreviewActivity)
                .inflate(R.layout.item_image_preview, null)
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            // Reads the type from the intent rather than the field, with the same default of 2.
            val type = intent.getIntExtra("type", 2);
            // types 4 and 5 fill the page with a center-cropped image
            if (type == 4 || type == 5) {
                val layoutParams = imageView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageView.layoutParams = layoutParams
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(imageView).load(mList[position].url).into(imageView)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view.equals(`object`)
        }
    }


    /**
     * Makes the window background transparent. A success result uses the layout's default image
     * and text, while a failure swaps both. The dialog is already shown when returned, and the
     * caller is responsible for dismissing it.
     */
    fun showSetWallpaperResultDialog(context: Context, isSuccess: Boolean = true): Dialog {
        val dialog = Dialog(context)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper_result, null)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    com.ralterix.android.tools.base.R.color.transparent
                )
            )
        )
        if (!isSuccess) {
            v.findViewById<ImageView>(R.id.iv_result)
                .setImageResource(R.mipmap.set_wallpaper_fail)
            v.findViewById<TextView>(R.id.tv_result).text = "壁纸设置失败"
        }
        dialog.setContentView(v)
        dialog.show()
        return dialog
    }
}
