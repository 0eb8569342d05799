package app.ui.screen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import app.music.ui.LocalMusicCache
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.FolderTree
import com.daldafen.emo.MainActivity
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalProxy
import java.io.File

/**
 * From MainActivity's 本地音乐 tab: a folder picked through the folder picker and scanned from the
 * folder dialog keeps its songs, with their tags, through the header's 扫描, a restart and 扫描 again.
 */
@RunWith(RobolectricTestRunner::class)
class LocalMusicRescanTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val tags = mapOf("a.wav" to ("晴天" to "周杰伦"), "b.wav" to ("稻香" to "Jay"), "sub/c.wav" to ("夜曲" to "周董"))

    private fun cached() = LocalMusicCache.loadCachedSongs(RuntimeEnvironment.getApplication()).map { it.title to it.artist }.toSet()

    /** The tag titles listed, once they are all listed and the cache holds the tagged songs. */
    private fun listed(activity: Activity): Set<String> {
        val titles = tags.values.map { it.first }
        ComposeScreen.idleLaidOut(activity, 1920) { it.containsAll(titles) && cached() == tags.values.toSet() }
        return ComposeScreen.texts().filter { it in titles }.toSet()
    }

    @Test
    fun headerScanKeepsTheDialogsSongsWithTheirTags() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val music = FolderTree.install("RescanMusic")
        for ((name, song) in tags) {
            val file = ComposeScreen.silentWav(File(music, name).apply { parentFile!!.mkdirs() }, 0.5)
            AudioFileIO.read(file).apply {
                tagOrCreateAndSetDefault.setField(FieldKey.TITLE, song.first)
                tag.setField(FieldKey.ARTIST, song.second)
                commit()
            }
        }
        LocalProxy().install()
        var controller = ComposeScreen.startMain("本地音乐")
        FolderTree.pick(controller.get())
        // The header's 扫描 scans the picked folder (the picker's id), the dialog's 确定 again (its rows' id), then 扫描.
        ComposeScreen.click("取消")
        ComposeScreen.click("扫描", first = true)
        val titles = tags.values.map { it.first }.toSet()
        assertEquals(titles, listed(controller.get()))
        assertEquals(tags.values.toSet(), cached())
        ComposeScreen.click("选择文件夹")
        ComposeScreen.click("确定")
        assertEquals(titles, listed(controller.get()))
        ComposeScreen.click("扫描", first = true)
        assertEquals(titles, listed(controller.get()))
        controller.pause().stop().destroy()

        // After a restart the songs are listed from the cache, and 扫描 finds them again, by their tags.
        controller = ComposeScreen.startMain("本地音乐")
        assertEquals(titles, listed(controller.get()))
        ComposeScreen.click("扫描", first = true)
        assertEquals(titles, listed(controller.get()))
        assertEquals(tags.values.toSet(), cached())
        controller.pause().stop().destroy()
    }
}
