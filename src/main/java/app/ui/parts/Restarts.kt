/*
 * Each class captures one ComposeComponents call. Its fields hold the call's arguments in the
 * composable's own parameter order, plus the caller's changed value, and invoke replays that call
 * on the composer it is handed. That composer must be a w0.m_2, or the cast throws
 * ClassCastException before the composable runs. The second invoke argument is ignored, and where
 * a kind field exists it is never read.
 */
package app.ui.parts

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.screen.ComposeComponents
import com.daldafen.emo.data.model.RankingCategory

// Restart lambdas of the ComposeComponents composables: each runs its composable again with the same
// arguments and the caller's changed flags marked as forced.

class ColorPickerDialogRestart(
    val selectedColor: Long,
    val onColorSelected: Function1<Any?, Any?>,
    val onDismiss: Function0<Any?>,
    val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // changed or 1 sets only the lowest bit before w0.d_2.Y receives it: 6 becomes 7, and 7
        // stays 7.
        ComposeComponents.ColorPickerDialog(
            selectedColor, onColorSelected, onDismiss, composer as w0.m_2, w0.d_2.Y(changed or 1)
        )
        return Unit
    }
}

/** Kind 5: LoadingState. */
class IndexedRestart(val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // LoadingState has no arguments of its own, so the changed value is the only state kept.
        ComposeComponents.LoadingState(composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}

/** Kind 1: EmptyState. */
class MessageRestart(val message: String, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.EmptyState(message, composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}

/** Kind 1: RankingCategoryCard. */
class RankingCategoryRestart(
    val category: RankingCategory,
    val onClick: Function0<Any?>,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.RankingCategoryCard(category, onClick, composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}

/**
 * trailing is held as the e1.b_2 block the first call received and is passed back unchanged, so
 * the replayed row shows the same trailing content.
 */
class SettingRowRestart(
    val title: String,
    val description: String,
    val icon: ImageVector,
    val trailing: e1.b_2,
    val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.SettingRow(title, description, icon, trailing, composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}

class StatusPanelRestart(
    val primaryText: String,
    val secondaryText: String,
    val onClick: Function0<Any?>,
    val onSelect: Function1<Any?, Any?>,
    val onClose: Function0<Any?>,
    val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The three callbacks are the same instances the first call used, so the replay hands
        // StatusPanel no new lambdas.
        ComposeComponents.StatusPanel(
            primaryText, secondaryText, onClick, onSelect, onClose, composer as w0.m_2, w0.d_2.Y(changed or 1)
        )
        return Unit
    }
}
