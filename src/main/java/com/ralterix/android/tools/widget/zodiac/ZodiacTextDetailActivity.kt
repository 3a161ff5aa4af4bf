/*
 * Displays a text article whose fields all arrive as intent extras. launch puts type, zodiac,
 * subtitle, date and content under the KEY_ constants, and each lazy property reads one back on
 * first use, turning a missing extra into an empty string. initView binds the views and maps the
 * known type codes to Chinese labels for the title. It puts the zodiac name in front of the label
 * when one is present, and shows the content with every "|" removed.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R

class ZodiacTextDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var ivTitleBack: View
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvDate: TextView

    companion object {

        /**
         * launch and the lazy readers share these keys, so renaming one side alone makes the
         * reader see "".
         */
        private const val KEY_TYPE = "type"
        private const val KEY_ZODIAC = "zodiac"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_DATE = "date"
        private const val KEY_CONTENT = "content"

        /**
         * @param context 上下文
         * @param type 类型：qita-其他、mingxing-明星、shiye-事业、hunlian-婚恋、yunshi-运势
         * @param zodiac 星座: 处女
         * @param subTitle 副标题
         * @param date 日期
         * @param content 内容
         */
        fun launch(
            context: Context,
            type: String,
            zodiac: String,
            subTitle: String,
            date: String,
            content: String
        ) {
            Intent(context, ZodiacTextDetailActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
                putExtra(KEY_ZODIAC, zodiac)
                putExtra(KEY_SUBTITLE, subTitle)
                putExtra(KEY_DATE, date)
                putExtra(KEY_CONTENT, content)
            }.also { context.startActivity(it) }
        }

    }

    /**
     * The read is deferred until first use in initView, when the activity's intent is available.
     */
    private val type: String by lazy {
        intent.getStringExtra(KEY_TYPE) ?: ""
    }
    private val zodiac: String by lazy {
        intent.getStringExtra(KEY_ZODIAC) ?: ""
    }
    private val subtitle: String by lazy {
        intent.getStringExtra(KEY_SUBTITLE) ?: ""
    }
    private val date: String by lazy {
        intent.getStringExtra(KEY_DATE) ?: ""
    }
    private val content: String by lazy {
        intent.getStringExtra(KEY_CONTENT) ?: ""
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_text_detail
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        ivTitleBack = findViewById(R.id.must_title_back_any)
        tvTitle = findViewById(R.id.must_title_tv)
        tvSubTitle = findViewById(R.id.must_sub_title_tv)
        tvContent = findViewById(R.id.must_content_tv)
        tvDate = findViewById(R.id.must_date_tv)

        ivTitleBack.clickDelay {
            finish()
        }

        // For example, "yunshi" becomes "运势"; an unknown code, including "", passes through
        // unchanged.
        val newType = when (type) {
            "hunlian" -> "婚恋"
            "mingxing" -> "明星"
            "yunshi" -> "运势"
            "shiye" -> "事业"
            "qita" -> "其他"
            else -> type
        }

        // For example, zodiac "处女" with type "shiye" gives "处女的事业", while an empty zodiac gives
        // just "事业".
        if (zodiac.isEmpty()) {
            tvTitle.text = newType
        } else {
            tvTitle.text = "${zodiac}的$newType"
        }
        tvSubTitle.text = subtitle
        tvDate.text = date
        // replace removes every occurrence, so "a|b|c" is shown as "abc".
        if (content.contains("|")) {
            tvContent.text = content.replace("|", "")
        } else {
            tvContent.text = content
        }
    }
}
