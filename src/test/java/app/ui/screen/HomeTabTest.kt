package app.ui.screen

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalProxy

/**
 * The Home tab and its chart and new-song strips from the program's start: MainActivity opens on the 首页 tab
 * (ComposeLambda (app/backup) branch 1) against the stand-in server; a banner tap opens its link
 * (UiEventAction kind 4).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Idles with layout passes (a LazyColumn composes its rows only when measured) until [done]. */
    private fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean) {
        ComposeScreen.idleLaidOut(activity, 6000, done)
    }

    private fun start(announcementVersion: Int = 1): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, LocalProxy> {
        val proxy = LocalProxy().install()
        proxy.server.announcementVersion = announcementVersion
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup() to proxy
    }

    @Test
    fun homeShowsEnabledBannersInOrderChartsAndNewSongs() {
        val (controller, proxy) = start()
        val activity = controller.get()
        idleUntil(activity) { "新歌榜" in it && it.count { t -> t == "新歌速递" } == 2 }
        val texts = ComposeScreen.texts()
        // Banners: a pager (MusicScreens.BannerCarousel, ListItemContent2 kind 0) of the enabled ones in their
        // order (新歌速递 1, 热门歌单 2; the disabled one is left out), then the sections: the chart strip (the
        // stand-in's kw and wy charts) and 新歌速递's songs.
        assertFalse(texts.toString(), "已下线活动" in texts || "热门歌单" in texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("EMO音乐", "排行榜", "新歌榜", "热歌榜", "飙升榜")))
        val newSongsTitle = texts.lastIndexOf("新歌速递")
        idleUntil(activity) { t -> t.size > t.lastIndexOf("新歌速递") + 2 }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().size > newSongsTitle + 2)

        val pager = ComposeScreen.nodes().first {
            it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
        }
        pager.config[SemanticsActions.ScrollToIndex].action!!(1)
        idleUntil(activity) { "热门歌单" in it }
        assertEquals(ComposeScreen.texts().toString(), 1, ComposeScreen.texts().count { it == "新歌速递" })
        assertFalse("已下线活动" in ComposeScreen.texts())
        ComposeScreen.click("热门歌单")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(proxy.server.base + "/page/hot", intent.dataString)
        controller.pause().stop().destroy()
    }
}
