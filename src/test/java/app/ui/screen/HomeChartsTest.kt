package app.ui.screen

import android.view.View
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import kotlinx.coroutines.cancel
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
import standin.SongApiServer

/**
 * From Home: 排行榜's 更多 opens the ranking screen on its platform tabs (kw, wy) and charts, and a
 * chart card opens the screen on that chart of its platform (its songs; a tap plays the chart from that
 * song; a chart that fails to load shows the empty view, whose 重试 reloads it); Back comes home each time.
 * The kw chart's next song resolves only after the wy chart plays: the wy queue stays wy.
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
        ComposeScreen.idleLaidOut(activity, 6000, done)
    }

    private fun start(proxy: LocalProxy? = null): org.robolectric.android.controller.ActivityController<MainActivity> {
        proxy ?: LocalProxy().install()
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun rankingScreenFromHome() {
        val release = java.util.concurrent.CountDownLatch(1)
        var wyChartFailed = false
        val proxy = LocalProxy(object : SongApiServer() {
            override fun handle(target: String): Response {
                // The kw chart's song after 月光 (小城故事) is parsed only once the wy chart plays.
                if ("platform=kw&action=song&id=100115" in target) release.await()
                // The wy chart's first load fails.
                if ("platform=wy" in target && "getLeaderboardDetail" in target && !wyChartFailed) {
                    wyChartFailed = true
                    return Response(500, "application/json", "{}".toByteArray())
                }
                return super.handle(target)
            }
        }).install()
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
        // 小城故事's parse is asked for twice (prefetched, then played when 月光 ends), and held.
        fun kwNextAsked() = proxy.requests.count { "platform=kw&action=song&id=100115" in it }
        repeat(3) { ComposeScreen.idleUntil { kwNextAsked() == 2 } }
        assertEquals(2, kwNextAsked())
        val kwNext = player.queue.value.first { it.title == "小城故事" }.id
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { "新歌速递" in it }
        assertTrue(ComposeScreen.texts().toString(), "排行榜" in ComposeScreen.texts())

        // The wy strip's 新歌榜 (the last card of that name) opens on wy: the screen asks for wy's chart, its first
        // load fails (ComposeComponents.EmptySongsState under TitleBar), 重试 loads it again.
        val asked = proxy.requests.size
        ComposeScreen.click("新歌榜")
        idleUntil(activity) { "重试" in it }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("返回", "新歌榜", "暂无歌曲数据", "重试")))
        ComposeScreen.click("重试")
        // Two of the chart's titles: the mini player alone shows one (the playing song's).
        idleUntil(activity) { "灯火" in it && "归途" in it && "新歌速递" !in it }
        val charts = proxy.requests.drop(asked).filter { "action=category" in it }
        assertTrue(charts.toString(), charts.count { "getLeaderboardDetail" in it } == 2 && charts.all { "platform=wy" in it })
        // A tap plays the wy chart; then the held kw parses end: the queue stays wy, and 灯火 plays wy audio.
        app.music.ui.RecentPlayManager.clearRecentPlays(application)
        ComposeScreen.click("灯火", first = true)
        repeat(3) { ComposeScreen.idleUntil { player.queue.value.isNotEmpty() && platformOf("灯火") == "wy" } }
        release.countDown()
        repeat(3) { ComposeScreen.idleUntil { player.getOnlineSong(kwNext)?.playUrl != null } }
        ComposeScreen.idle()
        player.mediaController?.pause()
        assertEquals(listOf("wy"), player.queue.value.map { player.getOnlineSong(it.id)?.platform }.distinct())
        assertEquals("灯火", app.music.ui.RecentPlayManager.recentPlays(application).value.map { it.title }.lastOrNull())
        assertTrue(player.currentSong.value?.uri.toString(), "/audio/wy/" in player.currentSong.value?.uri.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { "新歌速递" in it }
        controller.pause().stop().destroy()
    }

    /** The charts' loading flag stays up while the kw charts' request is held, after the wy charts are in. */
    @Test
    fun chartsLoadingUntilBothChartsLoad() {
        val release = java.util.concurrent.CountDownLatch(1)
        LocalProxy(object : SongApiServer() {
            override fun handle(target: String): Response {
                if ("platform=kw&action=category&type=getLeaderboards" in target) release.await()
                return super.handle(target)
            }
        }).install()
        val state = HomeSectionsState()
        val scope = kotlinx.coroutines.MainScope()
        state.load(scope)
        ComposeScreen.idleUntil { state.wyCharts.value.isNotEmpty() }
        ComposeScreen.idle()
        assertTrue(state.wyCharts.value.isNotEmpty() && state.kwCharts.value.isEmpty())
        assertTrue(state.chartsLoading.value)
        release.countDown()
        ComposeScreen.idleUntil { state.kwCharts.value.isNotEmpty() }
        ComposeScreen.idle()
        assertFalse(state.chartsLoading.value)
        scope.cancel()
    }
}
