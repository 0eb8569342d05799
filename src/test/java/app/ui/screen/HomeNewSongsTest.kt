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

/** A tap on a 新歌速递 song plays the section from it (OnlineSongAction kind 2 → PlayQueueLoader, platform kw). */
@RunWith(RobolectricTestRunner::class)
class HomeNewSongsTest {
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
    fun newSongTapPlaysTheSection() {
        // The source-rule gate: the song parser needs an imported, enabled line.
        MusicScreens.sourceConfig = null
        app.common.importConfig(RuntimeEnvironment.getApplication(), """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        app.music.ui.RecentPlayManager.clearRecentPlays(RuntimeEnvironment.getApplication())
        val controller = start()
        val activity = controller.get()
        idleUntil(activity) { "归途" in it }
        val player = MusicPlayerManager.getPlayerViewModel(activity)
        repeat(3) { ComposeScreen.idleUntil { player.mediaController != null } }
        // The last node naming 归途 is its own row (北岛 - 归途); 灯火's row above shows the same album.
        ComposeScreen.click("归途")
        // Songs play faster than real time here (one can end before a check): the recent plays tell where
        // playback started: 归途 first, 灯火 (the row above) never.
        repeat(3) { ComposeScreen.idleUntil { player.queue.value.isNotEmpty() } }
        val played = app.music.ui.RecentPlayManager.recentPlays(RuntimeEnvironment.getApplication()).value.map { it.title }
        assertEquals(played.toString(), "归途", played.lastOrNull())
        assertFalse(played.toString(), "灯火" in played)
        // The whole section is queued in its order (newest first: 灯火, 归途, 童年 ...).
        val titles = player.queue.value.map { it.title }
        assertEquals(titles.toString(), 20, titles.size)
        assertEquals(listOf("灯火", "归途", "童年"), titles.take(3))
        controller.pause().stop().destroy()
    }
}
