/*
 * A non-cancelable loading dialog that shows either a looping Lottie animation or a static image
 * above a text line. Views are looked up in onCreate, which Dialog runs during the first show, so
 * every show variant calls super.show() before touching them. show() runs the animation with no
 * time limit, show(body) does the same but closes itself after 3 s, and show(resourceId, body)
 * switches to the image and closes after 2 s. dismiss and onDetachedFromWindow both cancel the
 * timer job, call a() on jumpingBeans and stop the animation.
 */
package com.ralterix.android.tools.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralterix.android.tools.common.LottieResManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.frakbot.jumpingbeans.a_2

/**
 *   通用的加载提示框
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private var loadingTxt : TextView? = null

    private var mLottieAnimationView :LottieAnimationView?=null

    private var mImageView:ImageView? = null


    private var jumpingBeans: a_2? = null

    /**
     * Timer coroutine started by the timed show variants; the dismiss() it calls also cancels it.
     */
    private var mJob: Job? = null

    override fun dismiss() {
        super.dismiss()
        mJob?.cancel()
        jumpingBeans?.a()
        mLottieAnimationView?.cancelAnimation()
    }

    /**
     * true shows the animation and hides the image, false does the reverse; visibility is only
     * written when it differs from the target.
     */
    private  fun isShowView(isShowLoading:Boolean) {
        if (isShowLoading){
            if (mLottieAnimationView!=null&&mLottieAnimationView?.visibility!=View.VISIBLE){
                mLottieAnimationView?.visibility = View.VISIBLE
            }
            if (mImageView!=null&&mImageView?.visibility!=View.GONE){
                mImageView?.visibility = View.GONE
            }
        }else{
            if (mLottieAnimationView!=null&&mLottieAnimationView?.visibility!=View.GONE){
                mLottieAnimationView?.visibility = View.GONE
            }
            if (mImageView!=null&&mImageView?.visibility!=View.VISIBLE){
                mImageView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(view)
        setCancelable(false)
        val mCardView = view.findViewById(R.id.dialog_loading_bg) as CardView
        // Alpha 102 of 255 gives black at about 40% opacity behind the content.
        mCardView.setCardBackgroundColor(
            Color.argb(
                102,
                0,
                0,
                0
            )
        )
        loadingTxt = view.findViewById(R.id.loading_dialog_txt)
        mLottieAnimationView = view.findViewById(R.id.dialog_loading_animation)
        mImageView =   view.findViewById(R.id.dialog_loading_txt)
        // Loops until cancelAnimation is called in dismiss, onDetachedFromWindow or the image
        // variant of show.
        mLottieAnimationView?.repeatCount = LottieDrawable.INFINITE
        mLottieAnimationView?.setAnimationFromUrl(LottieResManager.getUrlByName("loading.json"))
    }

    override fun onDetachedFromWindow() {
        jumpingBeans?.a()
        mLottieAnimationView?.cancelAnimation()
        mJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun show(@DrawableRes resourceId:Int,body: String) {
        super.show()
        // Image mode: the animation from any earlier show is stopped before the image and text are
        // set.
        isShowView(false)
        jumpingBeans?.a()
        mLottieAnimationView?.cancelAnimation()
        mImageView?.setImageResource(resourceId)
        loadingTxt?.text = body
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000L)
            dismiss()
        }
    }

    fun show(body: String) {
        super.show()
        isShowView(true)
        loadingTxt?.text = body
        mLottieAnimationView?.playAnimation()
        // loadingTxt!! throws if the layout has no loading_dialog_txt view.
        jumpingBeans = a_2.a_3(loadingTxt!!)
            .apply {
                a()
                c = 500
            }
            .b()
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000L)
            dismiss()
        }
    }

    /**
     * No timer is started here, so the caller must dismiss this dialog itself.
     */
    override fun show() {
        super.show()
        isShowView(true)
        loadingTxt?.text = context.getText(R.string.loading_txt)
        mLottieAnimationView?.playAnimation()
        jumpingBeans = a_2.a_3(loadingTxt!!)
            .apply {
                a()
                c = 500
            }
            .b()
    }
}
