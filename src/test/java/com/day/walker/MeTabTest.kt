/*
 * Walks the Me tab and the screens it opens: settings, feedback, customer service, about, phone
 * and WeChat login, the share banner and withdrawal. Every screen is built by Robolectric from the
 * Intent the previous one started, through open and startedBy. WeChat is simulated by installing a
 * package with the signature the SDK checks, reading the request the SDK sends, and answering
 * through WXEntryActivity. SMS codes are read from the server's console output, and withdrawal is
 * unlocked by writing the stored use time directly. Results are checked on screen, in
 * UserInfoCache, and for gold by asking the server through getApi.
 */
package com.day.walker

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.AppConfig2
import app.speedtest.UseTimeTracker
import cache.UserInfoCache
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.AboutActivity
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.wxapi.WXEntryActivity
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The Me tab (我的) and the account jobs reached from it: J24, J2, J25 and J22. */
class MeTabTest : AppTest() {

    @Test
    fun meTabOpensSettingsFeedbackServiceAndAbout() {
        val main = startToMain()
        val page = meTab(main)
        // A tourist sees the login prompt where a profile would be.
        assertTrue(visibleTexts(page).containsAll(listOf("登录/注册", "房贷计算", "用户反馈", "联系客服", "设置")))

        // Tools are found by their label in the recy_my grid, not by position.
        val settings = open(SettingActivity::class.java, main) { tool(page, "设置").performClick() }
        val extra = settings.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        // The extra info rows are added after the page is shown, hence the wait for a first child.
        waitFor("settings extra info") { extra.takeIf { it.childCount > 0 } }
        assertEquals(listOf("个人信息收集清单", "第三方信息共享清单"), visibleTexts(extra))
        // A tourist has no account to log out of.
        assertFalse(settings.findViewById<View>(R.id.tv_login_out).isShown)

        val feedback = open(FeedBackActivity::class.java, main) { tool(page, "用户反馈").performClick() }
        // An empty submit only toasts and keeps the page open; a filled one thanks the user and
        // finishes the page.
        feedback.findViewById<View>(R.id.rl_submit).performClick()
        assertEquals("还没有填写哦", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<EditText>(R.id.et).setText("计步不准")
        feedback.findViewById<View>(R.id.rl_submit).performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)

        tool(page, "联系客服").performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Contact service copies the service number to the clipboard instead of opening a page.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The about page has no caller in the app: it is reached by its manifest entry.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val aboutExtra = about.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        waitFor("about extra info") { aboutExtra.takeIf { it.childCount > 0 } }
        assertEquals(listOf("官方网站", "备案信息"), visibleTexts(aboutExtra))
        // The version text is expected to start with v.
        assertTrue(about.findViewById<TextView>(R.id.tv_version).text.startsWith("v"))
    }

    @Test
    fun phoneLoginFromMeTabThenLogoutFromSettings() {
        val main = startToMain()
        val page = meTab(main)
        val choose = open(ChooseLoginActivity::class.java, main) { page.findViewById<View>(R.id.tv_login).performClick() }
        val phone = open(PhoneLoginActivity::class.java, choose) { choose.findViewById<View>(R.id.rl_phone_login).performClick() }
        phone.findViewById<EditText>(R.id.et_phone).setText("13800138001")
        // smsCode captures the code the server prints while the request for it goes out.
        val code = smsCode { phone.findViewById<View>(R.id.tv_get_code).performClick() }
        phone.findViewById<EditText>(R.id.et_code).setText(code)
        phone.findViewById<View>(R.id.rl_login).performClick()
        // The phone page finishes only after a successful login, so waiting for that is waiting
        // for the login.
        waitFor("login") { phone.isFinishing.takeIf { it } }
        val user = UserInfoCache.getUserInfo(main)
        // valid 1 and bindMobile 1 are what a logged-in, phone-bound account holds.
        assertEquals(1, user.valid)
        assertEquals(1, user.bindMobile)

        // Back on the tab, the profile row replaces the login prompt and opens the profile page.
        main.selectTab(0)
        // meTab selects tab 3 again after tab 0, so the page is shown again with the logged-in
        // user.
        val signedIn = meTab(main)
        assertTrue(visibleTexts(signedIn).containsAll(listOf(user.nickname, "邀请码：${user.inviteCode}")))
        assertFalse("登录/注册" in visibleTexts(signedIn))
        val personal = open(PersonalActivity::class.java, main) { signedIn.findViewById<View>(R.id.ll_login).performClick() }
        assertEquals("已绑定", personal.findViewById<TextView>(R.id.tv_phone_status).text.toString())
        assertEquals("去绑定", personal.findViewById<TextView>(R.id.tv_wechat_status).text.toString())

        val settings = open(SettingActivity::class.java, main) { tool(page, "设置").performClick() }
        // The logged-in token is kept to show that logout replaces it.
        val loggedInToken = UserInfoCache.getToken(main)
        val toChoose = startedBy(settings) {
            settings.findViewById<View>(R.id.tv_login_out).performClick()
            // The confirm dialog is looked up by android.R.id.content rather than an id of its
            // own, and its button is found by its text.
            viewWithText(dialogWith(android.R.id.content).window!!.decorView, "确定").performClick()
        }
        assertEquals(ChooseLoginActivity::class.java.name, toChoose.component!!.className)
        assertTrue(settings.isFinishing)
        // Logout replaces the account with a new tourist.
        waitFor("tourist token") { UserInfoCache.getToken(main).takeIf { it.isNotEmpty() && it != loggedInToken } }
        // valid 0 is the new tourist account.
        assertEquals(0, UserInfoCache.getUserInfo(main).valid)
    }

    @Test
    fun phoneLoginRejectsEmptyNumberMissingAndWrongCode() {
        val main = startToMain()
        // The phone page is built directly, without the tab path, since only its input checks are
        // tested.
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java, Intent(main, PhoneLoginActivity::class.java)).setup().get()
        // Asking for a code with no number only toasts.
        phone.findViewById<View>(R.id.tv_get_code).performClick()
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast())
        phone.findViewById<EditText>(R.id.et_phone).setText("13800138002")
        // Logging in without a code is refused with a toast.
        phone.findViewById<View>(R.id.rl_login).performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        val code = smsCode { phone.findViewById<View>(R.id.tv_get_code).performClick() }
        // Adding 1 modulo 1000000 and padding to six digits always gives a different six-digit
        // code; 999999 becomes 000000.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        phone.findViewById<EditText>(R.id.et_code).setText(wrong)
        phone.findViewById<View>(R.id.rl_login).performClick()
        waitFor("refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        // A refused code keeps the page open and leaves the account a tourist.
        assertFalse(phone.isFinishing)
        assertEquals(0, UserInfoCache.getUserInfo(main).valid)
    }

    @Test
    fun wechatLoginFromMeTabBindsTheAuthCode() {
        val main = startToMain()
        val page = meTab(main)
        val choose = open(ChooseLoginActivity::class.java, main) { page.findViewById<View>(R.id.tv_login).performClick() }
        // Before installWeChat the SDK finds no WeChat package, and the app only toasts.
        choose.findViewById<View>(R.id.rl_wechat_login).performClick()
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())

        installWeChat()
        Thread.sleep(2100) // the button ignores a second tap within 2 s
        choose.findViewById<View>(R.id.rl_wechat_login).performClick()
        // The request's extras carry the auth scope and a state naming the screen that asked, here
        // choose.
        val request = wechatRequest()
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"))
        assertEquals("choose", request.getStringExtra("_wxapi_sendauth_req_state"))

        // bindWechat waits for WXEntryActivity to finish and then checks the cached binding.
        bindWechat(main, "auth-code-1")
        val user = UserInfoCache.getUserInfo(main)
        assertEquals(1, user.bindWechat)
        // After binding, the nickname is expected to start with 微信用户.
        assertTrue(user.nickname.startsWith("微信用户"))
    }

    @Test
    fun shareBannerSendsTheAppPageToWeChat() {
        val main = startToMain()
        val page = meTab(main)
        installWeChat()
        // The banner shares straight to WeChat; no page of the app opens first.
        page.findViewById<View>(R.id.iv_banner).performClick()
        val request = wechatRequest()
        // The shared link must equal AppConfig2.shareUrl, and that URL must end with /h5/share.
        assertEquals(AppConfig2.shareUrl, request.getStringExtra("_wxwebpageobject_webpageUrl"))
        assertTrue(AppConfig2.shareUrl.endsWith("/h5/share"))
        assertTrue(request.getStringExtra("_wxobject_title")!!.endsWith("App每天挣几十，你也一起来赚零花钱吧!"))
    }

    @Test
    fun withdrawFromMeTabTakesTheGold() {
        val main = startToMain()
        // Withdrawal needs WeChat bound, so binding comes first.
        bindWechat(main, "auth-code-2")
        // The balance is taken from this call's server response before withdrawing, to compare
        // with pointInfo afterwards.
        val before = runBlocking { getApi().receiveRedPacketPoint(hashMapOf()) }.data.point
        // Storing limitMillis as the use time unlocks the withdraw button.
        useApp(main, UseTimeTracker.limitMillis)
        val page = meTab(main)
        val withdraw = open(WithDrawActivity::class.java, main) { page.findViewById<View>(R.id.ll_withdraw).performClick() }
        amounts(withdraw)
        // The page asks 3,000 gold, shown with a comma; after success the server must report
        // before − 3000.
        assertEquals("3,000", withdraw.findViewById<TextView>(R.id.tv_need_gold).text.toString())
        assertTrue(withdraw.findViewById<View>(R.id.tv_withdraw_button).isShown)

        val form = certificationForm(withdraw)
        submit(form)
        // The success screen is told apart from the form by having the close button but no name
        // field.
        waitFor("success screen") {
            withdraw.supportFragmentManager.fragments.mapNotNull { it.view }
                .firstOrNull { it.findViewById<View>(R.id.edit_certification_name) == null && it.findViewById<View>(R.id.but_certification_close) != null }
        }
        val after = runBlocking { getApi().pointInfo(hashMapOf()) }.data.point
        assertEquals(before - 3000, after)
    }

    @Test
    fun withdrawLockedBeforeTheUseTimeAndRefusedAboveTheBalance() {
        val main = startToMain()
        // The controller is kept so the page can be paused and resumed after the use time changes.
        val controller = Robolectric.buildActivity(WithDrawActivity::class.java, Intent(main, WithDrawActivity::class.java)).setup()
        val withdraw = controller.get()
        amounts(withdraw)
        // With no stored use time, the countdown shows in place of the withdraw button.
        assertTrue(withdraw.findViewById<View>(R.id.tv_countdown_button).isShown)
        assertFalse(withdraw.findViewById<View>(R.id.tv_withdraw_button).isShown)

        // Without WeChat bound, withdrawing asks to bind it, and the answer starts WeChat's sign-in.
        withdraw.findViewById<View>(R.id.tv_withdraw_button).performClick()
        // performClick reaches the button's listener even while the button is hidden, which is how
        // the bind prompt is reached here.
        val prompt = dialogWith(R.id.tv_content)
        assertEquals("提现需要绑定微信哦", prompt.findViewById<TextView>(R.id.tv_content).text.toString())
        installWeChat()
        // Confirming starts WeChat sign-in with state withdraw, which the next line checks.
        prompt.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("withdraw", wechatRequest().getStringExtra("_wxapi_sendauth_req_state"))
        bindWechat(main, "auth-code-3")

        useApp(main, UseTimeTracker.limitMillis)
        // The test expects this pause and resume to make the page pick up the new use time and
        // show the withdraw button.
        controller.pause().resume()
        assertTrue(withdraw.findViewById<View>(R.id.tv_withdraw_button).isShown)
        // A new account holds no gold, so even the smallest amount is above the balance.
        val form = certificationForm(withdraw)
        submit(form)
        // The refusal shows inside the form, not as a toast.
        val error = form.requireView().findViewById<TextView>(R.id.tv_certification_error)
        waitFor("refusal") { error.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("金币余额不足", error.text.toString())
    }

    /**
     * Selects tab 3 and waits until its fragment is resumed with a view, then settles so its
     * content has loaded.
     */
    private fun meTab(main: MainActivity): View {
        main.selectTab(3)
        val fragment = main.tabFragments[3]
        val page = waitFor("me tab") { fragment.view?.takeIf { fragment.isResumed } }
        settle()
        return page
    }

    /** Runs action, then builds the activity of type it started from `from`. */
    private fun <T : Activity> open(type: Class<T>, from: Activity, action: () -> Unit): T {
        val intent = startedBy(from, action)
        // If the action starts any other activity, the test fails here rather than later.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun startedBy(from: Activity, action: () -> Unit): Intent {
        // Drains intents started earlier, so nextStarted returns the one this action starts and
        // not an older one.
        while (shadowOf(from).nextStartedActivity != null) Unit
        action()
        return nextStarted(from)
    }

    private fun tool(page: View, name: String): View {
        val grid = page.findViewById<ViewGroup>(R.id.recy_my)
        // first throws NoSuchElementException when no cell shows name.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.first { name in visibleTexts(it) }
    }

    private fun viewWithText(root: View, text: String): View {
        // Depth-first search: a TextView whose text is exactly text matches, and groups are
        // searched child by child.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                // The return inside runCatching leaves viewWithText with the first match. A
                // child's NoSuchElementException is caught, and the search moves on to the next
                // child.
                runCatching { return viewWithText(root.getChildAt(i), text) }
            }
        }
        // Reached when neither root nor any descendant matches; a parent search catches it and
        // goes on.
        throw NoSuchElementException(text)
    }

    /** The code the stand-in server prints as the SMS it would send, after action asked for one. */
    private fun smsCode(action: () -> Unit): String {
        val console = System.out
        val copy = ByteArrayOutputStream()
        // The replacement stream flushes on each write, so the server's line can be matched as
        // soon as it is printed.
        System.setOut(PrintStream(copy, true))
        try {
            action()
            // The code is the six digits after the number; a line ending in 5: 123456 yields
            // 123456.
            return waitFor("sms code") { Regex("""verification code for \d+: (\d{6})""").find(copy.toString())?.groupValues?.get(1) }
        } finally {
            // The finally block restores System.out even when waitFor fails, then replays the
            // captured output so it still reaches the console.
            System.setOut(console)
            print(copy)
        }
    }

    /** A WeChat app on the device, signed as the SDK checks. */
    private fun installWeChat() {
        val app = RuntimeEnvironment.getApplication()
        val signature = Signature(WECHAT_SIGNATURE)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            // The package name is the one wechatRequest checks on the started intent.
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(signature)
        })
    }

    /** The request the SDK handed to WeChat. */
    private fun wechatRequest(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The request is the next activity started on the application, not on any one activity.
        val intent = waitFor("a request to WeChat") { app.nextStartedActivity }
        assertEquals("com.tencent.mm", intent.component!!.packageName)
        return intent
    }

    /** WeChat answers the sign-in with code, to the app's WXEntryActivity, as the SDK expects. */
    private fun bindWechat(context: Context, code: String) {
        // errCode 0 reports success, and state is always choose here, whichever screen asked.
        val resp = SendAuth.Resp().apply { this.code = code; state = "choose"; errCode = 0 }
        val content = "weixin://sendresp"
        val version = 638058496
        // content, version and com.tencent.mm each appear both among the extras and in the
        // _mmessage_checksum call's arguments, so they must change together.
        val intent = Intent().setClassName(context, "com.day.walker.wxapi.WXEntryActivity")
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // The entry finishes once binding is done; the cached user must then hold bindWechat 1.
        waitFor("WeChat bound") { entry.isFinishing.takeIf { it } }
        assertEquals(1, UserInfoCache.getUserInfo(context).bindWechat)
    }

    /** The app's stored use time, as UseTimeTracker keeps it across sessions. */
    private fun useApp(context: Context, millis: Long) {
        // commit writes at once, so the page sees the value the next time it reads it.
        context.getSharedPreferences("total_use_time", Context.MODE_PRIVATE).edit().putLong("total_use_time", millis).commit()
    }

    private fun amounts(withdraw: WithDrawActivity) {
        settle()
        // item1 becoming visible is taken as the sign that the amounts list has loaded.
        waitFor("amounts") { withdraw.findViewById<View>(R.id.item1).takeIf { it.visibility == View.VISIBLE } }
    }

    /** Withdraw, accept the notice, watch the reward ad; the real-name form opens. */
    private fun certificationForm(withdraw: WithDrawActivity): DialogFragment {
        // The order is fixed: the withdraw tap, then the notice accepted, then two settles for the
        // reward video placeholder and what follows it. Only after these does the certification
        // fragment exist.
        withdraw.findViewById<View>(R.id.tv_withdraw_button).performClick()
        dialogWith(R.id.tv_allow).findViewById<View>(R.id.tv_allow).performClick()
        settle()
        settle()
        // The form is a DialogFragment added under the tag certification.
        val form = waitFor("certification") { withdraw.supportFragmentManager.findFragmentByTag("certification") as? DialogFragment }
        settle()
        return form
    }

    private fun submit(form: DialogFragment) {
        // requireView throws if the form has already been dismissed.
        val view = form.requireView()
        view.findViewById<EditText>(R.id.edit_certification_name).setText("张三")
        view.findViewById<EditText>(R.id.edit_certification_mobile).setText("13800138000")
        view.findViewById<EditText>(R.id.edit_certification_card).setText("110101199001011234")
        view.findViewById<View>(R.id.but_submit_certification).performClick()
        settle()
    }

    private companion object {
        /**
         * The signature installWeChat gives the package; it is kept whole as hex because the SDK
         * compares it as given.
         */
        const val WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
