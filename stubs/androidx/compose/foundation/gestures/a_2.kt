// Adapter: androidx.compose.foundation.gestures.a_2 is R8's name for foundation ScrollableKt; hands on to
// the real scrollable modifier.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun b(
        modifier: Modifier, state: ScrollableState, orientation: Orientation, overscroll: OverscrollEffect?,
        enabled: Boolean, reverseDirection: Boolean, flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?, bringIntoViewSpec: BringIntoViewSpec?,
    ): Modifier = modifier.scrollable(state, orientation, overscroll, enabled, reverseDirection, flingBehavior,
        interactionSource, bringIntoViewSpec)
}
