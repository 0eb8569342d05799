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
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.DownloadSettings
import app.music.ui.DownloadSettingsHandler
import app.ui.screen.ComposeComponents

/**
 * The body of the download settings screen (Scaffold content, given its padding): download folder,
 * the download and playback switches, file name pattern, quality and concurrency choices, desktop
 * lyrics and their colour. Every change is written to the download preferences at once.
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

    private fun flag(state: MutableState<*>, key: String, value: Boolean) {
        state.set(value)
        settings.prefs.edit().putBoolean(key, value).apply()
    }

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Column(Modifier.fillMaxSize().padding(padding as PaddingValues).verticalScroll(rememberScrollState())) {
                Header("下载")
                Row_("下载目录", folderState.value as String) {
                    onSelectFolder(DownloadSettingsHandler(settings, folderState as MutableState<Any?>, 1))
                }
                Toggle("下载歌词", "同时下载歌曲的歌词文件", downloadLyricsState, "download_lyrics")
                Toggle("下载封面", "同时下载歌曲的专辑封面", albumArtState, "download_album_art")
                Toggle("仅在Wi-Fi下下载", "仅在连接Wi-Fi网络时下载", wifiOnlyState, "wifi_only")
                Row_("文件名格式", patternState.value as String) { showPatternDialog.set(true) }
                Row_("默认下载音质", qualityLabel(qualityState.value as String)) { showQualityDialog.set(true) }
                Row_("同时下载数", (maxConcurrentState.value as Int).toString()) { showConcurrentDialog.set(true) }
                Header("播放")
                Toggle("自动缓存播放队列后续歌曲", "提升播放体验，但可能出现封面不加载的情况", autoCacheState, "auto_cache_next_songs")
                // The player's focus mode follows at once (SettingsToggleAction mode 0 tells the view model and MusicService).
                Toggle("与其他应用混合播放", "关闭时独占音频焦点", exclusiveFocusState, "exclusive_audio_focus",
                    app.music.ui.SettingsToggleAction(settings, context, exclusiveFocusState as MutableState<Boolean>) as (Any?) -> Any?)
                Toggle("桌面歌词", "在其他应用上显示歌词", desktopLyricsState, "desktop_lyrics_enabled")
                Row_("歌词颜色", "点击选择桌面歌词颜色") { showColorDialog.set(true) }
            }
            if (showPatternDialog.value == true) {
                Lowered { c ->
                    ComposeComponents.FilenamePatternDialog(
                        patternState.value as String,
                        { pattern: Any? ->
                            patternState.set(pattern as String)
                            settings.prefs.edit().putString("filename_pattern", pattern).apply()
                        },
                        { showPatternDialog.set(false) },
                        c, 0
                    )
                }
            }
            if (showQualityDialog.value == true) {
                Choice("默认下载音质", QUALITIES.map { it to qualityLabel(it) }, qualityState.value, showQualityDialog) {
                    qualityState.set(it)
                    settings.setAudioQuality(it as String)
                    settings.prefs.edit().putString("default_quality", it).apply()
                }
            }
            if (showConcurrentDialog.value == true) {
                Choice("同时下载数", concurrentOptions.map { it to it.toString() }, maxConcurrentState.value, showConcurrentDialog) {
                    maxConcurrentState.set(it)
                    settings.prefs.edit().putInt("max_concurrent_downloads", it as Int).apply()
                }
            }
            if (showColorDialog.value == true) {
                Lowered { c ->
                    ComposeComponents.ColorPickerDialog(
                        (lyricsColorState.value as p1.x_2).a,
                        { color: Any? ->
                            lyricsColorState.set(color)
                            val argb = p1.x_2.toColor(color).toArgb()
                            settings.prefs.edit().putInt("desktop_lyrics_color", argb).apply()
                            showColorDialog.set(false)
                        },
                        { showColorDialog.set(false) },
                        c, 0
                    )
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
    private fun Toggle(title: String, summary: String, state: MutableState<*>, key: String, action: ((Any?) -> Any?)? = null) {
        val on = state.value == true
        val change = { value: Boolean -> if (action != null) action(value) else flag(state, key, value) }
        Row(
            Modifier.fillMaxWidth().clickable { change(!on) }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(title)
                Text(summary, fontSize = 13.sp, color = Color.Gray)
            }
            Switch(checked = on, onCheckedChange = { change(it) })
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
