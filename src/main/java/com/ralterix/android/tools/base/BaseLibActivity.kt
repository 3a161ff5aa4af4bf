/*
 * onCreate builds each tools screen in a fixed order, so the hooks can rely on the layout and the
 * view model being ready. A screen whose getViewModel() returns null gets no view model. onDestroy
 * drops every pending handler message and cancels the activity's coroutines.
 */
package com.ralterix.android.tools.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import toast.ToastUtils2

/**
 * Base of every tools screen. The starters may pass "layoutResID" (a layout that replaces
 * getLayoutId()) and "darkID" (dark status bar font, read into darkFront). onCreate sets the
 * layout, creates the view model named by getViewModel(), then runs initView, initDataObserver and
 * loadData in that order. The activity is a coroutine scope on the main thread, cancelled in
 * onDestroy.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>?> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    private var viewModel: VM? = null

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM get() = viewModel as VM

    /** Whether the status bar uses dark text, from the "darkID" extra. */
    @JvmField
    var darkFront: Boolean = false

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): Class<VM>?

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    fun getDarkFront(): Boolean = darkFront

    /** Main-thread handler for the screens' delayed messages, cleared in onDestroy. */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** A short toast, from any thread. */
    fun showToast(message: String?) {
        ToastUtils2.showToast(message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkFront = intent.getBooleanExtra("darkID", false)
        // The extra wins; without it, getLayoutId() is the default value.
        setContentView(intent.getIntExtra("layoutResID", getLayoutId()))
        getViewModel()?.let {
            // Created through ViewModelProvider, so the instance survives configuration changes of
            // this activity.
            viewModel = ViewModelProvider(this)[it as Class<ViewModel>] as VM
        }
        initView()
        initDataObserver()
        loadData()
    }

    /**
     * A null token matches every callback and message, so none runs on a destroyed screen.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }
}
