package announcements

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.FolderInfo
import app.ui.screen.UiComponents
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.data.model.MultiActionLambda
import musicscreen.Lowered
import runtime.ComposerApi

/** The announcement button's icon (UiComponents.BadgeIconButton). */
object AnnouncementLambdas {
    @JvmField
    val buttonIcon: Function2<androidx.compose.runtime.Composer, Int, Any?> = musicscreen.slot {
        Icon(Icons.Filled.Notifications, contentDescription = "公告", tint = Color.White)
    }
}

/** Restart lambdas: ButtonRestart(changed, modifier, onClick, showBadge) reruns BadgeIconButton;
 * ButtonRestart(theme, selected, onClick, changed, 3) reruns ThemeOptionCard. */
class ButtonRestart private constructor(
    private val kind: Int, private val changed: Int, private val first: Any?, private val second: Any?,
    private val third: Any?
) : Function2<Any?, Any?, Any?> {
    constructor(changed: Int, modifier: Any?, onClick: Function0<Any?>, showBadge: Boolean) :
        this(0, changed, modifier, onClick, showBadge)

    constructor(theme: Any?, selected: Boolean, onClick: Function0<Any?>, changed: Int, kind: Int) :
        this(kind, changed, theme, selected, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val flags = Lowered.restartFlags(changed)
        if (kind == 3) {
            UiComponents.ThemeOptionCard(first as themes.ThemeOption, second as Boolean, third as Function0<Any?>,
                composer as ComposerApi, flags)
        } else {
            UiComponents.BadgeIconButton(flags, first as androidx.compose.ui.Modifier?, second as Function0<Any?>,
                composer as ComposerApi, third as Boolean)
        }
        return Unit
    }
}

/** Reruns AnnouncementDialog(announcement, onDismiss). */
class DialogRestart(private val changed: Int, private val kind: Int, private val announcement: Announcement?,
                    private val onDismiss: Function0<Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiComponents.AnnouncementDialog(announcement, onDismiss, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns PermissionRequest(onRequestPermission). */
class PermissionRestart(private val changed: Int, private val kind: Int, private val onRequestPermission: Function0<Any?>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiComponents.PermissionRequest(onRequestPermission, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/**
 * Dialog bodies. (announcement, scrollState, context, onDismiss, 0): the announcement card of
 * AnnouncementDialog, ComposeLambda (app/backup) branch 0. (folders, onRemove,
 * onCustomFolder, selection): the folder list of FolderSelectDialog, each FolderInfo by name with a check
 * box that edits the selected set of paths (MultiActionLambda kind 4) and a remove button that hands on its
 * path, then "添加自定义文件夹".
 */
class DialogContent private constructor(
    private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?
) : Function2<Any?, Any?, Any?> {
    constructor(announcement: Announcement?, scrollState: ScrollState, context: Context, onDismiss: Function0<Any?>, kind: Int) :
        this(kind, announcement, scrollState, context, onDismiss)

    constructor(folders: List<*>, onRemoveFolder: Function1<Any?, Any?>, onCustomFolderClick: Function0<Any?>,
                selection: MutableState<Any?>) : this(1, folders, onRemoveFolder, onCustomFolderClick, selection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        if (kind == 1) {
            Lowered.compose(composer) {
                FolderList(first as List<*>, second as Function1<Any?, Any?>, third as Function0<Any?>,
                    fourth as MutableState<Any?>)
            }
        } else {
            // The announcement card is ComposeLambda (app/backup) branch 0: the same four values.
            app.backup.ComposeLambda(third as Context, first, second, fourth as Function0<Any?>, 0)
                .invoke(w0.p_2.wrap(composer as androidx.compose.runtime.Composer), (ignored as? Number) ?: 0)
        }
        return Unit
    }
}

@Composable
private fun FolderList(folders: List<*>, onRemoveFolder: (Any?) -> Any?, onCustomFolderClick: () -> Any?,
                       selection: MutableState<Any?>) {
    Column(modifier = Modifier.heightIn(max = 400.dp).verticalScroll(androidx.compose.foundation.rememberScrollState())) {
        for (folder in folders) {
            folder as FolderInfo
            val selected = (selection.value as Set<*>?)?.contains(folder.path) == true
            Row(
                modifier = Modifier.fillMaxWidth().clickable { MultiActionLambda(folder, selection, 4).invoke(!selected) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = selected, onCheckedChange = null)
                Text(folder.name, modifier = Modifier.weight(1f), maxLines = 2)
                IconButton(onClick = { onRemoveFolder(folder.path) }) {
                    Icon(Icons.Filled.Delete, contentDescription = "移除")
                }
            }
        }
        TextButton(onClick = { onCustomFolderClick() }) { Text("添加自定义文件夹") }
    }
}
