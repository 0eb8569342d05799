package app.music.ui

import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.MusicScreens
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.data.model.DownloadStatus
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy

/** MainActivity's 搜索 results for 星河 (kw), the starting point of both song-menu tests. */
object SongMenuScreen {
    val app get() = RuntimeEnvironment.getApplication()

    /** Opens the 搜索 tab, searches [platform] for 星河 and returns the activity and the first result's name. */
    fun searchResults(platform: String = "kw"): Pair<ActivityController<MainActivity>, String> {
        val tag = "· " + com.daldafen.emo.data.model.SearchPlatform.fromValue(platform)!!.displayName
        // The 更多 menu is a DropdownMenu (each test class runs in its own JVM, so the policy is not undone).
        ComposeScreen.holdInfiniteAnimations()
        LocalProxy().install()
        MusicScreens.sourceConfig = null
        importConfig(app, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        app.getSharedPreferences("search_prefs", 0).edit().putString("search_platforms", "[\"$platform\"]").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("搜索")
        ComposeScreen.idleUntil { ComposeScreen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        ComposeScreen.type("星河")
        ComposeScreen.idleUntil {
            val root = controller.get().window.decorView
            ComposeScreen.layOut(root, 1920)
            ComposeScreen.texts().any { it.endsWith(tag) }
        }
        val texts = ComposeScreen.texts()
        val name = texts[texts.indexOfFirst { it.endsWith(tag) } - 1]
        return controller to name
    }

    fun local(id: Long): LocalSong {
        val file = ComposeScreen.silentWav(File(app.filesDir, "local$id.wav"), 30.0)
        return LocalSong(id, "本地$id", "Artist", "Album", 30000L, file.path, file.length(), "wav", Uri.fromFile(file))
    }
}

/**
 * A song's 更多 menu in MainActivity's 搜索 results: J14 下一曲播放 puts the song right after the playing
 * one; J27 下载 opens 选择下载音质 and the chosen quality lands in the download manager.
 * (One class per test: each gets its own JVM, as MainActivity and the player are process-wide.)
 */
@RunWith(RobolectricTestRunner::class)
class SongMenuPlayNextTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playNextFromSongMenu() {
        val (controller, name) = SongMenuScreen.searchResults()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        player.setQueue(0, listOf(SongMenuScreen.local(1), SongMenuScreen.local(2)))
        ComposeScreen.idle()
        // Silence plays faster than real time here: paused, the playing song stays current.
        player.mediaController?.pause()
        ComposeScreen.idle()

        ComposeScreen.click("更多", first = true)
        ComposeScreen.click("下一曲播放")
        assertEquals("已添加到下一曲", ShadowToast.getTextOfLatestToast())
        val queue = player.queue.value
        val current = player.currentIndex.value
        assertEquals(3, queue.size)
        assertEquals(name, queue[current + 1].title)
        assertEquals(queue[current].title, player.currentSong.value?.title)
        controller.pause().stop().destroy()
    }
}

/** J27: see SongMenuPlayNextTest; a qq song's HQ asks the song API for its code (320), not for the label. */
@RunWith(RobolectricTestRunner::class)
class SongMenuDownloadTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun downloadAtChosenQualityFromSongMenu() {
        val folder = File(app.filesDir, "downloads").apply { mkdirs() }
        app.getSharedPreferences("download_settings", 0).edit().putString("download_path", folder.absolutePath).commit()
        val (controller, name) = SongMenuScreen.searchResults("qq")

        ComposeScreen.click("更多", first = true)
        ComposeScreen.click("下载")
        ComposeScreen.idleUntil { "HQ" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "选择下载音质" in ComposeScreen.texts())
        ComposeScreen.click("HQ")
        val item = DownloadManager.getDownloads(app).single()
        assertEquals(name, item.song.name)
        assertEquals("320", item.quality.quality)
        assertEquals("HQ", item.quality.displayName)
        assertTrue("选择下载音质" !in ComposeScreen.texts())
        // The stand-in serves qq's 320 at 16 kHz; a level it doesn't know (such as HQ) gets 128's 8 kHz.
        ComposeScreen.idleUntil { DownloadManager.getDownloads(app).single().status == DownloadStatus.COMPLETED }
        val wav = File(DownloadManager.getDownloads(app).single().localPath!!).readBytes()
        assertEquals(16000, java.nio.ByteBuffer.wrap(wav, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
        controller.pause().stop().destroy()
    }
}
