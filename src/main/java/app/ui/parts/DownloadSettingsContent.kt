package app.ui.parts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.DownloadSettings
import app.music.ui.DownloadSettingsHandler
import app.ui.screen.ComposeComponents

/**
 * The body of the download settings screen (Scaffold content, given its padding): the download
 * folder, the first commit's rows (app.music.ui.DownloadSettingsContent: the four download switches
 * through SettingToggleContent and DownloadSettingsHandler kinds 2-5, the file-name pattern and the
 * default quality menu, ScreenContentLambda kind 1), the concurrency choice, and AudioSettingsContent's
 * rows (混合播放 and 桌面歌词 through SettingsToggleAction modes 0 and 1, 歌词颜色), with their dialogs.
 */
@Suppress("UNCHECKED_CAST")
class DownloadSettingsContent(
    val context: Context,
    val concurrentOptions: List<Int>,
    val onSelectFolder: k8.c_2,
    val settings: DownloadSettings,
    val folderState: MutableState<*>,
    val downloadLyricsState: MutableState<*>,
    val albumArtState: MutableState<*>,
    val autoCacheState: MutableState<*>,
    val wifiOnlyState: MutableState<*>,
    val patternState: MutableState<*>,
    val showPatternDialog: MutableState<*>,
    val qualityState: MutableState<*>,
    val showQualityDialog: MutableState<*>,
    val maxConcurrentState: MutableState<*>,
    val showConcurrentDialog: MutableState<*>,
    val exclusiveFocusState: MutableState<*>,
    val desktopLyricsState: MutableState<*>,
    val lyricsColorState: MutableState<*>,
    val showColorDialog: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {

    private fun <T> MutableState<*>.set(value: T) {
        (this as MutableState<T>).value = value
    }

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Column(Modifier.fillMaxSize().padding(padding as PaddingValues).verticalScroll(rememberScrollState())) {
                Header("下载")
                Row_("下载目录", folderState.value as String) {
                    onSelectFolder(DownloadSettingsHandler(settings, folderState as MutableState<Any?>, 1))
                }
                Lowered { c ->
                    app.music.ui.DownloadSettingsContent(settings, downloadLyricsState, albumArtState, autoCacheState, wifiOnlyState)
                        .invoke(c, 0)
                }
                Lowered { c ->
                    app.music.ui.DownloadSettingsContent(patternState, showPatternDialog, qualityState, showQualityDialog, settings)
                        .invoke(c, 0)
                }
                Row_("同时下载数", (maxConcurrentState.value as Int).toString()) { showConcurrentDialog.set(true) }
                Header("播放")
                Lowered { c ->
                    app.music.ui.AudioSettingsContent(exclusiveFocusState, settings, context, desktopLyricsState, lyricsColorState, showColorDialog)
                        .invoke(c, 0)
                }
            }
            if (showPatternDialog.value == true) {
                Lowered { c ->
                    ComposeComponents.FilenamePatternDialog(
                        patternState.value as String,
                        DownloadSettingsHandler(settings, patternState as MutableState<Any?>, 0),
                        { showPatternDialog.set(false) },
                        c, 0
                    )
                }
            }
            if (showConcurrentDialog.value == true) {
                Choice("同时下载数", concurrentOptions.map { it to it.toString() }, maxConcurrentState.value, showConcurrentDialog) {
                    maxConcurrentState.set(it)
                    settings.prefs.edit().putInt("max_concurrent_downloads", it as Int).apply()
                }
            }
            if (showColorDialog.value == true) {
                // The pick is applied by DesktopLyricsColorAction (state, preference, the service's UPDATE_SETTINGS).
                Lowered { c ->
                    app.music.ui.LongContentLambda(
                        (lyricsColorState.value as p1.x_2).a,
                        app.music.ui.DesktopLyricsColorAction(settings, context, lyricsColorState, showColorDialog),
                        { showColorDialog.set(false) },
                        0
                    ).invoke(c, 0)
                }
            }
        }
        return Unit
    }

    /** Runs a lowered ComposeComponents composable with the current composer, wrapped. */
    @Composable
    private fun Lowered(block: (w0.m_2) -> Unit) {
        block(w0.p_2.wrap(androidx.compose.runtime.currentComposer))
    }

    @Composable
    private fun Header(title: String) {
        Text(title, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)
    }

    @Composable
    private fun Row_(title: String, value: String, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(title)
            Text(value, fontSize = 13.sp, color = Color.Gray)
        }
    }

    @Composable
    private fun Choice(
        title: String,
        options: List<Pair<Any, String>>,
        current: Any?,
        visible: MutableState<*>,
        onChoose: (Any) -> Unit
    ) {
        AlertDialog(
            onDismissRequest = { visible.set(false) },
            confirmButton = { TextButton(onClick = { visible.set(false) }) { Text("取消") } },
            title = { Text(title) },
            text = {
                Column {
                    for ((value, label) in options) {
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                onChoose(value)
                                visible.set(false)
                            }.padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = value == current, onClick = null)
                            Text(label, Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        )
    }

    companion object {
        val QUALITIES = listOf("standard", "higher", "exhigh", "lossless", "hires")

        fun qualityLabel(quality: String): String = when (quality) {
            "lossless", "flac" -> "无损质量 (FLAC)"
            "exhigh", "320" -> "极高质量 (320kbps)"
            "higher" -> "较高质量 (192kbps)"
            "standard", "128" -> "标准质量 (128kbps)"
            "hires" -> "Hi-Res 质量"
            else -> quality
        }
    }
}
