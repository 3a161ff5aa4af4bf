/*
 * Renders a horoscope page for one constellation, with a today/week/month/year period switcher,
 * tip links and two article lists. initView binds every view, then initEvent attaches the click
 * handlers and loadStarData fetches the constellation list. That response picks the stored or the
 * first constellation and starts loadFateInfo and loadChatRead. Each of the three loaders runs its
 * request on the IO dispatcher inside runCatching and touches views only back on the main
 * dispatcher, so a failed request leaves the screen as it was. Tab clicks change the shared
 * fateType field, while the first load and the selection dialog write the chosen constellation
 * into the UserInfoPreference singleton.
 */
package com.ralterix.android.tools.widget.yunshi

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.dp2px
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.widget.BaseRatingBar
import com.ralterix.android.tools.widget.Constants
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.tip.TipsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Relies on BaseFragment to inflate getLayoutId and call initView; the bare launch calls below run
 * in whatever coroutine scope the base type supplies.
 */
class YunShiFragment : BaseFragment<BaseViewModel<*>>() {
    /**
     * Views of the period switcher: the stv* labels and layout* containers get the selected state,
     * and the iv*Bg views show which period is active.
     */
    private lateinit var stvSwitchConstellation: View
    private lateinit var stvToday: View
    private lateinit var stvWeek: TextView
    private lateinit var stvMonth: TextView
    private lateinit var stvYear: TextView

    private lateinit var layoutToday: View
    private lateinit var layoutWeek: View
    private lateinit var layoutMonth: View
    private lateinit var layoutYear: View
    private lateinit var tvTipMale: View
    private lateinit var tvTipFemale: View
    private lateinit var tvTipLove: View
    private lateinit var tvTipTrait: View
    private lateinit var tvTipWork: View
    private lateinit var tvTipMerit: View


    private lateinit var ivTodayBg: View
    private lateinit var ivWeekBg: View
    private lateinit var ivMonthBg: View
    private lateinit var ivYearBg: View

    private lateinit var rvStarChat: RecyclerView
    private lateinit var rvStarRead: RecyclerView

    /**
     * Internal, so other code in the module can reach the header, rating and text views that the
     * loaders fill.
     */
    internal lateinit var tvStarName: TextView
    internal lateinit var tvStarTips: TextView
    internal lateinit var tvStarDate: TextView
    internal lateinit var tvStarManager: TextView
    internal lateinit var tvStarAttr: TextView
    internal lateinit var ivConstellationIcon: ImageView

    internal lateinit var ratingSynthetical: BaseRatingBar
    internal lateinit var ratingLove: BaseRatingBar
    internal lateinit var ratingWork: BaseRatingBar
    internal lateinit var ratingWealth: BaseRatingBar
    internal lateinit var tvHealth: TextView
    internal lateinit var tvConstellation: TextView
    internal lateinit var tvLuckColor: TextView
    internal lateinit var tvLuckNum: TextView
    internal lateinit var stvSummary: TextView
    internal lateinit var tvSyntheticalDesc: TextView
    internal lateinit var tvWorkDesc: TextView
    internal lateinit var tvWealthDesc: TextView
    internal lateinit var layoutSynthetical: View
    internal lateinit var layoutWork: View
    internal lateinit var layoutTreasure: View
    internal lateinit var layoutHealth: View

    companion object {

        /**
         * Argument key for the dark flag. initEvent reads the same key as the literal "darkID", so
         * the two must change together.
         */
        private const val KEY_DARK = "darkID"

        /**
         * Stores the flag in the arguments bundle; for example, getInstance(true) makes every tip
         * screen opened from this fragment receive true.
         */
        fun getInstance(darkID: Boolean = false): YunShiFragment {
            val stckLifeFragment = YunShiFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_DARK, darkID)
            stckLifeFragment.arguments = bundle
            return stckLifeFragment
        }
    }

    private lateinit var scrollView: NestedScrollView
    private lateinit var adviewsummary: FrameLayout
    private lateinit var adViewBlood: FrameLayout
    private lateinit var adLayout: FrameLayout
    private lateinit var adViewReadBelow: FrameLayout

    /**
     * One-shot flags. Each turns true the first time the scroll listener in initView finds its ad
     * slot near the viewport, and none is ever reset.
     */
    private var adBloodLoad = false
    private var adLoad = false
    private var adReadBelowLoad = false

    /**
     * Clears all four periods first, then selects the one named. A string other than the four
     * known values leaves every tab cleared and every background hidden. INVISIBLE rather than
     * GONE keeps each background's space in the layout.
     */
    private fun changeFateTypeBg(fateType: String) {
        ivTodayBg.visibility = View.INVISIBLE
        ivWeekBg.visibility = View.INVISIBLE
        ivMonthBg.visibility = View.INVISIBLE
        ivYearBg.visibility = View.INVISIBLE

        stvToday.isSelected = false
        stvWeek.isSelected = false
        stvMonth.isSelected = false
        stvYear.isSelected = false

        layoutToday.isSelected = false
        layoutWeek.isSelected = false
        layoutMonth.isSelected = false
        layoutYear.isSelected = false
        when (fateType) {
            "today" -> {
                ivTodayBg.visibility = View.VISIBLE
                stvToday.isSelected = true
                layoutToday.isSelected = true
            }

            "week" -> {
                ivWeekBg.visibility = View.VISIBLE
                stvWeek.isSelected = true
                layoutWeek.isSelected = true
            }

            "month" -> {
                ivMonthBg.visibility = View.VISIBLE
                stvMonth.isSelected = true
                layoutMonth.isSelected = true
            }

            "year" -> {
                ivYearBg.visibility = View.VISIBLE
                stvYear.isSelected = true
                layoutYear.isSelected = true
            }
        }
    }

    /**
     * Lazy because requireContext needs the fragment to be attached; the adapter is first created
     * when initView assigns it to the list.
     */
    private val chatAdapter by lazy {
        StarChatAdapter(requireContext(), ArrayList())
    }

    private val readAdapter by lazy {
        StarReadAdapter(ArrayList())
    }

    /**
     * Filled by loadStarData and handed to the selection dialog. Items are appended, so the list
     * stays empty until the list request succeeds.
     */
    private val constellationData by lazy {
        ArrayList<StarInfo>()
    }

    /**
     * Created on the first click of the switch view. Choosing a constellation saves it, refetches
     * the fate for the current fateType and the articles, and rewrites the header.
     */
    private val choiceDialog by lazy {
        ConstellationCheckDialog(requireContext()).apply {
            listener = object : ConstellationCheckDialog.ConfirmActionListener {
                override fun onCheckStarInfo(starInfo: StarInfo) {
                    // Writing these fields makes a later loadStarData take its
                    // stored-constellation branch with this selection.
                    UserInfoPreference.instance.apply {
                        attr = starInfo.attr
                        date = starInfo.date
                        manage = starInfo.manage
                        constellation = starInfo.name
                        date = starInfo.date
                    }
                    // Passes the fateType field, so the active period stays the same across a
                    // constellation change.
                    loadFateInfo(starInfo.name, fateType)
                    loadChatRead(starInfo.name)
                    tvStarName.text = starInfo.name
                    tvStarTips.text = "${starInfo.name}的小知识"
                    tvStarDate.text = starInfo.date
                    tvStarManager.text = "主宰行星：${starInfo.manage}"
                    tvStarAttr.text = "属性：${starInfo.attr}"
                    // The icon changes only when Constants has an entry for the name; otherwise
                    // the previous icon stays.
                    Constants.constellationIcon[starInfo.name]?.let {
                        ivConstellationIcon.setImageResource(it)
                    }
                }
            }
        }
    }

    /**
     * Current period sent with the fate request. It starts as "today" to match the tab that
     * initView preselects.
     */
    private var fateType = "today"

    override fun initDataObserver() {

    }

    /**
     * Called from initView after every view is bound, because the handlers use lateinit fields.
     */
    fun initEvent() {
        stvSwitchConstellation.clickDelay {
            choiceDialog.showDialog(constellationData)
        }
        layoutToday.clickDelay {
            // Skips the request when the tapped tab is already active. The star name comes from
            // the header text, so a request made before loadStarData fills it carries whatever
            // text the layout holds.
            if (fateType != "today") {
                fateType = "today"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        layoutWeek.clickDelay {
            if (fateType != "week") {
                fateType = "week"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        layoutMonth.clickDelay {
            if (fateType != "month") {
                fateType = "month"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        layoutYear.clickDelay {
            if (fateType != "year") {
                fateType = "year"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        // Each tip opens TipsDetailActivity with a fixed topic string and the dark flag from the
        // arguments, falling back to false when there are no arguments.
        tvTipMale.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(),
                "男生",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tvTipFemale.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(),
                "女生",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tvTipLove.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(),
                "爱情",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tvTipMerit.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(),
                "优缺点",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tvTipWork.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(),
                "事业",
                arguments?.getBoolean("darkID") ?: false
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yun_shi
    }

    /**
     * requireView throws if the view does not exist yet, so this must run after inflation. Only
     * the today label and container are marked selected here; ivTodayBg visibility is not set in
     * this method.
     */
    override fun initView() {
        scrollView = requireView().findViewById(R.id.must_scrollView_nsv)
        tvStarName = requireView().findViewById(R.id.must_star_name_tv)
        tvStarTips = requireView().findViewById(R.id.must_star_tips_tv)
        tvStarDate = requireView().findViewById(R.id.must_star_date_tv)
        tvStarManager = requireView().findViewById(R.id.must_star_manager_tv)
        tvStarAttr = requireView().findViewById(R.id.must_star_attr_tv)
        ivConstellationIcon = requireView().findViewById(R.id.must_constellation_icon_iv)

        stvToday = requireView().findViewById(R.id.must_today_any)
        stvWeek = requireView().findViewById(R.id.must_week_any)
        stvMonth = requireView().findViewById(R.id.must_month_any)
        stvYear = requireView().findViewById(R.id.must_year_any)

        rvStarChat = requireView().findViewById(R.id.must_star_chat_rv)
        rvStarRead = requireView().findViewById(R.id.must_star_read_rv)

        stvSwitchConstellation = requireView().findViewById(R.id.must_switch_constellation_any)

        layoutToday = requireView().findViewById(R.id.must_layout_today_any)
        layoutWeek = requireView().findViewById(R.id.must_layout_week_any)
        layoutMonth = requireView().findViewById(R.id.must_layout_month_any)
        layoutYear = requireView().findViewById(R.id.must_layout_year_any)

        tvTipMale = requireView().findViewById(R.id.must_tip_male_any)
        tvTipFemale = requireView().findViewById(R.id.must_tip_female_any)
        tvTipTrait = requireView().findViewById(R.id.must_tip_trait_any)
        tvTipLove = requireView().findViewById(R.id.must_tip_love_any)
        tvTipMerit = requireView().findViewById(R.id.must_tip_merit_any)
        tvTipWork = requireView().findViewById(R.id.must_tip_work_any)


        ivTodayBg = requireView().findViewById(R.id.must_today_bg_any)
        ivWeekBg = requireView().findViewById(R.id.must_week_bg_iv)
        ivMonthBg = requireView().findViewById(R.id.must_month_bg_any)
        ivYearBg = requireView().findViewById(R.id.must_year_bg_any)

        ratingSynthetical = requireView().findViewById(R.id.must_synthetical_rating)
        ratingLove = requireView().findViewById(R.id.must_love_rating)
        ratingWork = requireView().findViewById(R.id.must_work_rating)
        ratingWealth = requireView().findViewById(R.id.must_wealth_rating)
        tvHealth = requireView().findViewById(R.id.must_health_tv)
        tvConstellation = requireView().findViewById(R.id.must_constellation_tv)
        tvLuckColor = requireView().findViewById(R.id.must_luck_color_tv)
        tvLuckNum = requireView().findViewById(R.id.must_luck_num_tv)
        stvSummary = requireView().findViewById(R.id.must_summary_tv)

        layoutSynthetical = requireView().findViewById(R.id.must_layout_synthetical_any)
        layoutWork = requireView().findViewById(R.id.must_layout_work_any)
        layoutTreasure = requireView().findViewById(R.id.layout_treasure)

        tvSyntheticalDesc = requireView().findViewById(R.id.must_synthetical_desc_tv)
        tvWorkDesc = requireView().findViewById(R.id.must_work_desc_tv)
        tvWealthDesc = requireView().findViewById(R.id.must_wealth_desc_tv)
        layoutHealth = requireView().findViewById(R.id.must_layout_health_any)
        adviewsummary = requireView().findViewById(R.id.must_ad_view_summary_fl)
        adViewBlood = requireView().findViewById(R.id.must_ad_view_blood_fl)
        adLayout = requireView().findViewById(R.id.must_ad_view_read_top_fl)
        adViewReadBelow = requireView().findViewById(R.id.must_ad_view_read_below_fl)
        stvToday.isSelected = true
        layoutToday.isSelected = true

        // Both lists scroll vertically. Assigning the adapters here creates the lazy instances
        // that loadChatRead later updates.
        rvStarChat.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        rvStarChat.adapter = chatAdapter
        rvStarRead.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        rvStarRead.adapter = readAdapter
        initEvent()
        loadStarData()
        adviewsummary.isVisible = true
        adViewBlood.isVisible = true
        adLayout.isVisible = true
        adViewReadBelow.isVisible = true
        // Distances are in pixels: a slot's top minus scrollY is how far that slot sits below the
        // top of the visible area. For example, a slot top of 2000 with scrollY 1400 gives 600,
        // which sets the flag if 300f.dp2px() is at least 600.
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (!adBloodLoad && adViewBlood.top - scrollY <= 300f.dp2px()) {//判断广告位滑动到相应的位置
                    adBloodLoad = true
                }
                if (!adLoad && adLayout.top - scrollY <= 300f.dp2px()) {//判断广告位滑动到相应的位置
                    adLoad = true
                }
                // The bottom slot uses the remaining scroll distance instead. For example, a
                // content height of 5000, a viewport of 1800 and scrollY 2500 leave 700 pixels
                // below the visible area.
                if (!adReadBelowLoad && scrollView.getChildAt(0).measuredHeight - (scrollView.height + scrollY) <= 300f.dp2px()) {//判断广告位滑动到相应的位置
                    adReadBelowLoad = true
                }
            }
        })
    }

    /**
     * Requests the list with an empty parameter map. Results are appended to constellationData on
     * the IO thread; then, on the main thread, the list is saved as JSON in preferences.
     */
    private fun loadStarData() {
        launch(Dispatchers.IO) {
            // runCatching is paired only with onSuccess, so an exception from the request is
            // dropped and constellationData stays as it was.
            runCatching {
                val data = hashMapOf<String, String>()
                apiLib.getStarList(data)
            }.onSuccess {
                this@YunShiFragment.constellationData.addAll(it.data)
                withContext(Dispatchers.Main) {
                    // An empty list saves nothing and leaves the header unchanged.
                    if (it.data.isNotEmpty()) {
                        UserInfoPreference.instance.constellationList =
                            Gson().toJson(it.data)
                        val constellation = UserInfoPreference.instance.constellation
                        // No stored constellation means first use: the first item fills the
                        // header, is written to preferences and drives the fate and article loads.
                        // Otherwise the header is rebuilt from the stored fields, and the fresh
                        // list is not consulted.
                        if (constellation.isEmpty()) {
                            val info = it.data.first()
                            tvStarName.text = info.name
                            tvStarTips.text = "${info.name}的小知识"
                            tvStarDate.text = info.date
                            tvStarManager.text = "主宰行星：${info.manage}"
                            tvStarAttr.text = "属性：${info.attr}"
                            UserInfoPreference.instance.constellation = info.name
                            UserInfoPreference.instance.date = info.date
                            UserInfoPreference.instance.manage = info.manage
                            UserInfoPreference.instance.attr = info.attr
                            Constants.constellationIcon[info.name]?.let { it1 ->
                                ivConstellationIcon.setImageResource(it1)
                            }
                            loadFateInfo(info.name, fateType)
                            loadChatRead(info.name)
                        } else {
                            tvStarName.text = constellation
                            tvStarTips.text = "${constellation}的小知识"
                            tvStarDate.text = UserInfoPreference.instance.date
                            tvStarManager.text =
                                "主宰行星：${UserInfoPreference.instance.manage}"
                            tvStarAttr.text = "属性：${UserInfoPreference.instance.attr}"
                            Constants.constellationIcon[constellation]?.let { it1 ->
                                ivConstellationIcon.setImageResource(it1)
                            }
                            loadFateInfo(constellation, fateType)
                            loadChatRead(constellation)
                        }
                    }
                }
            }
        }
    }

    /**
     * The fateType parameter shadows the field, so the caller decides the period. Concurrent calls
     * are not cancelled, and whichever response arrives last fills the views.
     */
    internal fun loadFateInfo(starName: String, fateType: String) {
        launch(Dispatchers.IO) {
            runCatching {
                val data = hashMapOf<String, String>()
                data["consName"] = starName
                data["type"] = fateType
                apiLib.getStarFate(data)
            }.onSuccess {
                // The up part always sets the ratings and texts. Each down section is shown only
                // when its text is non-empty, so an empty field hides its block instead of showing
                // a blank.
                withContext(Dispatchers.Main) {
                    val up = it.data.up
                    ratingSynthetical.setRating(up.synthesis)
                    ratingLove.setRating(up.love)
                    ratingWork.setRating(up.work)
                    ratingWealth.setRating(up.treasure)
                    tvHealth.text = up.health
                    tvConstellation.text = up.mate
                    tvLuckColor.text = up.color
                    tvLuckNum.text = up.number
                    stvSummary.text = up.summary
                    val down = it.data.down
                    if (!down.synthesis.isNullOrEmpty()) {
                        tvSyntheticalDesc.text = down.synthesis
                        layoutSynthetical.isVisible = true
                    } else {
                        layoutSynthetical.isVisible = false
                    }
                    if (!down.work.isNullOrEmpty()) {
                        tvWorkDesc.text = down.work
                        layoutWork.isVisible = true
                    } else {
                        layoutWork.isVisible = false
                    }
                    if (!down.treasure.isNullOrEmpty()) {
                        tvWealthDesc.text = down.treasure
                        layoutTreasure.isVisible = true
                    } else {
                        layoutTreasure.isVisible = false
                    }
                    // The health block is hidden after every successful load, whatever the
                    // response contains.
                    layoutHealth.isVisible = false
                }
            }
        }
    }

    /**
     * Sends the name as the keyword and, on success, replaces the contents of both lists.
     */
    internal fun loadChatRead(starName: String) {
        launch(Dispatchers.IO) {
            runCatching {
                val data = hashMapOf<String, String>()
                data["keyword"] = starName
                apiLib.getStarChatRead(data)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // Reads the constellation from preferences when the response arrives instead
                    // of using starName. Every caller stores the name before calling, so the two
                    // normally match.
                    val constellation = UserInfoPreference.instance.constellation
                    chatAdapter.updateData(it.data.article, constellation)
                    readAdapter.updateData(it.data.article2, constellation)
                }
            }
        }
    }


}
