package homescreen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import app.ui.screen.UiComponents
import com.daldafen.emo.ui.screen.LocalSong
import musicscreen.Lowered
import runtime.ComposerApi

/** Clears the song whose menu is open (kind 28): the menu dialog's onDismiss in UiComponents.SongList. */
class ClearSelection(private val kind: Int, private val state: MutableState<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** The remembered click wrapper of UiComponents.SongRow (kind 20): calls onClick. */
class ClickRelay(private val onClick: Function0<Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        onClick.invoke()
        return Unit
    }
}

/** The folder dialog's confirm button (kind 5): hands the selected set to onFoldersSelected. */
class ConfirmFolders(private val onFoldersSelected: Function1<Any?, Any?>, private val selection: MutableState<Any?>,
                     private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            TextButton(onClick = { onFoldersSelected.invoke(selection.value) }) { Text("确定") }
        }
        return Unit
    }
}

/** Reruns UiComponents.ThemedPlayerScreen(playerViewModel). */
class PlayerScreenRestart(private val playerViewModel: viewmodels.PlayerViewModel, private val changed: Int,
                          private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiComponents.ThemedPlayerScreen(playerViewModel, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/** The song menu's text (kind 3): the song's title and artist. */
class SongMenuText(private val song: LocalSong, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) { Text(song.title + " - " + song.artist) }
        return Unit
    }
}

/** Restart lambdas: kind 7 reruns ThemeDialog(theme, onDismiss, onThemeChange); kind 8 SectionCard(title, modifier, content). */
class ThreeArgRestart(private val first: Any?, private val second: Any?, private val third: Any?, private val changed: Int,
                      private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val flags = Lowered.restartFlags(changed)
        if (kind == 7) {
            UiComponents.ThemeDialog(first as themes.ThemeOption, second as Function0<Any?>, third as Function1<Any?, Any?>,
                composer as ComposerApi, flags)
        } else {
            UiComponents.SectionCard(first as String?, second as androidx.compose.ui.Modifier?,
                third as composablelambda.ComposableBlock?, composer as ComposerApi, flags)
        }
        return Unit
    }
}
