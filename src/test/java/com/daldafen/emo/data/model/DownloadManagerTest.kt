/*
 * Imports one enabled source line, points download_path at a folder under filesDir with lyrics
 * turned on, queues song 100105 at quality 320 and polls until the download ends. It then checks
 * the audio and lyric files. A second song, 999999, is refused with a toast and adds no entry.
 */
package com.daldafen.emo.data.model

import android.content.Context
import app.common.importConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy

/** One song from the stand-in downloaded at one quality into a folder the test makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun downloadsOneSongWithLyricsAndReportsUnknownSong() {
        LocalProxy().install()
        importConfig(context, """{"lines":[{"id":"1","name":"测试源","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        val folder = File(context.filesDir, "downloads").apply { mkdirs() }
        context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).edit()
            .putString("download_path", folder.absolutePath).putBoolean("download_lyrics", true).commit()

        val song = OnlineSong(ridRaw = "100105", name = "星河", artist = "南风", album = "远方", platform = "kw")
        DownloadManager.addToDownloads(context, song, QualityInfo("320"))
        // Polls every 100 ms for at most 20 000 ms, about 200 reads; a FAILED status also ends the
        // loop, so the assertion below reports it.
        val deadline = System.currentTimeMillis() + 20_000
        var item = DownloadManager.getDownloads(context).single()
        while (item.status != DownloadStatus.COMPLETED && item.status != DownloadStatus.FAILED && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            item = DownloadManager.getDownloads(context).single()
        }
        // Files are named artist - name, here 南风 - 星河, with .wav and .lrc extensions.
        val audio = File(folder, "南风 - 星河.wav")
        assertEquals(DownloadStatus.COMPLETED, item.status)
        assertEquals(100, item.progress)
        assertEquals(audio.absolutePath, item.localPath)
        // The first four bytes reading RIFF show that a WAV file was written.
        assertEquals("RIFF", String(audio.readBytes().copyOfRange(0, 4)))
        assertTrue(File(folder, "南风 - 星河.lrc").readText().startsWith("[00:00.00]星河 - 南风"))

        val unknown = OnlineSong(ridRaw = "999999", name = "无此歌", artist = "无名", album = null, platform = "kw")
        DownloadManager.addToDownloads(context, unknown, QualityInfo("320"))
        assertEquals("无法获取无此歌的下载链接，请稍后重试", ShadowToast.getTextOfLatestToast())
        // Only the first song is in the list after the refused one.
        assertEquals(listOf("100105"), DownloadManager.getDownloads(context).map { it.song.rid })
    }
}
