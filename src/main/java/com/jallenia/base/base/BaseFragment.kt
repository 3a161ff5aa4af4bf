/*
 * Fragment counterpart of BaseActivity. The binding is inflated in onCreateView with the view
 * lifecycle as its owner, and the ViewModel is made in onViewCreated before initView,
 * initDataObserver and loadData run. Binding and model are stored untyped and cast to DB and VM on
 * every access.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Base of the walke tab and page fragments: inflates getLayoutId() through data binding in
 * onCreateView, creates the view model named by the first type argument, and runs initView,
 * initDataObserver and loadData once the view exists.
 */
abstract class BaseFragment<VM, DB> : Fragment() {

    /**
     * Null until onCreateView; since DB is an unbounded type parameter, the unchecked casts in the
     * getters hand back that null rather than throwing.
     */
    private var dataBinding: ViewDataBinding? = null

    private var viewModel: Any? = null

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM get() = viewModel as VM

    @Suppress("UNCHECKED_CAST")
    val mBinding: DB get() = dataBinding as DB

    @Suppress("UNCHECKED_CAST")
    val binding: DB @JvmName("binding") get() = dataBinding as DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initDataObserver() {}

    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        // viewLifecycleOwner, rather than the fragment, ties layout observers to the view, which
        // ends before the fragment does when the fragment goes to the back stack.
        inflated.lifecycleOwner = viewLifecycleOwner
        dataBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created in onViewCreated, so mViewModel is not yet set while onCreateView runs.
        viewModel = createViewModel()
        initView()
        initDataObserver()
        loadData()
    }

    private fun createViewModel(): ViewModel {
        var type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        if (type is ParameterizedType) type = type.rawType
        // Unlike BaseActivity, this checks that the class is a ViewModel; a first type argument
        // that is not one falls back to BaseViewModel.
        val modelClass = (type as? Class<*>)?.takeIf { ViewModel::class.java.isAssignableFrom(it) }
            ?: BaseViewModel::class.java
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this)[modelClass as Class<ViewModel>]
    }

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): DB = dataBinding as DB

    @Suppress("UNCHECKED_CAST")
    fun requireBinding(): DB = dataBinding as DB

    @Suppress("UNCHECKED_CAST")
    fun m(): DB = dataBinding as DB
}
