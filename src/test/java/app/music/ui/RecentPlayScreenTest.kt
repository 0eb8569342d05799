/*
 * Runs RecentPlayActivity against a bound MusicService, with two silent WAV recent plays recorded
 * as Song 1 and then Song 2. It checks the header count and the newest-first order. It checks that
 * tapping Song 1 queues both recent plays and makes Song 1 current. It checks that the row's
 * unlabeled button removes Song 2, and that 清空 asks for confirmation before clearing. Each change
 * of count is awaited with a fresh layout, and each deletion is also checked in the stored JSON
 * array.
 */
package app.music.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.ui.screen.LocalSong
import com.daldafen.emo.ui.screen.RecentPlayActivity
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** RecentPlayActivity lists the recent plays, a row tap plays it, its button deletes it, "清空" clears all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentPlayScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Writes a real 0.3 s silent WAV for each id so the player can load the file; the 300 ms
     * duration given to LocalSong matches it.
     */
    private fun song(id: Long) = ComposeScreen.silentWav(File(context.filesDir, "song$id.wav"), 0.3).let {
        LocalSong(id, "Song $id", "Artist", "Album", 300L, it.path, it.length(), "wav", Uri.fromFile(it))
    }

    /**
     * Lays out the whole window at the given size so that texts() reads what the latest
     * recomposition shows; the waits below call it on every poll.
     */
    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        ComposeScreen.layOut(root, 1920)
    }

    private fun stored() = JSONArray(
        context.getSharedPreferences("recent_play_prefs", Context.MODE_PRIVATE).getString("recent_play_list", "[]")
    )

    /** The row's overflow button (it has no label): the clickable inside the row that holds [title]. */
    private fun clickRowButton(title: String) {
        // Takes the last node whose text equals the title exactly.
        val text = ComposeScreen.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
        var row: SemanticsNode? = text
        // Climbs from the text to its nearest clickable ancestor, which is the row.
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        // Collects clickable descendants only, not the row itself, recursing through every level.
        fun clickables(n: SemanticsNode): List<SemanticsNode> =
            n.children.flatMap { c -> (if (c.config.getOrNull(SemanticsActions.OnClick) != null) listOf(c) else emptyList()) + clickables(c) }
        // single() fails unless the row holds exactly one clickable, the overflow button.
        clickables(row!!).single().config[SemanticsActions.OnClick].action!!()
        // Idling lets the deletion recompose before the caller checks the screen.
        ComposeScreen.idle()
    }

    @Test
    fun listsPlaysAgainDeletesOneAndClears() {
        // Starts from an empty list, since recent plays persist across tests in the process.
        RecentPlayManager.clearRecentPlays(context)
        RecentPlayManager.addRecentPlay(context, song(1))
        RecentPlayManager.addRecentPlay(context, song(2))
        // The service is bound before the activity is created so that the player's controller can
        // connect; it is destroyed at the end.
        val serviceController = ComposeScreen.bindMusicService()
        val activity = Robolectric.buildActivity(RecentPlayActivity::class.java).setup().get()
        ComposeScreen.idleUntil { layout(activity); "Song 1" in ComposeScreen.texts() }

        val shown = ComposeScreen.texts()
        assertTrue(shown.toString(), "最近播放 (2)" in shown)
        // Song 2 was recorded last, so it is listed above Song 1.
        assertTrue(shown.indexOf("Song 2") < shown.indexOf("Song 1"))

        // a tap plays the recent plays from that row
        val player = MusicPlayerManager.getPlayerViewModel(activity)
        // The tap is made only once a controller exists to play through.
        ComposeScreen.idleUntil { player.mediaController != null }
        ComposeScreen.click("Song 1")
        ComposeScreen.idleUntil { player.currentSong.value?.title == "Song 1" }
        assertEquals("Song 1", player.currentSong.value?.title)
        // The queue is the whole recent list in the order shown, and the tapped row, Song 1, is
        // the current song.
        assertEquals(listOf("Song 2", "Song 1"), player.queue.value.map { it.title })

        // the row's button deletes one entry
        clickRowButton("Song 2")
        ComposeScreen.idleUntil { layout(activity); "最近播放 (1)" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "最近播放 (1)" in ComposeScreen.texts())
        // The deletion reaches storage as well as the screen: one entry is left.
        assertEquals(1, stored().length())

        // clear all, after the confirmation
        ComposeScreen.click("清空")
        // The dialog names the number of records left, which is 1 after the deletion.
        assertTrue(ComposeScreen.texts().toString(), "确定要删除全部 1 条记录吗？" in ComposeScreen.texts())
        ComposeScreen.click("确定")
        ComposeScreen.idleUntil { layout(activity); "最近播放 (0)" in ComposeScreen.texts() }
        assertTrue("最近播放 (0)" in ComposeScreen.texts())
        // After confirming, the stored array is empty too.
        assertEquals(0, stored().length())
        serviceController.destroy()
    }
}
