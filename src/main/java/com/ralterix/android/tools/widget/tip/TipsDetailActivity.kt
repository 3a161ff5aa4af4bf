/*
 * Shows the text of one named tip for the constellation saved in user preferences. Callers start
 * it through launchTips, which puts the tip name in the intent. initView binds the views, sets the
 * title from the constellation and tip name, wires the back button to finish, and then calls
 * loadTips. loadTips fetches the tip text on the IO dispatcher and writes it to tvContent on the
 * main thread.
 */
package com.ralterix.android.tools.widget.tip

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ktx.immersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.yunshi.UserInfoPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * 提示详情
 */
class TipsDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * The preference is read once, on first use in the initView title, and the same value is
     * reused in the request.
     */
    private val consName by lazy {
        UserInfoPreference.instance.constellation
    }

    /**
     * This is empty when the intent has no tip name; the title and the request then still go out
     * with an empty name.
     */
    private val tipName by lazy {
        intent.getStringExtra(KEY_TIPS_NAME) ?: ""
    }

    private lateinit var ivTitleBack: View
    lateinit var tvContent: TextView
    private lateinit var tvTitle: TextView

    private fun loadTips() {

        // The request runs off the main thread, and only the view update below moves back to Main,
        // because views may only be changed there.
        launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params["consName"] = consName
            params["name"] = tipName

            val result = runCatching {
                getApiLib().getStarTips(params)
            }
            // Failures are ignored; only a successful response updates the content
            if (result.isSuccess) {
                val response = result.getOrThrow()
                withContext(Dispatchers.Main) {
                    tvContent.text = response.data.text
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tips_detail
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        immersionBar {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(getDarkFront())
        }
        tvTitle = findViewById(R.id.must_title_tv)
        tvContent = findViewById(R.id.must_content_tv)
        tvTitle.text = "${consName}的${tipName}"

        ivTitleBack = findViewById(R.id.must_title_back_any)
        ivTitleBack.clickDelay {
            finish()
        }

        // Keep this call after the findViewById calls so tvContent is already assigned when a
        // response writes to it.
        loadTips()
    }

    companion object {
        private const val KEY_FROM_TYPE = "from_type"
        private const val KEY_TIPS_NAME = "tipsName"
        private const val KEY_CONTENT = "content"

        /**
         * The tip name goes under tipsName, from_type is set to tips and darkId goes under darkID
         * before the activity is started from the given context.
         */
        fun launchTips(context: Context, tipName: String, darkId: Boolean = false) {
            val intent = Intent(context, TipsDetailActivity::class.java)
            intent.putExtra(KEY_TIPS_NAME, tipName)
            intent.putExtra(KEY_FROM_TYPE, "tips")
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
