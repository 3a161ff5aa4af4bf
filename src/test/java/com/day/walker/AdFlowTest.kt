/*
 * Drives the real activities under Robolectric, from the login screen onward, by clicking dialogs
 * and tabs. Each test reaches a screen, acts on it, and then waits for the ad placeholder, a
 * started intent or a changed gold balance. The last tests repeat the flows on a black-listed
 * device, where the ads are self-served activities.
 */
package com.day.walker

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cache.UserInfoCache
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The ad flows of the start, the tabs and the black-listed mode, against the stand-in server. */
class AdFlowTest : AppTest() {

    /** The stand-in ad SDK's placeholder (an orange view marked 广告) somewhere under view. */
    private fun showsAd(view: View) = "广告" in visibleTexts(view)

    /** Whether a full-screen ad placeholder lies over the activity's content. */
    private fun coveredByAd(content: ViewGroup) =
        (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == "广告" }

    /**
     * The login screen starts the splash, whose privacy dialog is then accepted with tv_allow;
     * tests that need ads need this consent first.
     */
    private fun consentedSplash(): SplashActivity {
        val login = Robolectric.buildActivity(SplashLoginActivity::class.java).setup().get()
        // The splash is built from the intent the login screen started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, nextStarted(login)).setup().get()
        dialogWith(R.id.tv_allow).findViewById<View>(R.id.tv_allow).performClick()
        return splash
    }

    @Test
    fun splashShowsItsAdsBeforeOpeningMain() {
        val splash = consentedSplash()
        waitFor("the splash ad") { splash.splashView.container.takeIf { showsAd(it) } }
        // Checked right after the ad appeared: the splash has not started anything while its ad is
        // up.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun watchingTheVideoDoublesTheRedPacket() {
        val main = startToMain()
        settle()
        // Opening the red packet leads to the dialog whose tv_button asks for the video.
        dialogWith(R.id.iv_open).findViewById<View>(R.id.iv_open).performClick()
        settle()
        val double = dialogWith(R.id.tv_button)
        // The balance is read before the click, so the doubled value can be compared with it.
        val before = UserInfoCache.getUserInfo(main).point
        double.findViewById<View>(R.id.tv_button).performClick()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        waitFor("the reward video") { content.takeIf { coveredByAd(it) } }
        settle()
        // Waits for any change in the balance, then requires exactly twice the earlier value.
        val after = waitFor("the double") { UserInfoCache.getUserInfo(main).point.takeIf { it != before } }
        assertEquals(before * 2, after)
        assertTrue("11.76" in visibleTexts(dialogWith(R.id.tv_money).window!!.decorView))
    }

    @Test
    fun tabSwitchShowsAnInterstitialOncePerTabAndTenSecondsApart() {
        val main = startToMain()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // Ten seconds pass first, so the first tab switch does not fall within the 10 s spacing.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        main.selectTab(1)
        waitFor("the interstitial") { content.takeIf { coveredByAd(it) } }
        settle()
        // After settling, the interstitial has closed again.
        assertFalse(coveredByAd(content))
        main.selectTab(3)
        settle()
        assertFalse("within 10 s of the last one", coveredByAd(content))
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        main.selectTab(1)
        settle()
        // Ten more seconds have passed, yet tab 1 gets no second interstitial.
        assertFalse("tab 1 had its interstitial", coveredByAd(content))
        main.selectTab(2)
        // Tab 2 has had none yet, and the last one was over 10 s ago, so it gets one.
        waitFor("the interstitial of tab 2") { content.takeIf { coveredByAd(it) } }
    }

    @Test
    fun earnAndMeTabsShowAFeedAd() {
        val main = startToMain()
        for (tab in listOf(1, 3)) {
            main.selectTab(tab)
            settle()
            // Each tab's feed ad must appear in that tab's own ll_ad_content slot.
            val slot = main.tabFragments[tab].requireView().findViewById<ViewGroup>(R.id.ll_ad_content)
            waitFor("the feed ad of tab $tab") { slot.takeIf { showsAd(it) } }
        }
    }

    /** The start on a device the ad switch black-lists (adb enabled), past its self-served splash ad. */
    private fun blackListedMain(): MainActivity {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ADB_ENABLED, 1)
        val splash = consentedSplash()
        // The self-served splash shows a skip button; clicking it lets the splash start Main.
        waitFor("the self-served splash ad") { splash.findViewById<View>(R.id.tv_skip)?.takeIf { it.isShown } }
            .performClick()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup().get()
    }

    @Test
    fun blackListedDeviceGetsSelfServedAds() {
        val main = blackListedMain()
        main.selectTab(1)
        val toAd = nextStarted(main)
        // On this device the tab switch opens the self-served interstitial activity instead of an
        // overlay.
        assertEquals(LocalInsertAdActivity::class.java.name, toAd.component!!.className)
        val ad = Robolectric.buildActivity(LocalInsertAdActivity::class.java, toAd).setup().get()
        // Its top image comes inline as a PNG data URL.
        assertTrue(ad.insertBean.topUrl!!.startsWith("data:image/png"))
    }

    @Test
    fun selfServedRewardVideoOpensItsAdAndPaysOnceItHasRun() {
        val main = blackListedMain()
        // The start's self-served interstitial, closed.
        Robolectric.buildActivity(LocalInsertAdActivity::class.java, nextStarted(main)).setup().apply { get().finish() }.destroy()
        // With the interstitial gone, the red packet can be opened, and its video runs as a
        // LocalRewardActivity.
        dialogWith(R.id.iv_open).findViewById<View>(R.id.iv_open).performClick()
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, nextStarted(main)).setup().get()
        video.findViewById<View>(R.id.ad_tv_ad).performClick()
        // Clicking the ad in the video opens its landing page in AdWebViewActivity.
        assertEquals(AdWebViewActivity::class.java.name, nextStarted(video).component!!.className)
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS) // past the video's 10 s countdown
        // Closing the video after the countdown is what pays the red packet's gold.
        video.findViewById<View>(R.id.ad_tv_close).performClick()
        waitFor("the red packet's gold") { UserInfoCache.getUserInfo(main).point.takeIf { it == 58800 } }
    }
}
