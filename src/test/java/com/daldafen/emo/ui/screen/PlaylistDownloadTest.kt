package com.daldafen.emo.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.importConfig
import app.ui.screen.MusicScreens
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.FolderTree
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.data.model.DownloadStatus
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy
import standin.SongApiServer

/**
 * From the playlist page (PlaylistDetailActivity): 全部下载 queues all its songs at the picked quality;
 * the queue keeps moving past failed items, writes every status it reaches and names covers after the song.
 * The folder and the concurrency picked in 下载设置 are used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistDownloadTest {
    companion object {
        /** While set, the stand-in answers its audio URLs (which end .wav) with FLAC bytes. */
        @Volatile private var flacAudio = false

        /** One stand-in per JVM (its CA is the one the process trusts). */
        private val proxy by lazy {
            LocalProxy(object : SongApiServer() {
                override fun handle(target: String): Response = super.handle(target).let {
                    if (!flacAudio || "/audio/" !in target || it.status != 200) it
                    else Response(200, "audio/flac", "fLaC".toByteArray() + it.body.copyOfRange(4, it.body.size))
                }
            }).install()
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val folder = File(context.filesDir, "downloads")
    private lateinit var page: PlaylistDetailActivity
    private var musicService: org.robolectric.android.controller.ServiceController<com.daldafen.emo.service.MusicService>? = null

    /** media3 keeps session ids process-wide: each test's MusicService goes. */
    @After
    fun destroyService() {
        musicService?.destroy()
        // The stand-in serves WAV again and the tree's write count starts from zero.
        flacAudio = false
        FolderTree.writers.set(0)
    }

    private fun line(enabled: Boolean) = importConfig(context,
        """{"lines":[{"id":"l1","name":"线路一","enabled":$enabled,"searchApi":"","songApi":"","levels":["320"]}]}""")

    private fun layOutAndRead(): List<String> {
        ComposeScreen.layOut(page.window.decorView, 1920)
        return ComposeScreen.texts()
    }

    /** Opens a playlist with the 音源 line [enabled] and a download folder (unless one is picked); returns the header's song count. */
    private fun openPlaylist(enabled: Boolean, settings: Map<String, Any> = emptyMap()): Int {
        proxy
        MusicScreens.sourceConfig = null
        line(enabled)
        musicService = ComposeScreen.bindMusicService()
        folder.mkdirs()
        val prefs = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        val edit = prefs.edit().apply { if (!prefs.contains("download_path")) putString("download_path", folder.absolutePath) }
        settings.forEach { (key, value) -> if (value is Int) edit.putInt(key, value) else edit.putBoolean(key, value as Boolean) }
        edit.commit()
        val intent = Intent(context, PlaylistDetailActivity::class.java)
            .putExtra("PLATFORM", "kw").putExtra("PLAYLIST_ID", "kw-热门-1").putExtra("PLAYLIST_NAME", "热门歌单1")
        page = Robolectric.buildActivity(PlaylistDetailActivity::class.java, intent).setup().get()
        ComposeScreen.idleUntil { layOutAndRead().any { it.endsWith(" 首歌曲") } }
        val count = layOutAndRead().first { it.endsWith(" 首歌曲") }.removeSuffix(" 首歌曲").toInt()
        assertTrue(count > 3)
        return count
    }

    private fun statuses() = DownloadManager.getDownloads(context).map { it.status }

    @Test
    fun headerDownloadsWholePlaylistWithProgress() {
        val count = openPlaylist(true)
        ComposeScreen.click("全部下载")
        // The batch is prepared on Dispatchers.Default: holding its threads keeps the header's progress on screen.
        val threads = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        val gate = CountDownLatch(1)
        val busy = CountDownLatch(threads)
        repeat(threads) { GlobalScope.launch(Dispatchers.Default) { busy.countDown(); gate.await() } }
        busy.await()
        ComposeScreen.click("高品")
        assertTrue(layOutAndRead().toString(), layOutAndRead().containsAll(listOf("正在添加到下载队列...", "0/$count")))
        gate.countDown()
        ComposeScreen.idleUntil { ShadowToast.showedToast("已添加 $count 首歌曲到下载队列") }
        assertTrue(ShadowToast.showedToast("正在准备下载 $count 首歌曲..."))
        val downloads = DownloadManager.getDownloads(context)
        assertEquals(count, downloads.size)
        // Each item carries the quality code (the level sent to the song API) and shows its label.
        assertTrue(downloads.all { it.quality.quality == "320" && it.quality.displayName == "高品" })
        assertTrue(statuses().count { it == DownloadStatus.DOWNLOADING } <= 2)
        ComposeScreen.idleUntil { statuses().all { it == DownloadStatus.COMPLETED } }
        assertTrue(statuses().toString(), statuses().all { it == DownloadStatus.COMPLETED })
    }

    @Test
    fun failedItemsFreeTheirSlotsAndRetryStarts() {
        // With the 音源 line off no play URL can be had: every item fails, more than the two slots.
        val count = openPlaylist(false)
        ComposeScreen.click("全部下载")
        ComposeScreen.click("高品")
        ComposeScreen.idleUntil { statuses().size == count && statuses().all { it == DownloadStatus.FAILED } }
        assertEquals(List(count) { DownloadStatus.FAILED }, statuses())

        line(true)
        Robolectric.buildActivity(DownloadManageActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("重试")
        ComposeScreen.idleUntil { DownloadStatus.COMPLETED in statuses() }
        assertEquals(1, statuses().count { it == DownloadStatus.COMPLETED })
    }

    @Test
    fun threeAtOnceEveryWrittenFileEndsCompleted() {
        val count = openPlaylist(true, mapOf("max_concurrent_downloads" to 3))
        ComposeScreen.click("全部下载")
        ComposeScreen.click("高品")
        ComposeScreen.idleUntil { statuses().size == count && statuses().none { it == DownloadStatus.PENDING || it == DownloadStatus.DOWNLOADING } }
        val downloads = DownloadManager.getDownloads(context)
        assertTrue(downloads.map { it.status }.toString(), downloads.all {
            it.status == DownloadStatus.COMPLETED && it.progress == 100 && File(it.localPath!!).exists()
        })
    }

    @Test
    fun coverIsNamedAfterTheSong() {
        openPlaylist(true, mapOf("download_album_art" to true))
        ComposeScreen.click("全部下载")
        ComposeScreen.click("高品")
        ComposeScreen.idleUntil { statuses().isNotEmpty() && statuses().all { it == DownloadStatus.COMPLETED } }
        val song = DownloadManager.getDownloads(context).first().song
        assertTrue(folder.list()!!.toList().toString(), File(folder, "${song.artist} - ${song.name}.jpg").exists())
        assertTrue(folder.list()!!.none { it.endsWith(".wav.jpg") || it.endsWith(".mp3.jpg") })
    }

    @Test
    fun pickedFolderTakesThreeAtOnceAndCoversAreNamedLikeTheSongs() {
        val music = FolderTree.install("EmoDownloads")
        // 下载设置: a device folder (a document tree) through 选择路径, and 3 in 最大同时下载数's menu.
        ComposeScreen.holdInfiniteAnimations()
        val settingsScreen = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        ComposeScreen.idle()
        ComposeScreen.click("选择路径")
        shadowOf(settingsScreen).receiveResult(shadowOf(settingsScreen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(FolderTree.TREE))
        ComposeScreen.clickBeside("最大同时下载数")
        ComposeScreen.click("3")
        ComposeScreen.releaseInfiniteAnimations()

        // The tree holds its writes: three downloads begin, and no fourth.
        FolderTree.hold = CountDownLatch(1)
        val count = openPlaylist(true, mapOf("download_album_art" to true))
        ComposeScreen.click("全部下载")
        ComposeScreen.click("高品")
        ComposeScreen.idleUntil { FolderTree.writers.get() == 3 }
        ComposeScreen.idle()
        assertEquals(3, FolderTree.writers.get())
        assertEquals(3, statuses().count { it == DownloadStatus.DOWNLOADING })
        FolderTree.hold!!.countDown()
        // A song's cover is fetched after the song is COMPLETED.
        ComposeScreen.idleUntil { statuses().size == count && statuses().all { it == DownloadStatus.COMPLETED } && music.list()!!.count { it.endsWith(".jpg") } == count }
        val files = music.list()!!.toList()
        val songs = files.filter { it.endsWith(".wav") }
        assertEquals(files.toString(), count, songs.size)
        assertTrue(files.toString(), songs.all { it.removeSuffix(".wav") + ".jpg" in files })
        assertTrue(files.toString(), files.none { it.endsWith(".wav.jpg") })
    }

    @Test
    fun pickedFolderNamesSongsByTheFormatTheirBytesHave() {
        val music = FolderTree.install("EmoFlac")
        flacAudio = true
        context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).edit()
            .putString("download_path", FolderTree.TREE.toString()).commit()
        val count = openPlaylist(true)
        ComposeScreen.click("全部下载")
        ComposeScreen.click("高品")
        ComposeScreen.idleUntil { statuses().size == count && statuses().all { it == DownloadStatus.COMPLETED } }
        // The URL says .wav, the bytes say FLAC: the file takes .flac in place of .wav, not after it.
        val files = music.list()!!.toList()
        assertTrue(files.toString(), DownloadManager.getDownloads(context).all { "${it.song.artist} - ${it.song.name}.flac" in files })
        assertTrue(files.toString(), files.none { it.endsWith(".wav.flac") })
    }
}
