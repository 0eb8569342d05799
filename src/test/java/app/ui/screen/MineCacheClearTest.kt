/*
 * Starts MainActivity under Robolectric, accepts the privacy dialog where one is shown, writes two
 * files into the player's song cache directory, then drives the 我的 tab's 清空缓存 entry through the
 * Compose semantics tree. It checks that the confirm prompt reports the summed size, that the
 * dialog's exact 清空 button empties the directory and closes the prompt, and that the 缓存已清空 toast
 * appears.
 */
package app.ui.screen

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy
import java.io.File

/** The 我的 tab's 清空缓存 entry shows how much the song cache holds, and 清空 empties it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MineCacheClearTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Clicks the node whose text is exactly [text] (the dialog's button; other nodes contain the word). */
    private fun clickExactly(text: String) {
        // The last match is taken because texts come in tree order with the top window last, so
        // the dialog's button comes after the tab; exact equality keeps the 清空缓存 nodes from
        // matching, and last throws if nothing matches.
        var n: SemanticsNode? = ComposeScreen.nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        // The text node itself usually has no click action, so this climbs to the nearest
        // clickable ancestor; with none, n ends null and the !! below throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }

    @Test
    fun showsTheCacheSizeAndClearsIt() {
        LocalProxy().install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ComposeScreen.idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        ComposeScreen.idle()

        // two cached songs, 3 KB and 2 KB
        val dir = MusicPlayerManager.getPlayerViewModel(activity).musicFiles.getCacheDir()
        // 3 * 1024 + 2 * 1024 = 5120 bytes, which the prompt below is expected to show as 5KB.
        File(dir, "a.mp3").writeBytes(ByteArray(3 * 1024))
        File(dir, "b.mp3").writeBytes(ByteArray(2 * 1024))

        ComposeScreen.click("我的")
        ComposeScreen.click("清空缓存")
        val prompt = "确定要清空所有缓存的音乐文件吗？这将释放 5KB 的存储空间。"
        // idleUntil gives up silently after its steps, so the assertion on the next line is what
        // fails.
        ComposeScreen.idleUntil { prompt in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), prompt in ComposeScreen.texts())
        // the entry and the dialog's title
        assertEquals(2, ComposeScreen.texts().count { it == "清空缓存" })

        clickExactly("清空")
        // Waits for both the files to be gone and the dialog to close; the !! requires the cache
        // directory to still exist.
        ComposeScreen.idleUntil { dir.listFiles()!!.isEmpty() && prompt !in ComposeScreen.texts() }
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }
}
