package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.DownloadSettings

// The parts DownloadMenuContent (the "下载任务" section: max concurrent downloads) calls by name.

/** A tap on a count: stores it (DownloadSettingAction mode 0: the state and max_concurrent_downloads) and closes the menu. */
internal fun selectDownloadOption(
    option: Int,
    settings: DownloadSettings,
    selectedOption: MutableState<Int>,
    expanded: MutableState<Boolean>
) {
    DownloadSettingAction(option, 0, settings, selectedOption, expanded).invoke()
}

/** The leading check mark of the menu item whose count is the selected one: the first commit's PlayerVisibilityEffect. */
@Composable
internal fun DownloadOptionCheck(option: Int, selectedOption: MutableState<Int>) {
    // A lowered block: it takes the wrapped composer.
    PlayerVisibilityEffect(option, selectedOption).invoke(w0.p_2.wrap(currentComposer), 0)
}

/** A section: its title in the primary colour above its content. */
@Composable
internal fun TitledSection(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            title,
            Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
        content()
    }
}

/** The section's row: "最大同时下载数" with the count and its menu (SettingsContentLambda's full row). */
@Composable
internal fun DownloadTaskSectionContent(
    selectedOption: MutableState<Int>,
    expanded: MutableState<Boolean>,
    options: List<Int>,
    settings: DownloadSettings
) {
    SettingsContentLambda(selectedOption, expanded, options, settings, 1)()
}
