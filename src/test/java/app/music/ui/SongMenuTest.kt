package app.music.ui

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.MusicScreens
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.data.model.FavoriteManager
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
import standin.SongApiServer

/** MainActivity's 搜索 results for 星河 (kw), the starting point of both song-menu tests. */
object SongMenuScreen {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the 搜索 tab, searches [platform] for 星河 and returns the activity and the first result's name; [server]
     * answers behind the proxy (a subclass may hold an answer).
     */
    fun searchResults(platform: String = "kw", server: SongApiServer = SongApiServer()): Pair<ActivityController<MainActivity>, String> {
        val tag = "· " + com.daldafen.emo.data.model.SearchPlatform.fromValue(platform)!!.displayName
        // The 更多 menu is a DropdownMenu (each test class runs in its own JVM, so the policy is not undone).
        ComposeScreen.holdInfiniteAnimations()
        LocalProxy(server).install()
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
            ComposeScreen.layOut(controller.get().window.decorView, 1920)
            firstCard() != null
        }
        val name = ComposeScreen.nodes().first { it.config.getOrNull(SemanticsProperties.Text) != null && under(firstCard()!!, it) }
            .config[SemanticsProperties.Text].joinToString("") { it.text }
        return controller to name
    }

    private fun clickables(n: SemanticsNode): List<SemanticsNode> =
        n.children.flatMap { c -> (if (c.config.getOrNull(SemanticsActions.OnClick) != null) listOf(c) else emptyList()) + clickables(c) }

    private fun under(card: SemanticsNode, n: SemanticsNode): Boolean = generateSequence(n) { it.parent }.any { it.id == card.id }

    /** The first result's SongCard: the clickable card that holds two buttons, the heart and 更多. */
    fun firstCard(): SemanticsNode? =
        ComposeScreen.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && clickables(it).size == 2 }

    /** Clicks the first result's heart (0) or 更多 (1): SongCard gives neither a label. */
    fun clickCardButton(index: Int) {
        clickables(firstCard()!!)[index].config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }

    fun local(id: Long): LocalSong {
        val file = ComposeScreen.silentWav(File(app.filesDir, "local$id.wav"), 30.0)
        return LocalSong(id, "本地$id", "Artist", "Album", 30000L, file.path, file.length(), "wav", Uri.fromFile(file))
    }
}

/**
 * A song's 更多 menu (SongDropdownContent) in MainActivity's 搜索 results: 添加到播放列表 puts the song
 * right after the playing one; 下载 offers the song's qualities and queues its download at the one picked.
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

        SongMenuScreen.clickCardButton(1)
        ComposeScreen.click("添加到播放列表")
        assertEquals("已添加到下一曲", ShadowToast.getTextOfLatestToast())
        val queue = player.queue.value
        val current = player.currentIndex.value
        assertEquals(3, queue.size)
        assertEquals(name, queue[current + 1].title)
        assertEquals(queue[current].title, player.currentSong.value?.title)
        controller.pause().stop().destroy()
    }
}

/** See SongMenuPlayNextTest; 下载 offers the kw song's own qualities, and 高品 asks the song API for its code (320). */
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
    fun downloadFromSongMenu() {
        val folder = File(app.filesDir, "downloads").apply { mkdirs() }
        // The settings' default quality (a wy code) is not what 下载 uses.
        app.getSharedPreferences("download_settings", 0).edit().putString("download_path", folder.absolutePath)
            .putString("default_quality", "exhigh").commit()
        val (controller, name) = SongMenuScreen.searchResults()

        SongMenuScreen.clickCardButton(1)
        ComposeScreen.click("下载")
        ComposeScreen.idleUntil { "无损" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().containsAll(listOf("选择下载音质", "标准", "高品", "无损")))
        assertEquals(emptyList<Any>(), DownloadManager.getDownloads(app))
        ComposeScreen.click("高品")
        val item = DownloadManager.getDownloads(app).single()
        assertEquals(name, item.song.name)
        assertEquals("320", item.quality.quality)
        assertTrue("选择下载音质" !in ComposeScreen.texts())
        // The stand-in serves kw's 320 at 16 kHz; a level it doesn't know gets 128's 8 kHz.
        ComposeScreen.idleUntil { DownloadManager.getDownloads(app).single().status == DownloadStatus.COMPLETED }
        val wav = File(DownloadManager.getDownloads(app).single().localPath!!).readBytes()
        assertEquals(16000, java.nio.ByteBuffer.wrap(wav, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
        controller.pause().stop().destroy()
    }
}

/**
 * A 搜索 result's 更多 → 收藏 adds the song to 我的收藏 (FavoriteManager's store) and a second 收藏 removes
 * it; the heart toggles the same flag.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFavoriteTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun menuFavorite() {
        SongMenuScreen.clickCardButton(1)
        ComposeScreen.click("收藏")
    }

    @Test
    fun menuAndHeartToggleFavorite() {
        val (controller, name) = SongMenuScreen.searchResults()
        menuFavorite()
        assertEquals(listOf(name), FavoriteManager.getFavorites(app).map { it.name })
        assertTrue(app.getSharedPreferences("favorite_songs_pref", 0).getString("favorites_json", "")!!.contains(name))
        menuFavorite()
        assertEquals(emptyList<Any>(), FavoriteManager.getFavorites(app))
        SongMenuScreen.clickCardButton(0)
        assertEquals(listOf(name), FavoriteManager.getFavorites(app).map { it.name })
        menuFavorite()
        assertEquals(emptyList<Any>(), FavoriteManager.getFavorites(app))
        controller.pause().stop().destroy()
    }
}
