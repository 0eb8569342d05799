/*
 * Builds the scrollable download settings body from its sections, and shows the filename-pattern
 * and lyrics-colour dialogs over it while their flags hold true. The caller owns every
 * MutableState and passes it in untyped. The same state objects go to the section composables and
 * to the dialogs, so a change made in one place recomposes the other. invoke runs its body through
 * LoweredContent.show because it is called with a composer rather than as a composable. The
 * lowered composables are reached through Lowered, which supplies the current composer.
 */
package app.ui.parts

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.DownloadSettings
import app.music.ui.DownloadSettingsHandler
import app.ui.screen.ComposeComponents

/**
 * The body of the download settings screen (Scaffold content, given its padding): the first commit's
 * 下载位置 section (app.backup.SettingsComposables kind 3: DownloadPathContent), its rows
 * (app.music.ui.DownloadSettingsContent: the four download switches through SettingToggleContent and
 * DownloadSettingsHandler kinds 2-5, the file-name pattern and the default quality menu,
 * ScreenContentLambda kind 1), the 下载任务 section (DownloadMenuContent kind 1) and AudioSettingsContent's
 * rows (混合播放 and 桌面歌词 through SettingsToggleAction modes 0 and 1, 歌词颜色), with their dialogs.
 */
@Suppress("UNCHECKED_CAST")
class DownloadSettingsContent(
    val context: Context,
    val concurrentOptions: List<Int>,
    val onSelectFolder: Function1<Any?, Any?>,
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

    /**
     * This is an unchecked cast, so nothing checks the value's type here. A value of the wrong
     * type only fails later, at a read that casts it to the state's real type.
     */
    private fun <T> MutableState<*>.set(value: T) {
        (this as MutableState<T>).value = value
    }

    /**
     * padding must be the Scaffold's PaddingValues. composer is whatever LoweredContent.show
     * accepts, and changed is not used.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            // The padding is applied before verticalScroll, so the whole scroll area sits inside
            // the Scaffold's insets.
            Column(Modifier.fillMaxSize().padding(padding as PaddingValues).verticalScroll(rememberScrollState())) {
                // 下载位置: DownloadPathContent's 下载路径 row, whose 选择路径 opens the picker (ActionHandler).
                app.backup.SettingsComposables(folderState, onSelectFolder, settings, 3).invoke(null)
                Header("下载")
                Lowered { c ->
                    app.music.ui.DownloadSettingsContent(settings, downloadLyricsState, albumArtState, autoCacheState, wifiOnlyState)
                        .invoke(c, 0)
                }
                // showPatternDialog goes to these rows and is also read below, so the row and the
                // dialog share one flag.
                Lowered { c ->
                    app.music.ui.DownloadSettingsContent(patternState, showPatternDialog, qualityState, showQualityDialog, settings)
                        .invoke(c, 0)
                }
                // 下载任务: 最大同时下载数 and its menu (DownloadSettingAction mode 0 stores the count).
                app.music.ui.DownloadMenuContent(
                    maxConcurrentState as MutableState<Int>, showConcurrentDialog as MutableState<Boolean>, concurrentOptions, settings
                ).invoke(this)
                Header("播放")
                Lowered { c ->
                    app.music.ui.AudioSettingsContent(exclusiveFocusState, settings, context, desktopLyricsState, lyricsColorState, showColorDialog)
                        .invoke(c, 0)
                }
            }
            // The dialogs are composed after the Column, outside the scrolled content. Comparing
            // with true keeps a null or non-Boolean value from opening them.
            if (showPatternDialog.value == true) {
                // The chosen pattern is stored through DownloadSettingsHandler kind 0 with
                // patternState, and dismissing only clears the flag. patternState must hold a
                // String, or the cast on the next line throws.
                Lowered { c ->
                    ComposeComponents.FilenamePatternDialog(
                        patternState.value as String,
                        DownloadSettingsHandler(settings, patternState as MutableState<Any?>, 0),
                        { showPatternDialog.set(false) },
                        c, 0
                    )
                }
            }
            // lyricsColorState must hold a p1.x_2, because its a is read on opening. The dismiss
            // lambda only sets showColorDialog back to false.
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
        // currentComposer is read inside this composable, so block gets the call site's composer
        // after it goes through w0.p_2.wrap.
        block(w0.p_2.wrap(androidx.compose.runtime.currentComposer))
    }

    @Composable
    private fun Header(title: String) {
        // The 16 dp start inset matches SettingItem's horizontal padding.
        Text(title, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)
    }

    companion object {
        /**
         * The keys are ordered by the bitrates qualityLabel gives them: 128, 192, 320 kbps, then
         * FLAC, then Hi-Res.
         */
        val QUALITIES = listOf("standard", "higher", "exhigh", "lossless", "hires")

        /**
         * Named keys and some numeric or codec keys share a label: "320" and "exhigh" both give
         * 极高质量 (320kbps). "192" has no case, so like any unknown key it comes back unchanged as
         * 192.
         */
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
