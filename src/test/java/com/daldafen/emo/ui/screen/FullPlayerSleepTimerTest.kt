package com.daldafen.emo.ui.screen

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The full player's sleep timer (定时关闭) starts from its dialog, counts down, and cancels. */
@RunWith(RobolectricTestRunner::class)
class FullPlayerSleepTimerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Plays a long silent song, opens the full player and its 播放控制 → 定时关闭 dialog. */
    private fun openTimerDialog() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        val file = ComposeScreen.silentWav(File(app.filesDir, "timer.wav"), 300.0)
        val song = LocalSong(9, "Lullaby", "Sleeper", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        ComposeScreen.idleUntil { player.isPlaying.value }

        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("播放控制")
        ComposeScreen.click("定时关闭")
        assertTrue(ComposeScreen.texts().toString(), "选择定时时长（分钟）" in ComposeScreen.texts())
    }

    @Test
    fun startsCountsDownAndCancels() {
        openTimerDialog()
        ComposeScreen.click("确定")

        // Running: the countdown ticks (its delay runs on the clock) and the options show the time left.
        repeat(30) { Thread.sleep(100); ComposeScreen.idle(1) }
        ComposeScreen.click("播放控制")
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().any { it.startsWith("定时关闭 (29:5") })

        // Cancelling stops the countdown: the options show the plain entry again.
        ComposeScreen.click("定时关闭")
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().any { it.startsWith("剩余时间：29 分") })
        ComposeScreen.click("取消定时")
        ComposeScreen.click("播放控制")
        assertTrue(ComposeScreen.texts().toString(), "定时关闭" in ComposeScreen.texts())
    }

    @Test
    fun sliderStopsOnFiveMinuteSteps() {
        openTimerDialog()
        // The dialog's slider (5..90 minutes), not the player's own seek bar.
        val slider = ComposeScreen.nodes().single { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == 5f..90f }
        slider.config[SemanticsActions.SetProgress].action!!(25f)
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), "25 分钟" in ComposeScreen.texts())
    }
}
