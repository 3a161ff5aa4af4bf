/*
 * Picks what to eat now. The meal is fixed from the hour when the activity is created, and
 * initView shows its title and the whole menu. Each draw then picks a random dish from that menu
 * other than the one on screen. The companion's onViewClick is the way in to the private draw.
 */
package com.ralterix.android.tools.widget.today

import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.base.LoadMoreRetryClickListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R
import java.util.Calendar
import kotlin.random.Random

/**
 * What to eat today: the meal of the hour (breakfast, lunch, dinner or late-night snack) with its
 * menu, and a dish drawn at random from that menu on each tap, never the same dish twice in a row.
 */
class TodayEatWhatActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** The draw button: shows another dish of the meal's menu. */
        fun onViewClick(activity: TodayEatWhatActivity, view: View) {
            activity.draw()
        }

        private val MEALS = linkedMapOf(
            "早餐" to listOf("豆浆油条", "小笼包", "煎饼果子", "皮蛋瘦肉粥", "肠粉", "鸡蛋灌饼"),
            "午餐" to listOf("黄焖鸡米饭", "兰州拉面", "宫保鸡丁盖饭", "麻辣香锅", "酸菜鱼", "牛肉饭", "鸡腿饭"),
            "晚餐" to listOf("番茄炒蛋", "红烧肉", "清蒸鱼", "火锅", "水饺", "麻婆豆腐", "糖醋排骨"),
            "夜宵" to listOf("烧烤", "小龙虾", "炒河粉", "馄饨", "关东煮"),
        )

        /** The meal of hour (0-23): breakfast from 5, lunch from 10, dinner from 15, then the late-night snack. */
        private fun mealOf(hour: Int): String = when (hour) {
            in 5..9 -> "早餐"
            in 10..14 -> "午餐"
            in 15..20 -> "晚餐"
            else -> "夜宵"
        }
    }

    /**
     * Evaluated once at construction, so an activity left open across a meal boundary keeps the
     * earlier meal. Example: hour 21 falls outside every range and gives the late-night snack, as
     * does hour 3.
     */
    private val meal = mealOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
    /**
     * getValue cannot fail, because mealOf only returns keys of MEALS.
     */
    private val menu: List<String> = MEALS.getValue(meal)
    private var dish: String? = null

    override fun getLayoutId(): Int = R.layout.activity_what_eat_today

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
            init()
        }
        findViewById<View>(R.id.must_back_any)?.clickDelay { finish() }
        findViewById<TextView>(R.id.must_meridiem_tv).text = "${meal}吃什么"
        findViewById<TextView>(R.id.must_menu_tv).text = menu.joinToString("\n")
        findViewById<View>(R.id.must_random_any).setOnClickListener(LoadMoreRetryClickListener(1, this))
    }

    /** Draws a dish of the menu other than the one shown and shows it. */
    private fun draw() {
        // On the first draw dish is null and every dish is a choice. Afterwards the shown dish is
        // left out, and every menu has at least five dishes, so choices is never empty.
        val choices = menu.filter { it != dish }
        dish = choices[Random.nextInt(choices.size)]
        findViewById<TextView>(R.id.tvDesc).text = dish
    }

    override fun initDataObserver() {

    }
}
