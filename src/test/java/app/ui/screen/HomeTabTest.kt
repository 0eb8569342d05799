package app.ui.screen

import android.content.Intent
import android.view.View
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
 * J8 and the Home strips of J9/J10 from the program's start: MainActivity opens on the 首页 tab
 * (ComposeLambda (app/backup) branch 1) against the stand-in server.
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
        ComposeScreen.idleUntil {
            val root = activity.window.decorView
            ComposeScreen.layOut(root, 6000)
            done(ComposeScreen.texts())
        }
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
        idleUntil(activity) { "热门歌单" in it && "新歌榜" in it && it.count { t -> t == "新歌速递" } == 2 }
        val texts = ComposeScreen.texts()
        // Banners: the disabled one is left out, the other two follow their order (新歌速递 1, 热门歌单 2),
        // then the sections: the chart strip (the stand-in's kw and wy charts) and 新歌速递's songs.
        assertFalse(texts.toString(), "已下线活动" in texts)
        assertTrue(texts.toString(), texts.indexOf("新歌速递") < texts.indexOf("热门歌单"))
        assertTrue(texts.toString(), texts.containsAll(listOf("EMO音乐", "排行榜", "新歌榜", "热歌榜", "飙升榜")))
        val newSongsTitle = texts.lastIndexOf("新歌速递")
        idleUntil(activity) { t -> t.size > t.lastIndexOf("新歌速递") + 2 }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().size > newSongsTitle + 2)

        ComposeScreen.click("热门歌单")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(proxy.server.base + "/page/hot", intent.dataString)
        controller.pause().stop().destroy()
    }
}
