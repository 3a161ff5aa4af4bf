/*
 * Lets the user type a six-digit postal code, sends it to the network API on an IO coroutine and
 * shows the first record returned, with its code and address. A button copies the shown address to
 * the clipboard. The companion's startActivity packs the launch options into Intent extras, and
 * resultHorizontal reads one of them back to choose how the address is laid out. Every view lookup
 * and click handler is set up in initView, and the result panel stays hidden until a query returns
 * data.
 */
package com.ralterix.android.tools.widget.zipcode

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * This reads the extra once, on first use, and falls back to true when the launching Intent
     * did not set it.
     */
    private val resultHorizontal: Boolean by lazy {
        intent.getBooleanExtra(KEY_RESULT_HORIZONTAL, true)
    }

    override fun getLayoutId(): Int {
        return com.ralterix.android.tools.widget.R.layout.activity_zip_code
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * This is left empty because the query result is applied to the views directly in the click
     * handler rather than through observers.
     */
    override fun initDataObserver() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val mustBackAny = findViewById<View>(com.ralterix.android.tools.widget.R.id.must_back_any)
        val mustZipContentEt =
            findViewById<EditText>(com.ralterix.android.tools.widget.R.id.must_zip_content_et)
        val mustZipQueryAny = findViewById<View>(com.ralterix.android.tools.widget.R.id.must_zip_query_any)
        val mustZipResultAny =
            findViewById<View>(com.ralterix.android.tools.widget.R.id.must_zip_result_any)
        val mustZipCodeTv = findViewById<TextView>(com.ralterix.android.tools.widget.R.id.must_zip_code_tv)
        val mustZipAddressTv =
            findViewById<TextView>(com.ralterix.android.tools.widget.R.id.must_zip_address_tv)
        val mustZipCopyAny = findViewById<ShapeTextView>(com.ralterix.android.tools.widget.R.id.must_zip_copy_any)
        // The status-bar text colour follows the inherited darkFront flag.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
            init()
        }
        mustBackAny?.clickDelay {
            finish()
        }
        // The panel is hidden up front so it only appears once a lookup has filled it.
        if (mustZipResultAny?.visibility == View.VISIBLE) {
            mustZipResultAny.visibility = View.GONE
        }
        mustZipQueryAny?.clickDelay(500L) {
            // The input must be exactly six digits with a non-zero first digit: "100000" passes,
            // while "012345" and "10000" fail. A missing EditText gives the text "null", which
            // also fails.
            if (!Pattern.compile("^[1-9]\\d{5}\$")
                    .matcher("${mustZipContentEt?.text}").matches()
            ) {
                showToast("请输入正确的邮政编码")
                return@clickDelay
            }
            // The request runs on the IO dispatcher so the network call stays off the main thread.
            launch(Dispatchers.IO) {
                // Any exception thrown while building or sending the request ends in onFailure and
                // shows the same not-found toast.
                runCatching {
                    val params = hashMapOf<String, String>()
                    params["postcode"] = "${mustZipContentEt?.text}"
                    getApiLib().postCodeQuery(params)
                }.onSuccess {
                    // Only a response code of 200 counts as success; for any other code the
                    // server's message is shown as it is.
                    if (it.code == 200) {
                        withContext(Dispatchers.Main) {
                            // A null or empty list shows the not-found toast; when several records
                            // come back, only the first one is displayed.
                            if (!it.data.list.isNullOrEmpty()) {
                                mustZipResultAny?.visibility = View.VISIBLE
                                mustZipCodeTv?.text = it.data.list[0].postNumber
                                // For example, horizontal mode gives
                                // "province⇥city⇥district⇥address" on one line, while vertical
                                // mode puts those four parts on separate lines.
                                if (resultHorizontal) {
                                    mustZipAddressTv?.text =
                                        it.data.list[0].province + "\t" + it.data.list[0].city + "\t" + it.data.list[0].district + "\t" + it.data.list[0].address
                                } else {
                                    mustZipAddressTv?.text =
                                        it.data.list[0].province + "\n" + it.data.list[0].city + "\n" + it.data.list[0].district + "\n" + it.data.list[0].address
                                }
                            } else {
                                showToast("未查询到该邮政编码")
                            }
                        }
                    } else {
                        showToast(it.msg)
                    }
                }.onFailure {
                    showToast("未查询到该邮政编码")
                }
            }

        }
        mustZipCopyAny?.clickDelay(500L) {
            // 获取系统剪切板
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The address view's current text is copied with its tab or newline separators; before
            // any lookup, this is whatever text the view already holds.
            val clipData = ClipData.newPlainText("Label", "${mustZipAddressTv?.text}")
            clipboard.setPrimaryClip(clipData)

            showToast("复制成功")
        }
    }

    companion object {
        private const val AD_TYPE = "ad_type"
        private const val KEY_RESULT_HORIZONTAL = "result_horizontal"

        /**
         * layoutResID is added only when it is non-null, so the started screen sees no such extra
         * at all in that case. "layoutResID" and "darkID" are written under literal keys rather
         * than constants.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = true,
            resultHorizontal: Boolean = true
        ) {
            context.startActivity(Intent(context, ZipCodeActivity::class.java).apply {
                layoutResID?.let {
                    putExtra("layoutResID", it)
                }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkID)
                putExtra(KEY_RESULT_HORIZONTAL, resultHorizontal)
            })
        }
    }
}
