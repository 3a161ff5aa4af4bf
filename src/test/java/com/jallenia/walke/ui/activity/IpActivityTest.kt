/*
 * Opens the look-up screen in its IP mode and its phone mode, chosen by the CheckEnum passed as
 * the type extra. Each test checks the city text the look-up writes, which stays ---- until an
 * answer arrives.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import bean.CheckEnum
import com.day.walker.AppTest
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class IpActivityTest : AppTest() {

    private fun open(type: CheckEnum): IpActivity =
        Robolectric.buildActivity(IpActivity::class.java, Intent().putExtra("type", type)).setup().get()

    /**
     * Polls until tvCity leaves its ---- placeholder, then returns the new text.
     */
    private fun IpActivity.cityOnceAnswered() =
        waitFor("the look-up's answer") { mBinding.tvCity.text.toString().takeIf { it != "----" } }

    @Test
    fun ipLookupShowsTheCityOfAnAddressInTheData() {
        val page = open(CheckEnum.IP_INFO)
        page.mBinding.etOther.setText("198.51.100.7")
        page.mBinding.tvClick.performClick()
        assertEquals("中国-广东-深圳 : 中国联通", page.cityOnceAnswered())
        // The queried address is echoed back in tvIp.
        assertEquals("198.51.100.7", page.mBinding.tvIp.text.toString())
    }

    @Test
    fun phoneLookupRefusesAnEmptyNumberAndLocatesAKnownOne() {
        val empty = open(CheckEnum.MOBILE_ATTRIBUTION)
        empty.mBinding.tvClick.performClick()
        assertEquals("请确认是否输入正确手机号", ShadowToast.getTextOfLatestToast())
        // A short settle shows that an empty number starts no look-up: the placeholder remains.
        settle(500)
        assertEquals("----", empty.mBinding.tvCity.text.toString())

        val known = open(CheckEnum.MOBILE_ATTRIBUTION)
        known.mBinding.etOther.setText("18675501234")
        known.mBinding.tvClick.performClick()
        assertEquals("广东 : 深圳", known.cityOnceAnswered())
    }
}
