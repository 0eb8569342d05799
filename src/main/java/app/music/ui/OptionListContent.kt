/*
 * Renders one row of a lazy list, choosing the row type by kind: 0 shows a QualityInfo through
 * QualityItem, 1 shows an OnlineSong through SongRow, and any other value shows a
 * RankingCategoryLike entry that can be selected. The row's value is items[index], and target
 * supplies the click behavior. For kinds 0 and 1 it is a listener called with that value;
 * otherwise it is a MutableState that takes the clicked category, and its current value decides
 * the highlight. Click lambdas live in the composer's remembered slots and are rebuilt only when
 * their inputs change.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.music.ui.components.QualityItem
import app.music.ui.components.SongRow
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo

/**
 * items must hold the type matching kind at every index the list asks for, or the cast in invoke
 * throws ClassCastException.
 */
class OptionListContent(
    val items: List<Any?>,
    val target: Any,
    val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0x06 of changed describe item and bits 0x30 describe index. When the caller left
        // them unset, they are filled in by comparing with the last composition: 4 or 32 means
        // changed, and 2 or 16 means unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing the row depends on has changed, so the previous content is reused.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // Example: changed = 0x80 with item and index both unchanged gives 0x80 | 2 | 16 =
            // 0x92 = 146, so the row is skipped. With changed = 0, the same inputs give 18 and the
            // row is composed again.
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
        0 -> {
            val quality = items[index] as QualityInfo
            composer.startReplaceableGroup(-1565554120)
            composer.startReplaceableGroup(919332835)
            val listener = target as (QualityInfo) -> Unit
            // The click lambda captures both the listener and the quality, so a change to either
            // makes the remembered one stale.
            val clickInvalid = composer.changed(listener) or composer.changed(quality)
            var rememberedClick = composer.rememberedValue()
            if (clickInvalid || rememberedClick === Composer.Empty) {
                rememberedClick = { listener.invoke(quality) }
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()
            QualityItem(quality, onClick, composer, 0)
            composer.endReplaceableGroup()
        }
        1 -> {
            val song = items[index] as OnlineSong
            composer.startReplaceableGroup(-240373257)
            composer.startReplaceableGroup(130795543)
            // Songs are compared by instance, while qualities above are compared by equality.
            val songChanged = composer.changedInstance(song)
            val listener = target as (OnlineSong) -> Unit
            val clickInvalid = songChanged or composer.changed(listener)
            var rememberedClick = composer.rememberedValue()
            if (clickInvalid || rememberedClick === Composer.Empty) {
                rememberedClick = { listener.invoke(song) }
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()
            SongRow(song, onClick, null, composer, 0, 4)
            composer.endReplaceableGroup()
        }
        else -> {
            val category = items[index] as RankingCategoryLike
            composer.startReplaceableGroup(-771115731)
            val selectedState = target as MutableState<Any?>
            // A row is highlighted when its category equals the state's current value, so equal
            // categories at several indices would all highlight.
            val selected = category == selectedState.value
            val title = category.name
            val modifier = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-994698746)
            // The lambda writes the clicked category into the state, which recomposes the rows
            // that read it and moves the highlight.
            val clickInvalid = composer.changed(category)
            var rememberedClick = composer.rememberedValue()
            if (clickInvalid || rememberedClick === Composer.Empty) {
                rememberedClick = { selectedState.value = category }
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()
            val clickableModifier = modifier.clickable(onClick = onClick)
            composer.startReplaceableGroup(-994696419)
            val backgroundColor = if (selected) composer.consume(t0.o0_2.a).c else p1.x_2.k
            composer.endReplaceableGroup()
            // Order matters: clickable and background wrap the padding, so the padded area is both
            // tinted and clickable.
            val textModifier = clickableModifier
                .background(androidx.compose.ui.graphics.Color(backgroundColor.toULong()), RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp)
            // Each branch opens a group with its own key, and the single endReplaceableGroup after
            // the if closes whichever one was opened.
            val textColor = if (selected) {
                composer.startReplaceableGroup(-994688770)
                composer.consume(t0.o0_2.a).d
            } else {
                composer.startReplaceableGroup(-994687172)
                composer.consume(t0.o0_2.a).s
            }
            composer.endReplaceableGroup()
            val fontWeight = if (selected) u2.k.f else u2.k.c
            t0.j6_2.b(
                title, textModifier, textColor, android.support.v4.media.session.h_2.M(14), fontWeight,
                0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120784
            )
            composer.endReplaceableGroup()
        }
        }
    }
}
