/*
 * Covers the wallpaper flow from the category tabs to the home screen. The first test waits for
 * three categories, refreshes the first one and taps its second wallpaper. In the preview it sets
 * that picture as the wallpaper, then checks the saved file, the result dialog and the system
 * wallpaper. The second test checks where the video adapter inserts ads as pages are appended.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.app.WallpaperManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.waitFor
import com.google.android.material.tabs.TabLayout
import com.jallenia.walke.ui.fragment.TabWallpaperFragment
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.ContentRun.host
import com.ralterix.android.tools.widget.ContentRun.item
import com.ralterix.android.tools.widget.ContentRun.pageAt
import com.ralterix.android.tools.widget.ContentRun.pullDown
import com.ralterix.android.tools.widget.ContentRun.started
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.waitOnClock
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.VideoItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WallpaperTest : AppTest() {

    @Test
    fun aWallpaperOfACategoryIsPreviewedAndKeptForTheDesktop() {
        val tab = host(TabWallpaperFragment())
        val page = tab.requireView()
        val categories = page.findViewById<TabLayout>(R.id.toolbar)
        waitFor("the categories") { categories.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("风景", "动漫", "萌宠"), (0 until 3).map { categories.getTabAt(it)!!.text.toString() })

        // The tab fragment holds exactly one child fragment, whose own manager holds the category
        // pages.
        val categoryPages = tab.childFragmentManager.fragments.single().childFragmentManager
        pullDown(pageAt(categoryPages, 0))
        // Wallpaper 102 appearing means the refreshed first page has loaded.
        val grid = waitOnClock("the first category's wallpapers") {
            page.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                ?.takeIf { (it.adapter as VideoAdAdapter).getData().any { item -> item is VideoItemBean && item.id == 102 } }
        }
        val shown = (grid.adapter as VideoAdAdapter).getData().filterIsInstance<VideoItemBean>()
        assertEquals(listOf(101, 102, 103, 104, 105), shown.map { it.id })
        // The index is looked up in the full data, since ads may sit between wallpapers and shift
        // positions.
        tap(item(grid, (grid.adapter as VideoAdAdapter).getData().indexOf(shown[1])))

        // The preview is built from the intent the tap started, as Robolectric does not launch
        // started activities itself.
        val preview = Robolectric.buildActivity(ImageViewPreviewActivity::class.java,
            started(tab.requireActivity(), ImageViewPreviewActivity::class.java)).setup().get()
        // The tapped wallpaper is the second of five.
        assertEquals("2/5", preview.text(R.id.tv_current_page))
        tap(preview.findViewById(R.id.tv_settings))
        // The picture is downloaded and kept as the desktop copy that is then set as the wallpaper.
        val kept = waitOnClock("the desktop copy") {
            java.io.File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH).listFiles()
                ?.singleOrNull { it.name.endsWith("_desktop.png") && it.length() > 0 }
        }
        // The file name is the MD5 of the cover URL plus the suffix, so the name follows from the
        // picture's address.
        assertEquals(WallpaperUtils.md5(shown[1].coverUrl) + "_desktop.png", kept.name)
        // The desktop copy is set as the home-screen wallpaper and the result dialog says so.
        assertEquals("壁纸设置成功", dialogWith(R.id.tv_result).findViewById<TextView>(R.id.tv_result).text.toString())
        assertNotNull(shadowOf(WallpaperManager.getInstance(preview)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun appendedVideosKeepFourVideosBetweenAds() {
        val adapter = VideoAdAdapter(WallpaperVideoFragment.newInstance(1))
        // Each video gets its id from the range and blank text fields.
        fun videos(ids: IntRange) = ids.map { VideoItemBean("1", it, "", "", "", "") }
        fun ads() = adapter.getData().indices.filter { adapter.getData()[it] !is VideoItemBean }
        adapter.addData(videos(1..2), false)
        adapter.addData(videos(3..4), true)
        assertEquals("the first ad follows two videos, as on a first page", listOf(2), ads())
        adapter.addData(videos(5..9), true)
        // Traced: positions 0–1 are videos 1–2, 2 is an ad, 3–6 are videos 3–6, 7 is an ad, and
        // 8–10 are videos 7–9.
        assertEquals("then one follows every four", listOf(2, 7), ads())
    }
}
