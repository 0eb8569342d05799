/*
 * Holds the announcement button's icon and several function objects that redraw the badge button,
 * theme card, announcement dialog, permission request and folder dialog. Each restart class stores
 * the arguments and changed value of one call. When it is invoked with a composer, it turns that
 * changed value into flags through Lowered.restartFlags and calls the matching UiComponents
 * composable again with the same arguments. DialogContent chooses its body from the kind its
 * constructor stored. The four-argument constructor always stores 1, which gives the folder list;
 * any other kind draws the announcement card through ComposeLambda.
 */
package announcements

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.FolderInfo
import app.music.ui.SelectableSongItems
import app.ui.screen.UiComponents
import com.daldafen.emo.data.model.Announcement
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
    /**
     * Kind is fixed at 0 here, so invoke takes the BadgeIconButton branch; modifier, onClick and
     * showBadge are kept in first, second and third.
     */
    constructor(changed: Int, modifier: Any?, onClick: Function0<Any?>, showBadge: Boolean) :
        this(0, changed, modifier, onClick, showBadge)

    /**
     * Theme, selected and onClick go to first, second and third; only a kind of 3 reaches
     * ThemeOptionCard in invoke.
     */
    constructor(theme: Any?, selected: Boolean, onClick: Function0<Any?>, changed: Int, kind: Int) :
        this(kind, changed, theme, selected, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The flags come from the stored changed value, never from the second argument, so each
        // rerun repeats the flags of the call that built this object.
        val flags = Lowered.restartFlags(changed)
        if (kind == 3) {
            UiComponents.ThemeOptionCard(first as themes.ThemeOption, second as Boolean, third as Function0<Any?>,
                composer as ComposerApi, flags)
        } else {
            // BadgeIconButton takes the flags first and showBadge last, an order unlike
            // ThemeOptionCard's.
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
 * onCustomFolder, selection): the folder list of FolderSelectDialog, the first commit's SelectableSongItems row
 * per folder (ticked by path, its name and path, a delete that hands on the folder's path),
 * then "添加自定义文件夹".
 */
class DialogContent private constructor(
    private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * The kind passed here is stored as given; any value other than 1 leads to the announcement
     * card.
     */
    constructor(announcement: Announcement?, scrollState: ScrollState, context: Context, onDismiss: Function0<Any?>, kind: Int) :
        this(kind, announcement, scrollState, context, onDismiss)

    constructor(folders: List<*>, onRemoveFolder: Function1<Any?, Any?>, onCustomFolderClick: Function0<Any?>,
                selection: MutableState<Any?>) : this(1, folders, onRemoveFolder, onCustomFolderClick, selection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The second argument is used only in the other branch, where it is passed on as the
        // changed value, or 0 when it is not a number.
        if (kind == 1) {
            val folders = first as List<FolderInfo>
            // Each row's delete callback gets a FolderInfo but forwards only its path to
            // onRemoveFolder, so folders are removed by path. The selection is read as a set of
            // paths.
            val rows = SelectableSongItems(folders, { folder -> (second as Function1<Any?, Any?>)(folder.path) },
                fourth as MutableState<Set<String>>)
            Lowered.compose(composer) {
                // The list is capped at 400 dp so a long folder list scrolls inside the dialog.
                // For 3 folders it holds 3 rows, then the add button as a fourth item.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                    items(folders.size) { index -> with(rows) { invoke(index) } }
                    item { TextButton(onClick = { (third as Function0<Any?>)() }) { Text("添加自定义文件夹") } }
                }
            }
        } else {
            // The announcement card is ComposeLambda (app/backup) branch 0: the same four values.
            app.backup.ComposeLambda(third as Context, first, second, fourth as Function0<Any?>, 0)
                .invoke(w0.p_2.wrap(composer as androidx.compose.runtime.Composer), (ignored as? Number) ?: 0)
        }
        return Unit
    }
}
