package app.ui.screen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import app.data.FolderSelector
import app.music.ui.LocalMusicCache
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import com.daldafen.emo.ui.screen.LocalSong
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy
import java.io.File

/** J16: the 本地音乐 tab's folder picker adds a folder, stored in folder_selector_prefs and kept after a restart, from MainActivity. */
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

    /** The device's document tree: answers a folder's display name, as the external-storage provider would. */
    class TreeProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME)).apply { addRow(arrayOf("Music")) }
        override fun getType(uri: Uri): String = DocumentsContract.Document.MIME_TYPE_DIR
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun openLocalTab(): org.robolectric.android.controller.ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        ComposeScreen.idle()
        ComposeScreen.click("本地音乐")
        return controller
    }

    @Test
    fun pickedFolderIsAddedAndKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(TreeProvider::class.java, "com.android.externalstorage.documents")
        LocalProxy().install()
        var controller = openLocalTab()
        ComposeScreen.click("选择音乐文件夹")
        ComposeScreen.click("添加自定义文件夹")
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic")
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(tree))
        ComposeScreen.idle()

        assertEquals("已添加文件夹: Music", ShadowToast.getTextOfLatestToast())
        val saved = JSONArray(context.getSharedPreferences("folder_selector_prefs", Context.MODE_PRIVATE)
            .getString("selected_folders", null)).getJSONObject(0)
        assertEquals(listOf("Music", "/storage/emulated/0/Music", tree.toString()),
            listOf(saved.getString("name"), saved.getString("path"), saved.getString("uri")))
        assertTrue(ComposeScreen.texts().toString(), tree.toString() in ComposeScreen.texts())
        controller.pause().stop().destroy()

        // After a restart the folder is still listed.
        assertEquals(listOf("Music"), FolderSelector(context).loadFolders().map { it.name })
        controller = openLocalTab()
        ComposeScreen.click("选择音乐文件夹")
        assertTrue(ComposeScreen.texts().toString(), tree.toString() in ComposeScreen.texts())
        controller.pause().stop().destroy()
    }
}
