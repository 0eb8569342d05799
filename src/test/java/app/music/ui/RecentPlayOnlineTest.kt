/*
 * Drives the full app. The privacy agreement is preset, an enabled source line is imported, and
 * two kw songs are recorded as recent plays. The test then opens MainActivity and taps 我的, then
 * 最近播放. RecentPlayActivity is built from the intent that MainActivity started. Tapping 月光 must
 * fill the player's queue with both entries in recent order. Each entry must be an online song of
 * format 在线 whose online info keeps platform kw. The tapped song must be the current one.
 */
package app.music.ui

import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.ComposeComponents
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.RecentPlayActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalProxy

/** From MainActivity: 我的 → 最近播放, a tap on an online entry queues every entry as an online song. */
@RunWith(RobolectricTestRunner::class)
class RecentPlayOnlineTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            // Robolectric reads this property so that binding reaches real service instances, and
            // it is set before any test of the class runs.
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun onlineEntriesAreQueuedAsOnlineSongs() {
        val app = RuntimeEnvironment.getApplication()
        LocalProxy().install()
        // One enabled line is what MusicScreens.hasEnabledSourceRule checks, as
        // SourceConfigImportTest shows.
        importConfig(app, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        RecentPlayManager.clearRecentPlays(app)
        // Recorded as the player records a resolved online song: with its platform.
        for ((rid, name) in listOf("100116" to "月光", "100120" to "灯火")) {
            val song = ComposeComponents.toLocalSong(OnlineSong(rid, name, "晨星", "故事", "", "", "kw"))
            RecentPlayManager.addRecentPlay(app, song.copy(onlineMetadata = OnlineMetadata(null, null, "kw")))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("我的")
        ComposeScreen.click("最近播放")
        // Robolectric does not launch started activities itself, so RecentPlayActivity is built
        // from the intent that MainActivity recorded.
        val recent = Robolectric.buildActivity(RecentPlayActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        ComposeScreen.idleLaidOut(recent.get(), 1920) { "月光" in it }

        ComposeScreen.click("月光")
        val player = MusicPlayerManager.getPlayerViewModel(app)
        // The tap resolves asynchronously, so the test waits until both entries are queued.
        ComposeScreen.idleUntil { player.queue.value.size == 2 }
        val queue = player.queue.value
        assertEquals(listOf("灯火", "月光"), queue.map { it.title })
        assertEquals(listOf("online://100120", "online://100116"), queue.map { it.filePath })
        assertEquals(listOf("在线", "在线"), queue.map { it.format })
        // getOnlineSong is looked up by the queued id and returns the player's OnlineSong for that
        // entry, which must keep the recorded platform.
        assertEquals("kw", player.getOnlineSong(queue[0].id)?.platform)
        assertEquals(1, player.currentIndex.value)
        // The activities are torn down in reverse order of creation.
        recent.pause().stop().destroy()
        controller.pause().stop().destroy()
    }
}
