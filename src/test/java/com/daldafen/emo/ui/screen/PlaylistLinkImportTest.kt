package com.daldafen.emo.ui.screen

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.daldafen.emo.ComposeScreen
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * By link: on MyPlaylistActivity a pasted NetEase playlist link becomes its id and platform in the
 * import dialog (PlaylistUrlParser), the import stores it once (PlaylistActionHandler → addPlaylist), and
 * importing the same link again adds no second copy. While the first import's fetch is unanswered, its
 * loading overlay shows the progress indicator on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistLinkImportTest {
    @Test
    fun linkBecomesIdAndPlatformAndImportsOnce() {
        val release = java.util.concurrent.CountDownLatch(1)
        standin.LocalProxy(object : standin.SongApiServer() {
            override fun handle(target: String): Response {
                if ("getPlaylistDetail" in target) release.await()
                return super.handle(target)
            }
        }).install()
        val serviceController = ComposeScreen.bindMusicService()
        // The spinning indicator would keep the looper busy past the fetch's timeout (see ComposeScreen).
        ComposeScreen.holdInfiniteAnimations()
        val activity = Robolectric.buildActivity(MyPlaylistActivity::class.java).setup().get()
        ComposeScreen.idle()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)

        repeat(2) { round ->
            clickExact("导入")
            editable().config[SemanticsActions.SetText].action!!(AnnotatedString("https://music.163.com/#/playlist?id=7788991"))
            ComposeScreen.idle()
            val texts = ComposeScreen.texts()
            assertTrue(texts.toString(), "7788991" in texts && "小易" in texts)
            clickExact("导入")
            if (round == 0) {
                // The first fetch is held: meanwhile the overlay's progress indicator is laid out with room.
                layout(activity)
                val size = progress()!!.size
                assertTrue(size.toString(), size.height > 0)
                release.countDown()
            }
            // Done when the row is listed and the loading overlay (addPlaylist's busy flag) is gone.
            ComposeScreen.idleUntil { layout(activity); "歌单 7788991" in ComposeScreen.texts() && !loading() }
        }
        val stored = JSONArray(prefs.getString("playlists_json", "[]"))
        assertEquals(stored.toString(), 1, stored.length())
        assertEquals("7788991", stored.getJSONObject(0).getString("id"))
        assertEquals("wy", stored.getJSONObject(0).getString("platform"))
        assertEquals(1, ComposeScreen.texts().count { it == "歌单 7788991" })
        serviceController.destroy()
        ComposeScreen.releaseInfiniteAnimations()
    }

    private fun layout(activity: MyPlaylistActivity) {
        val root = activity.window.decorView
        ComposeScreen.layOut(root, 1920)
    }

    private fun progress() = ComposeScreen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    private fun loading() = progress() != null

    /** The text field of the top window (the import dialog's). */
    private fun editable(): SemanticsNode = ComposeScreen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Clicks the clickable node around the last node whose text or description is exactly [text]. */
    private fun clickExact(text: String) {
        var n: SemanticsNode? = ComposeScreen.nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }
}
