package com.daldafen.emo.ui.screen

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.importConfig
import app.ui.screen.MusicScreens
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.data.model.DownloadStatus
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy

/** J28: a playlist's download button queues all its songs at the picked quality, two at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun downloadsWholePlaylistAtOneQuality() {
        LocalProxy().install()
        MusicScreens.sourceConfig = null
        importConfig(context, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        ComposeScreen.bindMusicService()
        val folder = File(context.filesDir, "downloads").apply { mkdirs() }
        context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).edit().putString("download_path", folder.absolutePath).commit()

        val intent = Intent(context, PlaylistDetailActivity::class.java)
            .putExtra("PLATFORM", "kw").putExtra("PLAYLIST_ID", "kw-热门-1").putExtra("PLAYLIST_NAME", "热门歌单1")
        val activity = Robolectric.buildActivity(PlaylistDetailActivity::class.java, intent).setup().get()
        ComposeScreen.idleUntil {
            val root = activity.window.decorView
            ComposeScreen.layOut(root, 1920)
            "播放全部" in ComposeScreen.texts()
        }
        val texts = ComposeScreen.texts()
        val count = texts[texts.indexOf("播放全部") - 1].toInt()
        assertTrue(texts.toString(), count > 2)

        ComposeScreen.click("kw")
        ComposeScreen.click("高品")
        ComposeScreen.idleUntil { ShadowToast.showedToast("已添加 $count 首歌曲到下载队列") }
        assertTrue(ShadowToast.showedToast("正在准备下载 $count 首歌曲..."))
        val downloads = DownloadManager.getDownloads(context)
        assertEquals(count, downloads.size)
        assertTrue(downloads.all { it.quality.displayName.contains("高品") })
        assertTrue(downloads.count { it.status == DownloadStatus.DOWNLOADING } <= 2)
        // Each item carries the quality code (the level sent to the song API) and gets its play URL
        // parsed before it downloads: items complete (more than the first two) and none fails.
        assertTrue(downloads.all { it.quality.quality == "320" })
        ComposeScreen.idleUntil { DownloadManager.getDownloads(context).count { it.status == DownloadStatus.COMPLETED } > 2 }
        val statuses = DownloadManager.getDownloads(context).map { it.status }
        assertTrue(statuses.toString(), statuses.count { it == DownloadStatus.COMPLETED } > 2 && DownloadStatus.FAILED !in statuses)
    }
}
