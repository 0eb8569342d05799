package app.ui.screen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.FolderTree
import com.daldafen.emo.MainActivity
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.images.ArtworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalProxy
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * From MainActivity's 本地音乐 tab: the songs of a picked folder (a WAV with a.jpg and
 * a.metadata beside it, an MP3 with an embedded cover and a lyrics tag) show their covers and lyrics when
 * played after the folder dialog's 确定 (its row ticked), after the header's 扫描 and after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class LocalFolderArtLyricsTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /** The MP3 (晴天) is listed first, the WAV (稻香) last: silence plays faster than real time, and the last song does not advance. */
    private val lyrics = mapOf("晴天" to "[00:00.00]Tag line\n", "稻香" to "[00:00.00]Sidecar line\n")

    /** Taps each song's row (listed by its tag title) and checks the player's cover and lyrics. */
    private fun playEach(activity: Activity) {
        val player = MusicPlayerManager.getPlayerViewModel(app)
        for ((title, lrc) in lyrics) {
            ComposeScreen.idleLaidOut(activity, 1920) { t -> lyrics.keys.all { it in t } }
            ComposeScreen.click(title, first = true)
            ComposeScreen.idleUntil { player.currentSong.value?.title == title && player.lyrics.value == lrc }
            player.mediaController?.pause()
            assertEquals(title, player.currentSong.value?.title)
            assertEquals(lrc, player.lyrics.value)
            assertNotNull(title, player.albumArt.value)
        }
    }

    @Test
    fun pickedFolderSongsShowTheirCoversAndLyrics() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val folder = FolderTree.install("J39Music")
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val wav = ComposeScreen.silentWav(File(folder, "a.wav"), 60.0)
        File(folder, "a.jpg").writeBytes(jpeg)
        File(folder, "a.metadata").writeText(com.google.gson.Gson().toJson(mapOf("lyrics" to lyrics["稻香"])))
        // b.mp3: silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz), then its tag with cover and lyrics.
        val frame = ByteArray(417).apply { this[0] = -1; this[1] = -5; this[2] = -112; this[3] = 0x64 }
        val mp3 = File(folder, "b.mp3").apply { writeBytes(ByteArray(0)); repeat(600) { appendBytes(frame) } }
        for ((file, title) in listOf(mp3 to "晴天", wav to "稻香")) AudioFileIO.read(file).apply {
            tagOrCreateAndSetDefault.setField(FieldKey.TITLE, title)
            if (file == mp3) {
                tag.setField(FieldKey.LYRICS, lyrics[title])
                tag.setField(ArtworkFactory.getNew().apply { binaryData = jpeg; mimeType = "image/jpeg"; pictureType = 3 })
            }
            commit()
        }
        LocalProxy().install()
        var controller = ComposeScreen.startMain("本地音乐")
        FolderTree.pick(controller.get())
        // The dialog's row is ticked (its check box) and 确定 scans it.
        ComposeScreen.clickBeside("J39Music")
        ComposeScreen.click("确定")
        playEach(controller.get())
        // The header's 扫描 ends when it records its scan time.
        val scanTime = { app.getSharedPreferences("local_music_cache", 0).getLong("last_scan_time", 0) }
        val dialogScan = scanTime()
        ComposeScreen.click("扫描", first = true)
        ComposeScreen.idleUntil { scanTime() != dialogScan }
        playEach(controller.get())
        controller.pause().stop().destroy()

        controller = ComposeScreen.startMain("本地音乐")
        playEach(controller.get())
        controller.pause().stop().destroy()
    }
}
