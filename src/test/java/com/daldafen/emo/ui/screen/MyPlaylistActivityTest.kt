/*
 * Drives MyPlaylistActivity through an import, an open and a delete, reading the result both on
 * screen and in the my_playlists_prefs SharedPreferences entry playlists_json. ComposeScreen.click
 * matches parts of texts, so the helper clickExact finds the last node whose text matches in full
 * and walks up to its nearest clickable ancestor. Nodes later in the list belong to the top
 * window, so a dialog's button wins over the screen's. layout() re-lays out the decor view, so
 * rows added after an import or delete get semantics nodes before texts are read.
 */
package com.daldafen.emo.ui.screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.daldafen.emo.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On MyPlaylistActivity a playlist imported by its id (from the stand-in server) is listed and
 * stored, a tap opens PlaylistDetailActivity with its id, and delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyPlaylistActivityTest {
    @Test
    fun importListOpenAndDelete() {
        // Installed before the activity exists, so the import request is answered by LocalProxy.
        standin.LocalProxy().install()
        val serviceController = ComposeScreen.bindMusicService()
        val activity = Robolectric.buildActivity(MyPlaylistActivity::class.java).setup().get()
        ComposeScreen.idle()
        // The empty hint itself contains 导入, which is why exact matching is needed below.
        assertTrue(ComposeScreen.texts().toString(), "暂无歌单，点击右上角导入" in ComposeScreen.texts())

        // The first 导入 is the screen's own button, which opens the import dialog.
        clickExact("导入")
        // Types 12345 into the dialog's field through its SetText semantics action, without a
        // keyboard.
        editable().config[SemanticsActions.SetText].action!!(AnnotatedString("12345"))
        ComposeScreen.idle()
        // The dialog is now on top, so the last exact 导入 is its confirm button.
        clickExact("导入")
        // Each poll lays out again; without that, the new row has no node to read.
        ComposeScreen.idleUntil { layout(activity); "歌单 12345" in ComposeScreen.texts() }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)
        // The empty-string default makes the checks below fail if nothing was stored.
        val stored = prefs.getString("playlists_json", "")!!
        assertTrue(stored, stored.contains("\"id\":\"12345\"") && stored.contains("\"platform\":\"kw\""))

        clickExact("歌单 12345")
        // Robolectric only records the started intent; nextStartedActivity takes it off the record
        // for inspection.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.daldafen.emo.ui.screen.PlaylistDetailActivity", started.component!!.className)
        assertEquals("12345", started.getStringExtra("PLAYLIST_ID"))

        // The second click goes to the last node labelled 删除, which after the first click is
        // expected to be the confirming one.
        clickExact("删除")
        clickExact("删除")
        layout(activity)
        ComposeScreen.idle()
        assertFalse(ComposeScreen.texts().toString(), "歌单 12345" in ComposeScreen.texts())
        // An empty JSON array shows the stored list was rewritten rather than left as it was.
        assertEquals("[]", prefs.getString("playlists_json", ""))
        // Destroys the service bound at the start of the test.
        serviceController.destroy()
    }

    private fun layout(activity: MyPlaylistActivity) {
        val root = activity.window.decorView
        // Lays out the whole window, passing 1920 to ComposeScreen.layOut.
        ComposeScreen.layOut(root, 1920)
    }

    /** The text field of the top window (the import dialog's). */
    private fun editable(): SemanticsNode = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }

    /**
     * Clicks the clickable node holding the last node whose text or description is exactly [text]
     * (ComposeScreen.click matches parts, and the empty-state hint contains "导入").
     */
    private fun clickExact(text: String) {
        // The text is joined across its parts and must equal [text]. The description only needs
        // [text] as one whole entry. last() throws if no node matches.
        var n: SemanticsNode? = nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        // Text nodes are usually not clickable themselves, so this climbs parents until one has an
        // OnClick action.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // The !! fails the test if no ancestor is clickable.
        n!!.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }

    private fun nodes(): List<SemanticsNode> = ComposeScreen.nodes()
}
