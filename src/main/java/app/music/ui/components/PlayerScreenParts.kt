package app.music.ui.components

import androidx.compose.runtime.Composer
import app.ui.screen.ComposeComponents

// PlayerScreenContent's section and placeholder under the names it calls, handing on to ComposeComponents.

/** The titled settings section: ComposeComponents.SettingsSection with the caller's composer. */
fun SettingsSection(title: String, content: e1.b_2, composer: Composer, changed: Int) =
    ComposeComponents.SettingsSection(title, content, w0.p_2.wrap(composer), changed)

/** The empty song list's placeholder: ComposeComponents.EmptyState with its message. */
fun EmptyListPlaceholder(composer: Composer, changed: Int) =
    ComposeComponents.EmptyState("暂无歌曲", w0.p_2.wrap(composer), changed)
