/*
 * Builds the appearance settings card with a choice between a light and a dark theme.
 * AppearanceItem wraps ThemeSection in a titled section card. The class holds no theme state of
 * its own. It shows darkTheme as given and reports choices through onThemeChange, so the caller
 * must pass an updated darkTheme for the selection to move.
 */
package app.music.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screen.UiComponents

class SettingsSectionContent(
    private val kind: Int,
    private val onThemeChange: (Boolean) -> Unit,
    private val darkTheme: Boolean,
) {
    @Composable
    fun ColumnScope.ThemeSection() {
        // Theme selection
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The light option is selected exactly when darkTheme is false, so only one option is
            // ever shown as selected.
            UiComponents.SelectableOption(
                text = "浅色模式",
                icon = Icons.Default.LightMode,
                selected = !darkTheme,
                onClick = { onThemeChange(false) },
                modifier = Modifier.weight(1f),
            )
            UiComponents.SelectableOption(
                text = "深色模式",
                icon = Icons.Default.DarkMode,
                selected = darkTheme,
                onClick = { onThemeChange(true) },
                modifier = Modifier.weight(1f),
            )
        }
    }

    @Composable
    fun LazyItemScope.AppearanceItem() {
        UiComponents.SectionCard(
            title = "外观模式",
            modifier = Modifier.padding(16.dp, 8.dp),
        ) {
            // ThemeSection needs a ColumnScope receiver, which the card's content lambda supplies
            // here.
            ThemeSection()
        }
    }
}
