/*
 * Base DialogFragment for full-screen dialogs. It inflates a layout by id and makes the window
 * transparent, full screen and top aligned. It then sets a transparent status bar and hands the
 * view to onBindView for subclasses. Dismissal always allows state loss, and the Back key
 * dismisses only when the dialog is cancelable. show sets DialogFragment's internal shown flags by
 * reflection and commits allowing state loss, so showing also works after the host's state is
 * saved.
 */
package com.jallenia.walke.dialog

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.day.walker.R
import com.gyf.immersionbar.ImmersionBar

open class QQClearDialog : DialogFragment {

    /**
     * -1 comes from the no-argument constructor and means no layout is inflated here.
     */
    private val layoutResId: Int
    private var contentView: View? = null
    /**
     * Always true, so onStart always applies the input-method window animation.
     */
    private val animateWindow: Boolean = true

    constructor() : super() {
        layoutResId = -1
    }

    constructor(
        layoutResId: Int
    ) : super() {
        this.layoutResId = layoutResId
    }

    override fun dismiss() {
        // Allowing state loss avoids the exception a plain dismiss throws after the host has saved
        // its state.
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, which is why it is called
        // here.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Returning true consumes Back and dismisses. When the dialog is not cancelable, it
            // returns false so default handling continues.
            setOnKeyListener(DialogInterface.OnKeyListener { _: DialogInterface, i: Int, event: KeyEvent ->
                if (i == KeyEvent.KEYCODE_BACK && isCancelable) {
                    this@QQClearDialog.dismiss()
                    true
                } else false
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super yields a view only if the fragment has its own content layout. Otherwise the id
        // given here is inflated.
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        // When no layout id was given it is -1, so inflate is only attempted with a real id.
        if (contentView == null && layoutResId != 0 && layoutResId != -1) {
            contentView = inflater.inflate(layoutResId, container, false)
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // Both the dialog and its window can be null, in which case nothing is adjusted.
        dialog?.window?.apply {
            // Zero decor padding lets the content reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP
                windowAnimations = if (animateWindow) android.R.style.Animation_InputMethod
                else -1

                // Reassigning the attributes makes the window apply them. Changing the object
                // alone does not.
                attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.transparent)
            .init()

        // onViewCreated only runs for a non-null view returned from onCreateView, which is
        // contentView, so the assertion holds there.
        onBindView(contentView!!)
    }

    /**
     * Subclass hook that runs once per view creation, after the status bar setup. It does nothing
     * by default.
     */
    open fun onBindView(viewLayout: View) {

    }

    /**
     * 通过反射重置 DialogFragment 的显示状态，再以 commitAllowingStateLoss 提交
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets mDismissed to false and mShownByMe to true before adding the fragment. If a
            // field is missing or inaccessible, the error is only printed and the fragment is
            // still added.
            val dragField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dragField.isAccessible = true
            dragField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val dragField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            dragField.isAccessible = true
            dragField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // A commit that allows state loss works after the host has saved its state, but the add
        // can be lost if that state is later restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Both overloads below just delegate to DialogFragment and skip the reflection and state-loss
     * commit used above.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }
}
