package app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A titled settings section (SettingsComposables' download location): the title over a card holding
 * [content]; it is ComposeComponents.SettingsSection, run on this composer.
 */
@Composable
fun SectionHeader(title: String, content: @Composable () -> Unit) {
    val composer = w0.p_2.wrap(currentComposer)
    ComposeComponents.SettingsSection(title, e1.c_2.b(-1306581262, SectionHeaderBody(content), composer), composer, 0)
}

/** The card body of [SectionHeader]: a lowered (scope, composer, changed) block that runs [content]. */
private class SectionHeaderBody(val content: @Composable () -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        app.ui.parts.LoweredContent.show(composer) { content() }
        return Unit
    }

    override fun equals(other: Any?) = other is SectionHeaderBody && other.content == content

    override fun hashCode() = content.hashCode()
}

/** The icon of the about list's 开发者 (developer) row. */
val developerIcon: ImageVector
    get() = Icons.Filled.Code

/**
 * The settings button of BooleanComposeAction's other mode (AppScreens.SettingsScreen): a spinner
 * while [isLoading], otherwise a settings icon button running [onSettingsClick].
 */
@Composable
fun SettingsButton(isLoading: Boolean, onSettingsClick: () -> Unit) {
    if (isLoading) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    } else {
        IconButton(onClick = onSettingsClick) {
            Icon(Icons.Filled.Settings, contentDescription = "\u8bbe\u7f6e")
        }
    }
}
