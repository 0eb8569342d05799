/*
 * Takes DownloadManageActivity through one download's life. An entry added by
 * DownloadManager.addToDownloads fails because its folder cannot be made. Status updates are then
 * shown as progress and failure. After download_path is pointed at a real folder, 重试 runs the
 * download again, this time to completion. Finally 清空 empties both the screen and the
 * downloads_prefs store. Updates address the entry by song id and quality string, here 100105 and
 * 320.
 */
package com.daldafen.emo.ui.screen

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.common.importConfig
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.data.model.DownloadStatus
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.LocalProxy

/** The download manager lists a failed download (a downloading row shows its progress), retries it to completion, then clears the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadManageActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun listsRetriesAndClears() {
        LocalProxy().install()
        // The imported config has one enabled line offering level 320, the same quality passed to
        // addToDownloads below.
        importConfig(context, """{"lines":[{"id":"1","name":"测试源","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        val settings = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        // A download folder under a plain file cannot be made: the download fails.
        val blocker = File(context.filesDir, "blocker").apply { writeText("x") }
        settings.edit().putString("download_path", File(blocker, "sub").absolutePath).commit()
        DownloadManager.addToDownloads(context, OnlineSong(ridRaw = "100105", name = "星河", artist = "南风", album = "远方", platform = "kw"), QualityInfo("320"))

        Robolectric.buildActivity(DownloadManageActivity::class.java).setup()
        ComposeScreen.idle()
        val texts = ComposeScreen.texts()
        // 南风 - 320 is the row's artist and quality joined by " - ".
        assertTrue(texts.toString(), texts.containsAll(listOf("下载管理", "星河", "南风 - 320", "下载失败")))

        // A row at 40 % shows its bar at 0.4 (ProgressFractionAction).
        DownloadManager.updateDownloadStatus(context, "100105", "320", DownloadStatus.DOWNLOADING, 40)
        ComposeScreen.idleUntil { "下载中 40%" in ComposeScreen.texts() }
        // single() also requires that exactly one progress bar is on screen.
        val bar = ComposeScreen.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }.single()
        // 40 of 100 gives 0.4; the tolerance absorbs float rounding.
        assertEquals(0.4f, bar.current, 0.001f)
        // Back to FAILED, so the row again offers 重试.
        DownloadManager.updateDownloadStatus(context, "100105", "320", DownloadStatus.FAILED)
        ComposeScreen.idleUntil { "下载失败" in ComposeScreen.texts() }

        val folder = File(context.filesDir, "downloads").apply { mkdirs() }
        // Changed before 重试: the retry must write into this folder, as the file check below shows.
        settings.edit().putString("download_path", folder.absolutePath).commit()
        ComposeScreen.click("重试")
        // Completion is awaited in the store first, then on screen.
        ComposeScreen.idleUntil { DownloadManager.getDownloads(context).singleOrNull()?.status == DownloadStatus.COMPLETED }
        ComposeScreen.idleUntil { "已完成" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "已完成" in ComposeScreen.texts())
        // The file name is artist, " - ", title, with the downloaded .wav extension.
        assertTrue(File(folder, "南风 - 星河.wav").exists())

        ComposeScreen.click("清空")
        assertTrue("暂无下载任务" in ComposeScreen.texts())
        assertFalse("星河" in ComposeScreen.texts())
        // The preference key itself is removed, not just set to an empty list.
        assertFalse(context.getSharedPreferences("downloads_prefs", Context.MODE_PRIVATE).contains("download_items"))
        assertEquals(0, DownloadManager.getDownloads(context).size)
    }
}
