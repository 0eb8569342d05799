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
 * J9 from Home: a chart card of the 首页 strip opens the ranking screen on that chart (its songs,
 * a tap plays the chart from that song), Back comes home. J10: a tap on a 新歌速递 song plays the
 * section from it (OnlineSongAction kind 2 → PlayQueueLoader, platform kw).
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

    private fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean) {
        ComposeScreen.idleUntil {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 6000)
            done(ComposeScreen.texts())
        }
    }

    private fun start(): org.robolectric.android.controller.ActivityController<MainActivity> {
        LocalProxy().install()
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun chartCardOpensItsRankingScreen() {
        val controller = start()
        val activity = controller.get()
        idleUntil(activity) { "新歌榜" in it && "热歌榜" in it }
        // The kw strip comes first: its 新歌榜 (the stand-in orders it newest rid first: 灯火, 归途 ...).
        ComposeScreen.click("新歌榜", first = true)
        idleUntil(activity) { "1. 灯火" in it }
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("新歌榜", "1. 灯火", "2. 归途")))
        assertFalse(texts.toString(), "排行榜" in texts)

        ComposeScreen.click("2. 归途")
        val player = MusicPlayerManager.getPlayerViewModel(activity)
        ComposeScreen.idleUntil { player.currentSong.value?.title == "归途" }
        assertEquals("归途", player.currentSong.value?.title)
        assertEquals(20, player.queue.value.size)

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { "排行榜" in it }
        assertFalse(ComposeScreen.texts().toString(), "1. 灯火" in ComposeScreen.texts())
        controller.pause().stop().destroy()
    }

    @Test
    fun newSongTapPlaysTheSection() {
        val controller = start()
        val activity = controller.get()
        idleUntil(activity) { "归途" in it }
        ComposeScreen.click("归途")
        val player = MusicPlayerManager.getPlayerViewModel(activity)
        ComposeScreen.idleUntil { player.currentSong.value?.title == "归途" }
        assertEquals("归途", player.currentSong.value?.title)
        assertTrue(player.queue.value.size > 1)
        assertEquals(player.queue.value.map { it.title }.indexOf("归途"), player.currentIndex.value)
        controller.pause().stop().destroy()
    }
}
