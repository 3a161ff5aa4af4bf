/*
 * Hosts a screen of network tools, speed-test shortcuts and help articles, inflated from
 * fragment_class. After initView runs, the status bar is styled and each entry view gets a click
 * handler that launches another activity. No view-model data is observed. The companion builds
 * instances carrying layout and dark-mode arguments. It also exposes static launchers that open
 * the same speed tests as the tool_must_3 to tool_must_6 entries.
 */
package com.ralterix.android.tools.netlib

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.webutil.WebViewLibActivity

class ClassFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        private const val KEY_PING_LAYOUT = "key_layout"

        /**
         * Passes null and useTemplate = 1, the same arguments the click handlers in initClickEvent
         * use, so both routes open the same screen for a given type.
         */
        private fun openSpeedTest(fragment: ClassFragment, type: TestSpeedEnum) =
            TestSpeedLibActivity.startActivity(fragment.requireContext(), type, null, useTemplate = 1)

        /** The ticket-site speed test entry (tool_must_3). */
        @JvmStatic
        fun openTicketSpeedTest(fragment: ClassFragment, view: View?) = openSpeedTest(fragment, TestSpeedEnum.TICKET)

        /** The search-site speed test entry (tool_must_4). */
        @JvmStatic
        fun openSearchSpeedTest(fragment: ClassFragment, view: View?) = openSpeedTest(fragment, TestSpeedEnum.SEARCH)

        /** The news-site speed test entry (tool_must_5). */
        @JvmStatic
        fun openSecondNewsSpeedTest(fragment: ClassFragment, view: View?) = openSpeedTest(fragment, TestSpeedEnum.SECOND_NEWS)

        /** The online-class speed test entry (tool_must_6). */
        @JvmStatic
        fun openClassSpeedTest(fragment: ClassFragment, view: View?) = openSpeedTest(fragment, TestSpeedEnum.CLASS)

        /**
         * Each layout id is stored only when it is non-null, so a fragment built with the defaults
         * carries just the isDark flag; for example, newInstance(isDark = true) yields arguments
         * holding only isDark = true.
         */
        @JvmStatic
        fun newInstance(@LayoutRes layoutResId: Int? = null, isDark: Boolean = false, @LayoutRes keyLayout: Int ?= null) =
            com.ralterix.android.tools.netlib.ClassFragment().apply {
                arguments = Bundle().apply {
                    layoutResId?.let {
                        putInt("layoutResID", it)
                    }
                    keyLayout?.let {
                        // This literal has the same value as KEY_PING_LAYOUT.
                        putInt("key_layout", it)
                    }
                    putBoolean("isDark", isDark)
                }
            }
    }

    /**
     * requireView throws if the fragment's view has not been created, so this must run after the
     * view exists.
     */
    override fun initView() {
        // status bar styling
        val immersionBar = ImmersionBar.with(this)
        // darkFront comes from the base class; the option takes effect only when init is called on
        // the next line.
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.init()
        // Sets the screen title on the title view from the base module's shared resources.
        requireView().findViewById<TextView>(com.ralterix.android.tools.base.R.id.tv_title).text = "网速课堂"
        initClickEvent()
    }

    /**
     * Left empty because this screen only launches other screens and shows no view-model data.
     */
    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class
    }

    private fun initClickEvent() {
        // Opens the knowledge screen through clickDelay, as the question entries below do, while
        // the tool entries use plain click listeners.
        requireView().findViewById<View>(R.id.fl_net_must).clickDelay {
            startActivity(Intent(requireContext(), InternetSpeedKnowledgeActivity::class.java))
        }

        // The back arrow from the shared title layout is hidden, so the title bar shows no back
        // control on this screen.
        requireView().findViewById<View>(com.ralterix.android.tools.base.R.id.iv_back).visibility = View.GONE
        // Opens the ping tool with a null second argument.
        requireView().findViewById<View>(R.id.tool_must_1).setOnClickListener {
            PingRoundnessLibActivity.startActivity(requireContext(), null)
        }
        // Opens the IP check screen in its PHONE mode.
        requireView().findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(
                requireContext(),
                CheckEnum.PHONE,
                null
            )
        }
        // The handlers for tool_must_3 to tool_must_6 differ only in the TestSpeedEnum they pass;
        // the companion's open…SpeedTest helpers make the same launches.
        requireView().findViewById<View>(R.id.tool_must_3).setOnClickListener {
            TestSpeedLibActivity.startActivity(
                requireContext(),
                TestSpeedEnum.TICKET,
                null,
                useTemplate = 1
            )
        }
        requireView().findViewById<View>(R.id.tool_must_4).setOnClickListener {
            TestSpeedLibActivity.startActivity(
                requireContext(),
                TestSpeedEnum.SEARCH,
                null,
                useTemplate = 1
            )
        }
        requireView().findViewById<View>(R.id.tool_must_5).setOnClickListener {
            TestSpeedLibActivity.startActivity(
                requireContext(),
                TestSpeedEnum.SECOND_NEWS,
                null,
                useTemplate = 1
            )
        }
        requireView().findViewById<View>(R.id.tool_must_6).setOnClickListener {
            TestSpeedLibActivity.startActivity(
                requireContext(),
                TestSpeedEnum.CLASS,
                null,
                useTemplate = 1
            )
        }

        // Each question entry opens the web page for a fixed topic key passed to toH5.
        requireView().findViewById<View>(R.id.question_must_1).clickDelay {
            toH5("issueBroad")
        }
        requireView().findViewById<View>(R.id.question_must_2).clickDelay {
            toH5("issueVelocity")
        }
        requireView().findViewById<View>(R.id.question_must_3).clickDelay {
            toH5("issueSurf")
        }
        requireView().findViewById<View>(R.id.question_must_4).clickDelay {
            toH5("issueWIFI")
        }
        requireView().findViewById<View>(R.id.question_must_5).clickDelay {
            toH5("issueRoute")
        }
        requireView().findViewById<View>(R.id.question_must_6).clickDelay {
            toH5("issueSpeed")
        }
    }

    /**
     * Appends str unencoded as the value of the type query parameter, so keys must contain no
     * characters that need escaping, as the six fixed keys do not; for example, "issueWIFI" makes
     * the address end with type=issueWIFI.
     */
    private fun toH5(str:String){
        WebViewLibActivity.startActivity(
            requireContext(),
         "https://common-h5.example/networkNews?projectId=PROJECT_ID&appClient=APP_CLIENT&type=" + str
            ,true)
    }

}
