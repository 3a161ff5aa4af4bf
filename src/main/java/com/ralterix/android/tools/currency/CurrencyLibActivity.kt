/*
 * Converts amounts between two currencies chosen from a list. The pair lives in one and two, the
 * current rate in rate, and the offered list in currencies. Every change of pair goes through
 * showCurrencies and then loadRate. loadRate clears the rate, fetches a new one, and then converts
 * the first amount. Each amount box has a watcher that converts into the other box. The updating
 * flag stops the write into the other box from firing that box's watcher and converting back. The
 * list of currencies is replaced once the rate list request returns records.
 */
package com.ralterix.android.tools.currency

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.ActivityClickListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.ToolsResult
import com.ralterix.android.tools.network.execute
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.MoneyModel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Currency converter: two currencies, each picked from a list, and their amounts. The list is the
 * currencies the rate list request names (the built-in list until it answers); the rate of the
 * first into the second comes from the exchange rate request; typing either amount fills in the
 * other. Swap exchanges the two currencies, clear empties both amounts.
 */
class CurrencyLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * The swap and clear handlers are static and take the activity and its views as arguments, so
     * they work on the activity's private state from outside its instance methods.
     */
    companion object {
        private const val KEY_STATE_VIEW = "stateViewId"

        /** stateViewId keeps the top bar clear of the status bar. */
        fun startActivity(
            activity: Activity,
            @LayoutRes layoutResId: Int? = null,
            darkId: Boolean = false,
            stateViewId: Boolean = false,
        ) {
            // A null layout adds no extra at all, while the two flags are always written.
            val intent = Intent(activity, CurrencyLibActivity::class.java)
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("darkID", darkId)
            intent.putExtra(KEY_STATE_VIEW, stateViewId)
            activity.startActivity(intent)
        }

        /** The back button closes the converter. */
        @JvmStatic
        fun handleActivityClick(activity: CurrencyLibActivity, v: View) {
            // Every click routed here closes the page, whatever the view.
            activity.finish()
        }

        /** Swaps the two currencies and converts again with the new rate. */
        @JvmStatic
        fun handleSwapClick(
            activity: CurrencyLibActivity, inputOne: EditText, labelOne: TextView, iconOne: ImageView,
            labelTwo: TextView, rateLabel: TextView, inputTwo: EditText, view: View
        ) {
            // Swapped through a temporary so that neither currency is lost.
            val first = activity.one
            activity.one = activity.two
            activity.two = first
            // The labels are redrawn before loadRate, which reads one and two as they are at the
            // moment of the call.
            activity.showCurrencies(labelOne, iconOne, labelTwo)
            activity.loadRate(rateLabel, inputOne, inputTwo)
        }

        /** Empties both amounts. */
        @JvmStatic
        fun handleClearClick(
            activity: CurrencyLibActivity, inputOne: EditText, labelOne: TextView, iconOne: ImageView,
            labelTwo: TextView, rateLabel: TextView, inputTwo: EditText, view: View
        ) {
            // With updating set, neither box's watcher converts into the other while both are
            // emptied; the flag is cleared once both are empty.
            activity.updating = true
            inputOne.setText("")
            inputTwo.setText("")
            activity.updating = false
        }

        /** The currencies offered before the rate list answers, each with its flag. */
        private val MONEY = listOf(
            MoneyModel(R.drawable.m_cny, "人民币", "CNY"), MoneyModel(R.drawable.m_usd, "美元", "USD"),
            MoneyModel(R.drawable.m_eur, "欧元", "EUR"), MoneyModel(R.drawable.m_gbp, "英镑", "GBP"),
            MoneyModel(R.drawable.m_jpy, "日元", "JPY"), MoneyModel(R.drawable.m_hkd, "港币", "HKD"),
            MoneyModel(R.drawable.m_mop, "澳门元", "MOP"), MoneyModel(R.drawable.m_twd, "新台币", "TWD"),
            MoneyModel(R.drawable.m_krw, "韩元", "KRW"), MoneyModel(R.drawable.m_aud, "澳大利亚元", "AUD"),
            MoneyModel(R.drawable.m_cad, "加拿大元", "CAD"), MoneyModel(R.drawable.m_chf, "瑞士法郎", "CHF"),
            MoneyModel(R.drawable.m_sgd, "新加坡元", "SGD"), MoneyModel(R.drawable.m_nzd, "新西兰元", "NZD"),
            MoneyModel(R.drawable.m_thb, "泰铢", "THB"), MoneyModel(R.drawable.m_myr, "林吉特", "MYR"),
            MoneyModel(R.drawable.m_php, "菲律宾比索", "PHP"), MoneyModel(R.drawable.m_idr, "印尼盾", "IDR"),
            MoneyModel(R.drawable.m_vnd, "越南盾", "VND"), MoneyModel(R.drawable.m_lak, "老挝基普", "LAK"),
            MoneyModel(R.drawable.m_buk, "缅元", "BUK"), MoneyModel(R.drawable.m_inr, "印度卢比", "INR"),
            MoneyModel(R.drawable.m_lkr, "斯里兰卡卢比", "LKR"), MoneyModel(R.drawable.m_kzt, "哈萨克斯坦坚戈", "KZT"),
            MoneyModel(R.drawable.m_rub, "俄罗斯卢布", "RUB"), MoneyModel(R.drawable.m_byr, "白俄罗斯卢布", "BYR"),
            MoneyModel(R.drawable.m_sek, "瑞典克朗", "SEK"), MoneyModel(R.drawable.m_nok, "挪威克朗", "NOK"),
            MoneyModel(R.drawable.m_dkk, "丹麦克朗", "DKK"), MoneyModel(R.drawable.m_isk, "冰岛克朗", "ISK"),
            MoneyModel(R.drawable.m_czk, "捷克克朗", "CZK"), MoneyModel(R.drawable.m_pln, "波兰兹罗提", "PLN"),
            MoneyModel(R.drawable.m_huf, "匈牙利福林", "HUF"), MoneyModel(R.drawable.m_ron, "罗马尼亚列伊", "RON"),
            MoneyModel(R.drawable.m_bgn, "保加利亚列弗", "BGN"), MoneyModel(R.drawable.m_hrk, "克罗地亚库纳", "HRK"),
            MoneyModel(R.drawable.m_try, "土耳其里拉", "TRY"), MoneyModel(R.drawable.m_ils, "以色列新谢克尔", "ILS"),
            MoneyModel(R.drawable.m_aed, "阿联酋迪拉姆", "AED"), MoneyModel(R.drawable.m_sar, "沙特里亚尔", "SAR"),
            MoneyModel(R.drawable.m_qar, "卡塔尔里亚尔", "QAR"), MoneyModel(R.drawable.m_omr, "阿曼里亚尔", "OMR"),
            MoneyModel(R.drawable.m_kwd, "科威特第纳尔", "KWD"), MoneyModel(R.drawable.m_bhd, "巴林第纳尔", "BHD"),
            MoneyModel(R.drawable.m_jod, "约旦第纳尔", "JOD"), MoneyModel(R.drawable.m_lbp, "黎巴嫩镑", "LBP"),
            MoneyModel(R.drawable.m_egp, "埃及镑", "EGP"), MoneyModel(R.drawable.m_dzd, "阿尔及利亚第纳尔", "DZD"),
            MoneyModel(R.drawable.m_mad, "摩洛哥迪拉姆", "MAD"), MoneyModel(R.drawable.m_tzs, "坦桑尼亚先令", "TZS"),
            MoneyModel(R.drawable.m_zar, "南非兰特", "ZAR"), MoneyModel(R.drawable.m_brl, "巴西雷亚尔", "BRL"),
            MoneyModel(R.drawable.m_ars, "阿根廷比索", "ARS"), MoneyModel(R.drawable.m_clp, "智利比索", "CLP"),
            MoneyModel(R.drawable.m_cop, "哥伦比亚比索", "COP"), MoneyModel(R.drawable.m_uyu, "乌拉圭比索", "UYU"),
            MoneyModel(R.drawable.m_mxd, "墨西哥比索", "MXN")
        )
    }

    /**
     * The pair starts as the first two built-in currencies, CNY into USD.
     */
    private var one = MONEY[0]
    private var two = MONEY[1]
    /** The currencies the picker offers. */
    private var currencies = MONEY
    /** One unit of [one] in [two]; null until the rate request answered. */
    private var rate: Double? = null
    /** Set while the code itself writes an amount, so the watchers do not convert again. */
    private var updating = false

    /**
     * The layout must contain every view id looked up in initView.
     */
    override fun getLayoutId(): Int = R.layout.activity_currency

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    /**
     * The watchers are attached before the first loadRate, so the first rate that arrives already
     * converts whatever is in the first box.
     */
    override fun initView() {
        // The top bar is fitted below the status bar only when the start intent asked for it.
        ImmersionBar.with(this).apply {
            if (intent.getBooleanExtra(KEY_STATE_VIEW, false)) findViewById<View?>(R.id.rl_top)?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.tv_title)?.text = "汇率换算"
        // The back button is looked up nullably, so a layout without it simply has no back action.
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener(ActivityClickListener(this, 1))

        // The views are looked up once here and handed to the helpers as arguments rather than
        // kept in fields.
        val labelOne = findViewById<TextView>(R.id.must_cr_left_tv)
        val iconOne = findViewById<ImageView>(R.id.must_cr_one_iv)
        val labelTwo = findViewById<TextView>(R.id.cr_right_tv)
        val inputOne = findViewById<EditText>(R.id.must_cr_one_et)
        val inputTwo = findViewById<EditText>(R.id.must_cr_two_et)
        val rateLabel = findViewById<TextView>(R.id.must_cr_rate_tv)

        // The swap and clear listeners receive the same views the helpers need.
        findViewById<View>(R.id.cr_iv2).setOnClickListener(
            CurrencySwapClickListener(labelOne, iconOne, labelTwo, inputOne, this, rateLabel, inputTwo)
        )
        findViewById<View>(R.id.cr_iv3).setOnClickListener(
            CurrencyClearClickListener(labelOne, iconOne, labelTwo, inputOne, this, rateLabel, inputTwo)
        )
        // Picking a currency for either side replaces only that side, redraws both labels and
        // fetches the rate of the new pair.
        findViewById<View>(R.id.must_cr_cl_one_any).clickDelay {
            showMoneyDialog("选择货币") {
                one = it
                showCurrencies(labelOne, iconOne, labelTwo)
                loadRate(rateLabel, inputOne, inputTwo)
            }
        }
        // Picking the same currency as the first side leads to loadRate's equal-currency path,
        // which uses a rate of 1.
        findViewById<View>(R.id.must_cr_cl_two_any).clickDelay {
            showMoneyDialog("选择货币") {
                two = it
                showCurrencies(labelOne, iconOne, labelTwo)
                loadRate(rateLabel, inputOne, inputTwo)
            }
        }
        // The first box converts forwards (multiply by the rate) into the second box.
        inputOne.addTextChangedListener(AmountWatcher { convert(inputOne, inputTwo, false) })
        // The second box converts backwards (divide by the rate): with a rate of 7.2, typing 72
        // puts 10 in the first box.
        inputTwo.addTextChangedListener(AmountWatcher { convert(inputTwo, inputOne, true) })

        // The built-in pair is shown first, then its rate is requested, then the list; the two
        // requests run independently.
        showCurrencies(labelOne, iconOne, labelTwo)
        loadRate(rateLabel, inputOne, inputTwo)
        loadCurrencies()
    }

    /** Offers the currencies of the rate list, each with its flag where one is known. */
    private fun loadCurrencies() {
        // The request runs in a coroutine, so initView returns before the list arrives.
        launch {
            // A failed or empty answer leaves the current list, the built-in one at first, in
            // place.
            val records = (execute { getApiLib().getRateList(hashMapOf()) } as? ToolsResult.Success)?.data?.records
            if (records.isNullOrEmpty()) return@launch
            // Records without a code are dropped, and a missing name falls back to the code. The
            // current pair is not changed; only later picks use the new list.
            currencies = records.filter { !it.code.isNullOrEmpty() }.map { record ->
                val code = record.code!!
                // A flag is matched by currency code from the built-in list; codes it lacks get
                // the generic cr_iv1 image.
                val icon = MONEY.firstOrNull { it.sName == code }?.icon ?: R.drawable.cr_iv1
                MoneyModel(icon, record.name ?: code, code)
            }
        }
    }

    /**
     * Each label shows the name and the code, e.g. "人民币 CNY".
     */
    private fun showCurrencies(labelOne: TextView, iconOne: ImageView, labelTwo: TextView) {
        labelOne.text = "${one.name} ${one.sName}"
        iconOne.setImageResource(one.icon)
        labelTwo.text = "${two.name} ${two.sName}"
        findViewById<ImageView?>(R.id.must_cr_iv_two_iv)?.setImageResource(two.icon)
    }

    /** Asks for the rate of the current pair, then shows it and converts the first amount. */
    private fun loadRate(rateLabel: TextView, inputOne: EditText, inputTwo: EditText) {
        // Clearing the rate first makes convert do nothing while the request is pending, so typing
        // during that time leaves the other box alone.
        rate = null
        rateLabel.text = "汇率获取中..."
        val from = one.sName
        val to = two.sName
        // The same currency on both sides needs no request: the rate is 1 and the conversion
        // happens at once.
        if (from == to) {
            showRate(1.0, rateLabel, inputOne, inputTwo)
            return
        }
        launch {
            // from and to were captured before the request, so the check below can compare them
            // with the pair shown now.
            val result = execute { getApiLib().getRate(hashMapOf("from" to from, "to" to to)) }
            // An answer for a pair no longer shown is dropped.
            if (from != one.sName || to != two.sName) return@launch
            // A non-success result, a missing rate or a rate of zero or less shows the failure
            // text, and rate stays null, so nothing converts until another pair is loaded.
            val value = (result as? ToolsResult.Success)?.data?.rate
            if (value == null || value <= 0) {
                rateLabel.text = "汇率获取失败"
            } else {
                showRate(value, rateLabel, inputOne, inputTwo)
            }
        }
    }

    /**
     * The rate is stored before the conversion, because convert returns early while rate is null.
     */
    private fun showRate(value: Double, rateLabel: TextView, inputOne: EditText, inputTwo: EditText) {
        rate = value
        // Rounded to four places with trailing zeros dropped, e.g. a rate of 1.5 reads "1 X = 1.5
        // Y".
        rateLabel.text = "1 ${one.sName} = ${format(value, 4)} ${two.sName}"
        // On every new rate the first amount stays as typed and the second is recomputed from it.
        convert(inputOne, inputTwo, false)
    }

    /** Writes into [target] the amount in [source], converted forwards or, when [reverse], back. */
    private fun convert(source: EditText, target: EditText, reverse: Boolean) {
        // Without this check, writing into target would fire target's watcher and convert back
        // into source.
        if (updating) return
        // With no rate yet, the other box keeps its old text.
        val r = rate ?: return
        // Empty text or text that is not a number, such as ".", empties the other box.
        val amount = source.text.toString().toDoubleOrNull()
        updating = true
        // E.g. with a rate of 7.2, an amount of 10 gives 72.0, written as "72".
        target.setText(if (amount == null) "" else format(if (reverse) amount / r else amount * r, 2))
        updating = false
    }

    /**
     * BigDecimal(value) takes the double's exact binary value before rounding half up.
     * stripTrailingZeros can produce 1E+2 for 100, so toPlainString is what writes it back as
     * "100".
     */
    private fun format(value: Double, scale: Int): String =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** The currency list in a dialog; a tap picks one and closes it. */
    private fun showMoneyDialog(title: String, onPick: (MoneyModel) -> Unit) {
        val dialog = Dialog(this, R.style.DialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_money, null)
        view.findViewById<TextView?>(R.id.dm_title)?.text = title
        view.findViewById<View?>(R.id.must_dm_cancle_any)?.setOnClickListener { dialog.dismiss() }
        // The list is captured once, so a tap's position indexes the same list the adapter shows,
        // even if currencies is replaced while the dialog is open.
        val offered = currencies
        val adapter = MoneyAdapter(offered.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            onPick(offered[position])
            dialog.dismiss()
        }
        view.findViewById<RecyclerView>(R.id.must_dm_rv).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        dialog.setContentView(view)
        // The window is sized when the dialog is shown, which makes it fill the screen.
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.show()
    }

    private class MoneyAdapter(data: MutableList<MoneyModel>) :
        BaseQuickAdapter<MoneyModel, BaseViewHolder>(R.layout.item_data_currency, data) {
        /**
         * Each row shows the flag and "name code", the same text as the pair labels.
         */
        override fun convert(holder: BaseViewHolder, item: MoneyModel) {
            holder.setImageResource(R.id.item_currency_iv, item.icon)
            holder.setText(R.id.item_currency_tv, "${item.name} ${item.sName}")
        }
    }

    /** Runs [onChange] after each edit of an amount. */
    private class AmountWatcher(private val onChange: () -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Only afterTextChanged acts, once per edit, whether the text was typed or written by
         * setText.
         */
        override fun afterTextChanged(s: Editable?) = onChange()
    }
}
