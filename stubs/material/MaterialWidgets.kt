// Adapter: material.MaterialWidgets is an invented name for the material3 widgets of t0.p1_2 (alertDialog =
// AlertDialog, button = Button, card = Card, iconButton = IconButton, cardColors / cardElevation =
// CardDefaults); hands on to t0.p1_2.
package material

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object MaterialWidgets {
    @JvmStatic
    fun alertDialog(
        onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>?, modifier: Modifier?,
        dismissButton: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.a(
        onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, default
    )

    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
        default: Int
    ) = t0.p1_2.b(
        onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed,
        default
    )

    @JvmStatic
    fun card(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.c(modifier, shape, colors, elevation, content, composer, changed, default)

    @JvmStatic
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.e(onClick, modifier, enabled, colors, content, composer, changed, default)

    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer): CardColors = t0.p1_2.i(containerColor, composer)

    @JvmStatic
    fun cardElevation(defaultElevation: Float, default: Int): CardElevation = t0.p1_2.j(defaultElevation, default)
}
