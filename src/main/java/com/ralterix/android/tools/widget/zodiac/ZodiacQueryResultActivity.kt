/*
 * Shows the result of a zodiac lookup for a keyword passed in the launch intent. The companion's
 * startActivity puts the keyword and a darkID flag into the intent. initView first sets up the
 * immersive status bar and binds the views. It then reads the keyword and closes at once with a
 * toast if the keyword is missing or empty. Otherwise it calls apiLib on the IO dispatcher, and
 * only on a 200 response does it switch to the main thread to fill the eight text views, four of
 * them behind a fixed label.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZodiacQueryResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var ivBack: ImageView

    /**
     * These views are assigned in initView before the request starts, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvZodiacName: TextView
    lateinit var tvZodiacFw: TextView
    lateinit var tvZodiacSz: TextView
    lateinit var tvZodiacXyh: TextView
    lateinit var tvZodiacSc: TextView
    lateinit var tvZodiacYs: TextView
    lateinit var tvZodiacSy: TextView
    lateinit var tvZodiacAq: TextView

    companion object {
        /**
         * The extras are stored under plain string keys, and "keyword" must match the name
         * initView reads back, or every launch ends in the error toast; darkID defaults to true.
         */
        fun startActivity(context: Context, keyword: String, darkID: Boolean = true) {
            context.startActivity(Intent(context, ZodiacQueryResultActivity::class.java).apply {
                putExtra("darkID", darkID)
                putExtra("keyword", keyword)
            })
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_query_result
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Immersive status bar anchored to the title bar
        ImmersionBar.with(this).apply {
            statusBarView(R.id.titleBar)
            titleBar(R.id.titleBar)
            statusBarDarkFont(darkFront)
            init()
        }

        ivBack = findViewById(R.id.ivBack)
        tvZodiacName = findViewById(R.id.tvZodiacName)
        tvZodiacFw = findViewById(R.id.tvZodiacFw)
        tvZodiacSz = findViewById(R.id.tvZodiacSz)
        tvZodiacXyh = findViewById(R.id.tvZodiacXyh)
        tvZodiacSc = findViewById(R.id.tvZodiacSc)
        tvZodiacYs = findViewById(R.id.tvZodiacYs)
        tvZodiacSy = findViewById(R.id.tvZodiacSy)
        tvZodiacAq = findViewById(R.id.tvZodiacAq)

        ivBack.clickDelay {
            finish()
        }

        // getStringExtra returns null when the caller put no "keyword" extra.
        val keyword = intent.getStringExtra("keyword")
        // A null and an empty keyword are both rejected, and the return after finish keeps the
        // request from being started.
        if (keyword.isNullOrEmpty()) {
            showToast("加载错误")
            finish()
            return
        }

        launch(Dispatchers.IO) {
            // runCatching turns any exception from building the map or from the call into a
            // failure result, and only success is handled, so on failure the views keep their
            // layout text.
            val result = runCatching {
                val map = HashMap<String, String>()
                map["keyword"] = keyword
                apiLib.zodiacQuery(map)
            }
            result.onSuccess {
                // A response whose code is not 200 is ignored in the same way.
                if (it.code == 200) {
                    // The views are written only on the main thread, never from the IO coroutine.
                    withContext(Dispatchers.Main) {
                        // apply makes name, fw and the other bare identifiers below resolve to
                        // properties of the response data.
                        it.data.apply {
                            tvZodiacName.text = name
                            tvZodiacFw.text = "吉祥方位：$fw"
                            tvZodiacSz.text = "凶吉数字：$sz"
                            tvZodiacXyh.text = "幸运花：$xyh"
                            tvZodiacSc.text = "吉忌颜色：$sc"
                            tvZodiacYs.text = ys
                            tvZodiacSy.text = sy
                            tvZodiacAq.text = aq
                        }
                    }
                }
            }
        }
    }
}
