/*
 * Drives the 我的 tab's 数据同步 card and 导入音源 dialog from MainActivity. Each test opens the tab, seeds
 * favorites, playlists and SharedPreferences through the app's own managers, then answers the
 * document picker the screen launches by handing a file Uri back through the activity's shadow.
 * The export test reads the written JSON back; the import tests restore a backup and check the
 * stored preferences and the player's and theme's live state. The source test types JSON into the
 * dialog's text field through its SetText semantics action and checks the stored rule survives a
 * reload.
 */
package app.ui.screen

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.data.AppTheme
import app.data.ThemeManager
import app.player.MusicPlayerManager
import app.player2.PlayMode
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.PlaylistManager
import com.daldafen.emo.data.model.addPlaylist
import com.daldafen.emo.data.model.clearAllPlaylists
import com.daldafen.emo.utils.DataSyncManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy
import java.io.File

/** The 数据同步 card (a restored theme and play mode apply at once) and 导入音源 from the 我的 tab's own controls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MineDataSyncTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /**
     * LocalProxy is installed before MainActivity is built; startMain then accepts the privacy
     * dialog where shown and clicks 我的.
     */
    private fun openMineTab(): Activity {
        LocalProxy().install()
        return ComposeScreen.startMain("我的").get()
    }

    /**
     * Opens the named private preferences file, the same store the app reads and writes.
     */
    private fun prefs(ctx: Context, name: String) = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Answers the document picker that the activity opened with [uri]. */
    private fun answerPicker(activity: Activity, uri: Uri): Intent {
        // The result is captured inside the lambda because peek leaves the launch queued.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polls until the screen has actually launched the picker.
        ComposeScreen.idleUntil { shadowOf(activity).peekNextStartedActivityForResult().also { started = it } != null }
        // Consumes the queued launch, so a second answerPicker in the same test peeks the next one
        // rather than this one.
        shadowOf(activity).nextStartedActivityForResult
        // RESULT_OK with the Uri as data, as the document picker returns it.
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Returned so callers can check the launch's extras, such as its suggested title.
        return started!!.intent
    }

    @Test
    fun exportWritesTheBackupFile() {
        val activity = openMineTab()
        FavoriteManager.addToFavorites(activity, "101", "晴天", "周杰伦", null, "kw")
        PlaylistManager.addPlaylist(activity, DataSyncManager.PlaylistData("p1", "我的歌单", "", "kw", "",
            listOf(DataSyncManager.PlaylistSongData("201", "稻香", "周杰伦", "魔杰座", null, "kw"))))
        ComposeScreen.click("数据同步")
        ComposeScreen.click("导出数据")
        val file = File(activity.cacheDir, "backup.json")
        val picker = answerPicker(activity, Uri.fromFile(file))
        // The suggested name is emo_music_backup_, eight digits, an underscore, six digits and
        // .json.
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("emo_music_backup_\\d{8}_\\d{6}\\.json")))
        // The file is only read once the saved toast shows.
        ComposeScreen.idleUntil { ShadowToast.getTextOfLatestToast() == "备份文件已保存" }
        val saved = JSONObject(file.readText())
        assertEquals("晴天", saved.getJSONArray("favorites").getJSONObject(0).getString("name"))
        assertEquals("稻香", saved.getJSONArray("playlists").getJSONObject(0).getJSONArray("songs").getJSONObject(0).getString("name"))
        assertTrue(saved.has("settings"))
    }

    @Test
    fun importRestoresAndShowsCounts() {
        val activity = openMineTab()
        FavoriteManager.addToFavorites(activity, "101", "晴天", "周杰伦", null, "kw")
        FavoriteManager.addToFavorites(activity, "102", "七里香", "周杰伦", null, "kw")
        PlaylistManager.addPlaylist(activity, DataSyncManager.PlaylistData("p1", "我的歌单", "", "kw", "",
            listOf(DataSyncManager.PlaylistSongData("201", "稻香", "周杰伦", "魔杰座", null, "kw"))))
        // commit writes at once, so the values are in place before the backup below is built.
        prefs(activity, "download_settings").edit().putInt("max_concurrent_downloads", 3).putBoolean("wifi_only", false)
            .putString("filename_pattern", "{title} - {artist}").putBoolean("download_lyrics", false).commit()
        prefs(activity, "app_settings").edit().putString("equalizer_settings", """{"0":3.0}""").commit()
        val file = File(activity.cacheDir, "backup.json")
        // The backup text is built directly by DataSyncManager.runCoroutine, blocking the test;
        // getOrThrow fails the test on an error result.
        file.writeText(kotlinx.coroutines.runBlocking { DataSyncManager.runCoroutine(activity).getOrThrow() })
        // The seeded state is then removed, so anything found after the import came from the file.
        FavoriteManager.removeFromFavorites(activity, "101")
        FavoriteManager.removeFromFavorites(activity, "102")
        PlaylistManager.clearAllPlaylists(activity)
        prefs(activity, "download_settings").edit().clear().commit()
        prefs(activity, "app_settings").edit().remove("equalizer_settings").commit()

        ComposeScreen.click("数据同步")
        // An empty file must give the 文件内容为空 message rather than an import.
        val empty = File(activity.cacheDir, "empty.json").apply { writeText("") }
        ComposeScreen.click("导入数据")
        answerPicker(activity, Uri.fromFile(empty))
        ComposeScreen.idleUntil { "文件内容为空" in ComposeScreen.texts() }
        assertTrue("文件内容为空" in ComposeScreen.texts())

        ComposeScreen.click("导入数据")
        answerPicker(activity, Uri.fromFile(file))
        ComposeScreen.idleUntil { "导入完成" in ComposeScreen.texts() }
        // Any totals are accepted as long as no item failed.
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().any { it.matches(Regex("共 \\d+ 项，成功 \\d+ 项，失败 0 项")) })
        assertEquals(2, JSONArray(prefs(activity, "favorite_songs_pref").getString("favorites_json", "[]")).length())
        assertTrue(prefs(activity, "my_playlists_prefs").getString("playlists_json", "")!!.contains("\"p1\""))
        // The playlist's songs are cached under a key built from its platform and id.
        assertTrue(prefs(activity, "playlist_songs_cache").getString("songs_kw_p1", "")!!.contains("稻香"))
        // The download and equalizer settings come back too; the untouched album-art switch stays off.
        val download = prefs(activity, "download_settings")
        // Each default passed here differs from the restored value, so no check can pass on a
        // missing key.
        assertEquals(3, download.getInt("max_concurrent_downloads", 2))
        assertFalse(download.getBoolean("wifi_only", true))
        assertEquals("{title} - {artist}", download.getString("filename_pattern", null))
        assertFalse(download.getBoolean("download_lyrics", true))
        assertFalse(download.getBoolean("download_album_art", false))
        assertEquals("""{"0":3.0}""", prefs(activity, "app_settings").getString("equalizer_settings", null))
    }

    @Test
    fun importAppliesThemeAndPlayModeAtOnce() {
        val activity = openMineTab()
        val player = MusicPlayerManager.getPlayerViewModel(activity)
        val file = File(activity.cacheDir, "settings.json")
        // playMode 3 is expected to come back as PlayMode.SHUFFLE.
        file.writeText("""{"favorites":[],"playlists":[],"settings":{"theme":"BLUE","darkMode":true,"playMode":3}}""")
        ComposeScreen.click("数据同步")
        ComposeScreen.click("导入数据")
        answerPicker(activity, Uri.fromFile(file))
        // Waits on the live play mode as well as the text, since both are checked next.
        ComposeScreen.idleUntil { "导入完成" in ComposeScreen.texts() && player.playMode.value == PlayMode.SHUFFLE }
        assertEquals(PlayMode.SHUFFLE, player.playMode.value)
        assertEquals(AppTheme.BLUE, ThemeManager.getInstance(activity).currentTheme.value)
        assertTrue(ThemeManager.getInstance(activity).darkModeFlow.value)
        // The player saves its state again (as every song start does): the restored mode stays.
        player.saveCurrentState()
        // The stored mode must be 3, not the default 0.
        assertEquals(3, prefs(activity, "music_player_state").getInt("play_mode", 0))
    }

    @Test
    fun sourceRulesImportFromTheDialog() {
        // Clears the loaded source config so the test starts with no rule.
        MusicScreens.sourceConfig = null
        val activity = openMineTab()
        ComposeScreen.click("导入音源")
        assertTrue("请粘贴音源JSON内容：" in ComposeScreen.texts())
        // Text that is not JSON must leave the dialog open with the failure message.
        typeText("{not json")
        ComposeScreen.click("导入")
        assertTrue("导入失败，请检查JSON格式和规则内容" in ComposeScreen.texts())

        typeText("""{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        ComposeScreen.click("导入")
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        // A successful import closes the dialog.
        assertFalse("请粘贴音源JSON内容：" in ComposeScreen.texts())
        assertTrue(MusicScreens.hasEnabledSourceRule())
        // A restart reads the stored rule back.
        MusicScreens.sourceConfig = null
        MusicScreens.loadSourceConfig(activity)
        assertTrue(MusicScreens.hasEnabledSourceRule())
    }

    /** Sets the text of the (last) text field on screen. */
    private fun typeText(text: String) {
        // The last field is taken because the dialog is the top window and comes last in tree
        // order; throws if no field exists.
        val input = ComposeScreen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole content, so the second call does not append to the
        // invalid text.
        input.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ComposeScreen.idle()
    }
}
