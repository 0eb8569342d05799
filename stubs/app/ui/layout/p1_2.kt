// Adapter: app.ui.layout.p1_2 is another name of t0.p1_2 (material3 AlertDialog, Button, Card, IconButton,
// OutlinedButton, TextButton, CardDefaults); hands on to it.
package app.ui.layout

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object p1_2 {
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>?, modifier: Modifier?,
        dismissButton: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.a(
        onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, default
    )

    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
        default: Int
    ) = t0.p1_2.b(
        onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed,
        default
    )

    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.c(modifier, shape, colors, elevation, content, composer, changed, default)

    @JvmStatic
    fun e(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.e(onClick, modifier, enabled, colors, content, composer, changed, default)

    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        border: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.g(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) = t0.p1_2.h(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default)

    @JvmStatic
    fun i(containerColor: Long, composer: Composer): CardColors = t0.p1_2.i(containerColor, composer)

    @JvmStatic
    fun j(defaultElevation: Float, default: Int): CardElevation = t0.p1_2.j(defaultElevation, default)
}
