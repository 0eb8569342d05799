package app.ui.screen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.data.FolderSelector
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.FolderTree
import com.daldafen.emo.MainActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy

/** The 本地音乐 tab's folder picker adds a folder, stored in folder_selector_prefs, listed by name and kept after a restart; the folder dialog removes it, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LocalMusicTabTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pickedFolderIsAddedAndKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        FolderTree.install()
        LocalProxy().install()
        var controller = ComposeScreen.startMain("本地音乐")
        ComposeScreen.click("选择文件夹")
        ComposeScreen.click("添加自定义文件夹")
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.action)
        val tree = FolderTree.TREE
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(tree))
        ComposeScreen.idle()

        assertEquals("已添加文件夹: Music", ShadowToast.getTextOfLatestToast())
        val saved = JSONArray(context.getSharedPreferences("folder_selector_prefs", Context.MODE_PRIVATE)
            .getString("selected_folders", null)).getJSONObject(0)
        assertEquals(listOf("Music", "/storage/emulated/0/Music", tree.toString()),
            listOf(saved.getString("name"), saved.getString("path"), saved.getString("uri")))
        // The folder dialog's row (SelectableSongItems) shows the folder's name and path.
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), "Music" in texts && "/storage/emulated/0/Music" in texts && tree.toString() !in texts)
        controller.pause().stop().destroy()

        // After a restart the folder is still listed.
        assertEquals(listOf("Music"), FolderSelector(context).loadFolders().map { it.name })
        controller = ComposeScreen.startMain("本地音乐")
        ComposeScreen.click("选择文件夹")
        assertTrue(ComposeScreen.texts().toString(), "Music" in ComposeScreen.texts())

        // The row's delete drops the folder from the list and from folder_selector_prefs (ScreenCallbacks kind 3).
        ComposeScreen.clickBeside("Music", last = true)
        assertFalse(ComposeScreen.texts().toString(), "Music" in ComposeScreen.texts())
        assertEquals(emptyList<String>(), FolderSelector(context).loadFolders().map { it.name })
        controller.pause().stop().destroy()
    }
}
