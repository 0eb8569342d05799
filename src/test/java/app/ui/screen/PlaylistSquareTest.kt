package app.ui.screen

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import org.junit.Assert.assertEquals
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
 * From the program's start: the 首页 tab's 专区歌单 lists the zone category's playlists; 歌单广场 lists the stand-in's kw tags with the first one
 * selected and its playlists; a card opens PlaylistDetailActivity with its platform and id, and
 * another tag brings that tag's playlists.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistSquareTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean) {
        ComposeScreen.idleLaidOut(activity, 8000, done)
    }

    @Test
    fun tagPlaylistsOpenTheirDetail() {
        LocalProxy().install()
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil(activity) { t -> "流行" in t && bothRows(t) }
        assertTrue(ComposeScreen.texts().containsAll(listOf("华语", "流行", "摇滚", "民谣", "轻音乐", "夜晚")))

        // The first card is 专区歌单's (kw's zone category 140-43).
        ComposeScreen.click("歌单1", first = true)
        var started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.daldafen.emo.ui.screen.PlaylistDetailActivity", started.component!!.className)
        assertEquals("kw", started.getStringExtra("PLATFORM"))
        assertEquals("kw-140-43-1", started.getStringExtra("PLAYLIST_ID"))

        clickExact("流行")
        idleUntil(activity) { t -> bothRows(t) && "加载中..." !in t }
        // The last card row is the selected tag's.
        ComposeScreen.click("歌单1")
        started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("kw-141-43-1", started.getStringExtra("PLAYLIST_ID"))
        controller.pause().stop().destroy()
    }

    /** 专区歌单's cards (before 歌单广场) and the selected tag's cards (after it) are listed. */
    private fun bothRows(t: List<String>): Boolean {
        val zone = t.indexOf("专区歌单")
        val square = t.indexOf("歌单广场")
        return zone >= 0 && square > zone && t.subList(zone, square).any { it.endsWith("歌单1") } &&
            t.subList(square, t.size).any { it.endsWith("歌单1") }
    }

    /** Clicks the tag chip whose text is exactly [text] (card names contain tag names too). */
    private fun clickExact(text: String) {
        var n: SemanticsNode? = ComposeScreen.nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text
        }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }
}
