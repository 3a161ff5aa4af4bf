/*
 * Gives each tools page a fragment-scoped view model, found by reflection from the subclass's type
 * argument. onCreateView only inflates the layout. onViewCreated reads the argument, creates the
 * view model and then calls the three hooks, so all of them can use the views and mViewModel.
 * Coroutines launched on the fragment run on the main thread and stop in onDestroy.
 */
package com.ralterix.android.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

/**
 * Base of the tools pages: inflates getLayoutId() in onCreateView, creates the view model named by
 * the type argument, and runs initView, initDataObserver and loadData once the view exists. The
 * "isDark" argument (dark status bar font) is read into darkFront. The fragment is a coroutine
 * scope on the main thread, cancelled in onDestroy.
 */
abstract class BaseFragment<VM : BaseViewModel<*>?> : Fragment(), CoroutineScope by MainScope() {

    /**
     * Null until onViewCreated, so mViewModel must not be read before then.
     */
    private var viewModel: Any? = null

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM get() = viewModel as VM

    /** Whether the status bar uses dark text, from the "isDark" argument. */
    @JvmField
    var darkFront: Boolean = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    fun getDarkFront(): Boolean = darkFront

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        darkFront = arguments?.getBoolean("isDark", false) ?: false
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        viewModel = ViewModelProvider(this)[viewModelClass()]
        initView()
        initDataObserver()
        loadData()
    }

    /**
     * Cancels every coroutine launched on the fragment, including those started from view
     * callbacks, only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /** The first type argument given to BaseFragment up the class chain, else BaseViewModel. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<ViewModel> {
        // Example: class A : BaseFragment<MyVm>() yields MyVm at once; for class B : A(), B's
        // superclass is not parameterized, so the walk steps up to A and finds MyVm there.
        var type: Class<*>? = javaClass
        while (type != null && type != BaseFragment::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType is Class<*> &&
                BaseFragment::class.java.isAssignableFrom(superType.rawType as Class<*>)
            ) {
                var argument = superType.actualTypeArguments[0]
                // An argument written as BaseViewModel<*> is reduced to its raw class.
                if (argument is ParameterizedType) argument = argument.rawType
                // A type variable or a non-ViewModel argument is skipped and the walk goes on up;
                // if nothing matches, it ends at BaseViewModel.
                if (argument is Class<*> && ViewModel::class.java.isAssignableFrom(argument)) {
                    return argument as Class<ViewModel>
                }
            }
            type = type.superclass
        }
        return BaseViewModel::class.java as Class<ViewModel>
    }
}
