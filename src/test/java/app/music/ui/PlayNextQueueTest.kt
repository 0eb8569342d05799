package app.music.ui

import android.net.Uri
import androidx.media3.common.Player
import app.player.MusicPlayerManager
import app.player2.PlayMode
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SongApiServer

/**
 * From MainActivity's 搜索 results: 添加到播放列表 (play next) leaves the playing song where it is, a song added from one search plays after another search, and moving a song that stands
 * before the playing one keeps the index on the playing song.
 */
@RunWith(RobolectricTestRunner::class)
class PlayNextQueueTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private fun search(keyword: String, artist: String, activity: android.app.Activity) {
        ComposeScreen.type(keyword)
        ComposeScreen.idleLaidOut(activity, 1920) { t -> t.count { it == "kw" } == 1 && t.any { it.startsWith("$artist - ") } }
    }

    @Test
    fun playNextKeepsThePlayingSongAndResolvesLater() {
        val (controller, name) = SongMenuScreen.searchResults()
        val player = MusicPlayerManager.getPlayerViewModel(RuntimeEnvironment.getApplication())
        // Silence plays faster than real time here: each start is paused at once, and LOOP replays a song
        // that ends before its pause (next and previous still move through the queue).
        player.mediaController!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) player.mediaController?.pause() }
        })
        player.setPlayMode(PlayMode.LOOP)
        // 300 s of silence: a short song would end before its pause.
        val locals = (1..2).map { i ->
            val file = ComposeScreen.silentWav(File(RuntimeEnvironment.getApplication().filesDir, "next$i.wav"), 300.0)
            LocalSong(i.toLong(), "本地$i", "Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        }
        player.setQueue(0, locals)
        ComposeScreen.idleUntil { player.currentSong.value?.title == "本地1" && player.mediaController?.isPlaying == false }
        SongMenuScreen.clickCardButton(1)
        ComposeScreen.click("添加到播放列表")
        assertEquals(listOf("本地1", name, "本地2"), player.queue.value.map { it.title })
        assertEquals(0, player.currentIndex.value)
        assertEquals("1", player.mediaController?.currentMediaItem?.mediaId)

        // After another search the added song still resolves (the mini bar's 下一曲).
        search("晚风", "云朵", controller.get())
        ComposeScreen.click("下一曲")
        ComposeScreen.idleUntil { player.currentSong.value?.uri?.scheme?.startsWith("http") == true }
        assertEquals(true, player.currentSong.value?.uri?.scheme?.startsWith("http"))
        assertEquals(name, player.currentSong.value?.title)
        assertEquals(1, player.currentIndex.value)

        // The added song now stands before the playing one; adding it again moves it after it.
        ComposeScreen.click("下一曲")
        ComposeScreen.idleUntil { player.currentIndex.value == 2 }
        search("星河", "南风", controller.get())
        SongMenuScreen.clickCardButton(1)
        ComposeScreen.click("添加到播放列表")
        assertEquals(listOf("本地1", "本地2", name), player.queue.value.map { it.title })
        assertEquals(1, player.currentIndex.value)
        assertEquals("本地2", player.currentSong.value?.title)
        controller.pause().stop().destroy()
    }
}

/**
 * 下一曲 onto an added search song that is not resolved yet: while its parse is held, the playing local song stays
 * where it was (paused at its place, not reloaded from 0); once the parse answers, the added song plays its http URL.
 * (A class of its own: each test class gets its own JVM, as MainActivity and the player are process-wide.)
 */
@RunWith(RobolectricTestRunner::class)
class PlayNextQueueHeldTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun nextToAnUnresolvedSongKeepsThePlayingOneUntilItResolves() {
        val release = java.util.concurrent.CountDownLatch(1)
        val parses = java.util.concurrent.atomic.AtomicInteger()
        val (controller, name) = SongMenuScreen.searchResults(server = object : SongApiServer() {
            override fun handle(target: String): Response {
                if ("action=song" in target) { parses.incrementAndGet(); release.await() }
                return super.handle(target)
            }
        })
        val player = MusicPlayerManager.getPlayerViewModel(RuntimeEnvironment.getApplication())
        // Silence plays faster than real time here: each start is paused at once.
        player.mediaController!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) player.mediaController?.pause() }
        })
        val file = ComposeScreen.silentWav(File(RuntimeEnvironment.getApplication().filesDir, "held.wav"), 300.0)
        player.setQueue(0, listOf(LocalSong(1L, "本地1", "Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))))
        ComposeScreen.idleUntil { player.currentSong.value?.title == "本地1" && player.mediaController?.isPlaying == false }
        SongMenuScreen.clickCardButton(1)
        ComposeScreen.click("添加到播放列表")
        assertEquals(listOf("本地1", name), player.queue.value.map { it.title })
        player.seekTo(100_000L)
        ComposeScreen.idleUntil { (player.mediaController?.currentPosition ?: 0L) >= 100_000L }

        // 下一曲 while the stand-in holds the added song's parse: the local song is neither reloaded nor set to play.
        ComposeScreen.click("下一曲")
        ComposeScreen.idleUntil { parses.get() > 0 }
        ComposeScreen.idle()
        val c = player.mediaController!!
        assertTrue(parses.get() > 0)
        assertEquals("1", c.currentMediaItem?.mediaId)
        assertTrue("position ${c.currentPosition}", c.currentPosition >= 100_000L)
        assertFalse(c.playWhenReady)

        release.countDown()
        ComposeScreen.idleUntil { player.currentSong.value?.uri?.scheme == "http" && c.currentMediaItem?.mediaId != "1" }
        assertEquals(name, player.currentSong.value?.title)
        assertEquals("http", player.currentSong.value?.uri?.scheme)
        assertEquals(player.currentSong.value?.id.toString(), c.currentMediaItem?.mediaId)
        controller.pause().stop().destroy()
    }
}
