package app.ui.screen

import android.view.View
import app.player.MusicPlayerManager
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
import standin.LocalProxy

/**
 * J9 from Home: 排行榜's 更多 opens the ranking screen on its platform tabs (kw, wy) and charts, and a
 * chart card opens the screen on that chart of its platform (its songs; a tap plays the chart from that
 * song); Back comes home each time.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChartsTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Idles with layout passes until [done], for up to three of ComposeScreen.idleUntil's rounds (slow machines). */
    private fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean) = repeat(3) { idleRound(activity, done) }

    private fun idleRound(activity: MainActivity, done: (List<String>) -> Boolean) {
        ComposeScreen.idleUntil {
            val root = activity.window.decorView
            ComposeScreen.layOut(root, 6000)
            done(ComposeScreen.texts())
        }
    }

    private fun start(proxy: LocalProxy? = null): org.robolectric.android.controller.ActivityController<MainActivity> {
        proxy ?: LocalProxy().install()
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun rankingScreenFromHome() {
        val proxy = LocalProxy().install()
        MusicScreens.sourceConfig = null
        app.common.importConfig(RuntimeEnvironment.getApplication(), """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        val controller = start(proxy)
        val activity = controller.get()
        idleUntil(activity) { "更多" in it && "新歌榜" in it && "热歌榜" in it }
        val homeCallbacks = MusicPlayerManager.callbacks.size
        ComposeScreen.click("更多")
        // The ranking screen on its platform tabs (ComposeComponents.PlatformSelector): kw lists the stand-in's charts.
        idleUntil(activity) { "网易云音乐" in it && "飙升榜" in it }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("返回", "酷我音乐", "网易云音乐", "新歌榜", "热歌榜", "飙升榜")))
        assertFalse(ComposeScreen.texts().toString(), "新歌速递" in ComposeScreen.texts())
        // The screen's show-full-player callback (RegisterPlayerCallbackCoroutine) is registered while it shows.
        assertEquals(homeCallbacks + 1, MusicPlayerManager.callbacks.size)
        // A chart opened here closes on Back, back to the charts (ConditionalSelectionAction).
        ComposeScreen.click("飙升榜")
        idleUntil(activity) { texts -> "飙升榜" in texts && "酷我音乐" !in texts && "City Rain" in texts }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { texts -> "酷我音乐" in texts && "City Rain" !in texts }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("酷我音乐", "网易云音乐", "新歌榜", "飙升榜")))
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { "新歌速递" in it && "新歌榜" in it }
        assertEquals(homeCallbacks, MusicPlayerManager.callbacks.size)
        assertFalse(ComposeScreen.texts().toString(), "网易云音乐" in ComposeScreen.texts())

        // The kw strip comes first: its 新歌榜 (the stand-in orders it newest rid first: 灯火, 归途 ... 月光), opened through
        // CategoryClickAction → RankingDetailLoader2; a song tap plays the chart from it (the source-rule gate is open).
        ComposeScreen.click("新歌榜", first = true)
        idleUntil(activity) { "月光" in it }
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("新歌榜", "灯火", "归途", "月光")))
        assertFalse(texts.toString(), "排行榜" in texts)
        val application = RuntimeEnvironment.getApplication()
        app.music.ui.RecentPlayManager.clearRecentPlays(application)
        ComposeScreen.click("月光")
        val player = MusicPlayerManager.getPlayerViewModel(activity)
        repeat(3) { ComposeScreen.idleUntil { player.queue.value.isNotEmpty() } }
        // Songs play faster than real time here: the recent plays tell where playback started.
        assertEquals("月光", app.music.ui.RecentPlayManager.recentPlays(application).value.map { it.title }.lastOrNull())
        assertEquals(20, player.queue.value.size)
        fun platformOf(title: String) = player.getOnlineSong(player.queue.value.first { it.title == title }.id)?.platform
        assertEquals("kw", platformOf("月光"))
        // Silence plays faster than real time: the chart's own advance is paused before the next chart is played.
        player.mediaController?.pause()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { "新歌速递" in it }
        assertTrue(ComposeScreen.texts().toString(), "排行榜" in ComposeScreen.texts())

        // The wy strip's 新歌榜 (the last card of that name) opens on wy: the screen asks for wy's chart and lists it.
        val asked = proxy.requests.size
        ComposeScreen.click("新歌榜")
        // Two of the chart's titles: the mini player alone shows one (the playing song's).
        idleUntil(activity) { "灯火" in it && "归途" in it && "新歌速递" !in it }
        val charts = proxy.requests.drop(asked).filter { "action=category" in it }
        assertTrue(charts.toString(), charts.any { "getLeaderboardDetail" in it } && charts.all { "platform=wy" in it })
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { "新歌速递" in it }
        controller.pause().stop().destroy()
    }
}
