/*
 * Shows the match result for two zodiac names. The launcher packs an optional layout id, a
 * dark-font flag and both names into the Intent, and the activity reads the names back lazily.
 * initView binds the views, shows both names and wires the back button, then calls matchZodiac,
 * which queries the API off the main thread and shows the returned text.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//匹配星座-结果页
class ZodiacMatchResultActivity : BaseLibActivity<BaseViewModel<*>>(){
    companion object {
        fun startActivity(
            context: Context, @LayoutRes layoutRes: Int?, dark: Boolean = true,
            men:String,women:String
        ) {
            val intent = Intent(context, ZodiacMatchResultActivity::class.java)
            // A null layoutRes adds no "layoutResID" extra at all, rather than storing a
            // placeholder value.
            layoutRes?.let { intent.putExtra("layoutResID", it)}
            intent.putExtra(KEY_MEN_WORD, men)
            intent.putExtra(KEY_WOMEN_WORD, women)
            intent.putExtra("darkID", dark)
            context.startActivity(intent)
        }

        private const val KEY_MEN_WORD = "menWord"
        private const val KEY_WOMEN_WORD = "womenWord"
    }

    /**
     * A missing extra becomes an empty string, which is still shown and sent in the request.
     */
    private val menWord: String by lazy { intent.getStringExtra(KEY_MEN_WORD) ?: "" }
    private val womenWord: String by lazy { intent.getStringExtra(KEY_WOMEN_WORD) ?: "" }

    private lateinit var  iv_title_back: View
    private lateinit var  tv_zodiac_female: TextView
    private lateinit var  tv_zodiac_male: TextView
    private lateinit var  tv_match_content: TextView

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match_result;
    }

    override fun initView() {
        // The status bar font is set from getDarkFront before any view is bound.
        val dark=getDarkFront()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(dark)
        immersionBar.init()


        iv_title_back = findViewById(R.id.must_title_back_any)

        tv_zodiac_female = findViewById(R.id.must_zodiac_female_tv)
        tv_zodiac_male = findViewById(R.id.must_zodiac_male_tv)

        tv_match_content = findViewById(R.id.must_match_content_tv)

        tv_zodiac_female.text = womenWord
        tv_zodiac_male.text = menWord
        iv_title_back.clickDelay {
            finish()
        }

        // This must run after tv_match_content is assigned, since the lateinit field is written
        // when the request succeeds.
        matchZodiac()
    }

    override fun initDataObserver() {

    }

    private fun matchZodiac(){
        launch(Dispatchers.IO) {
                // runCatching captures any exception from the request, and there is no failure
                // branch, so a failed call leaves the content text as laid out.
                val result = kotlin.runCatching {
                    val params = HashMap<String, String>()
                    params["men"] = menWord
                    params["women"] = womenWord
                    getApiLib().matchZodiac(params)
                }
                 result.onSuccess {
                     // The network call runs on IO, so the view update switches back to Main.
                     withContext(Dispatchers.Main)  {
                         tv_match_content.text = it.data.data
                     }
                 }
            }
    }
}
