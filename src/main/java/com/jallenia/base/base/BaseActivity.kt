/*
 * Generic base activity. It binds its layout, gets a ViewModel by reflecting on the subclass's
 * first type argument, and runs the init hooks once in onCreate. It is also the Handler.Callback
 * of a main-looper handler whose pending work is cleared on destroy. It offers thin wrappers
 * around AdLoaders and ToastUtils2, and its several binding accessors all return the same object.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import ad.loader.AdLoaders
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralterix.android.ad.core.splash.SplashAdManager
import java.lang.reflect.ParameterizedType
import toast.ToastUtils2

/**
 * Base of every walke screen: inflates getLayoutId() through data binding, creates the view model
 * named by the first type argument, then runs initVar, initView, initDataObserver and loadData in
 * that order. Messages sent to mHandler arrive in handleMessage on the main thread.
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    Handler.Callback {

    /**
     * Set in onCreate; reading it, or any accessor built on it, earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DB

    val mBinding: DB get() = mDataBinding

    val binding: DB @JvmName("binding") get() = mDataBinding

    lateinit var mViewModel: VM

    /** The ad layer's splash entry, for the screen that shows the hot-start splash. */
    val adBridge get() = SplashAdManager

    /**
     * Lazy, so the handler is built only when first used; onDestroy reads it, which creates it
     * then if nothing else has.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper(), this) }

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    abstract fun initView()

    open fun initDataObserver() {}

    open fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        mDataBinding.lifecycleOwner = this
        // The model is created after setContentView and before initVar, so every hook can use both
        // mDataBinding and mViewModel.
        mViewModel = createViewModel()
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // genericSuperclass is the direct superclass only; a subclass whose parent is not
        // parameterized gets null here and falls back to BaseViewModel.
        var type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        // A generic type argument, such as Foo<Bar>, is reduced to its raw class Foo before use.
        if (type is ParameterizedType) type = type.rawType
        val modelClass = (type as? Class<*>) ?: BaseViewModel::class.java
        // ViewModelProvider(this) scopes the model to this activity, so a recreated activity after
        // a configuration change gets the same instance.
        return ViewModelProvider(this)[modelClass as Class<ViewModel>] as VM
    }

    fun m(): DB = mDataBinding

    fun requireBinding(): DB = mDataBinding

    fun getBinding(): DB = mDataBinding

    /**
     * Returns false, so messages count as unhandled unless a subclass overrides this.
     */
    override fun handleMessage(msg: Message): Boolean = false

    /** Shows an interstitial ad here, as often as the ad layer allows (at least 10 s apart). */
    fun showInterstitialAd(afterDialog: Boolean = false) {
        AdLoaders.showInsertAd(this, {}, null, 10)
    }

    /** Plays a reward video; onReward runs once the reward is granted. */
    fun showRewardAd(isExpire: Boolean? = null, onReward: () -> Unit) {
        AdLoaders.loadRewardedAd(this, onReward)
    }

    /** Loads a feed ad into container. */
    fun loadFeedAd(container: ViewGroup) {
        AdLoaders.loadFeedAdDefault(this, container, {}, {})
    }

    /** Shows the banner slot of a screen: a feed ad sized to container. */
    fun showBannerAd(container: ViewGroup) = loadFeedAd(container)

    /** Shows msg as a short toast. */
    fun showToast(msg: String?) = ToastUtils2.showToast(msg)

    override fun onDestroy() {
        // Passing null removes every pending callback and message, so none runs after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
