// Adapter: t0.p1_2 is R8's merge of material3 widget composables (AlertDialog, Button, Card, IconButton,
// OutlinedButton, TextButton) and CardDefaults.cardColors / cardElevation; hands on to the real ones.
// Parameters that R8 dropped (always default) are passed as null with their default bit set by the caller.
// app.ui.layout.p1_2 (the same R8 names) and material.MaterialWidgets (invented names, bound to the members
// below) are aliases of this one adapter.
package t0

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object p1_2 {
    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
     *  containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties);
     *  R8 dropped one of the always-null modifier / dismissButton / icon and changed1. */
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>?, modifier: Modifier?,
        dismissButton: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.AndroidAlertDialog_androidKt", "AlertDialog-Oix01E0", null,
            onDismissRequest, confirmButton, modifier, dismissButton, null, title, text, shape, containerColor,
            iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed,
            0, default
        )
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
     *  content); R8 dropped one of the always-null elevation / border / contentPadding / interactionSource. */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
        default: Int
    ) {
        button("Button", onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content,
            composer, changed, default)
    }

    /** Card(modifier, shape, colors, elevation, border, content); R8 dropped the always-null border. */
    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.CardKt", "Card", null, modifier, shape, colors, elevation, null, content,
            composer, changed, default
        )
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); R8 dropped the always-null
     *  interactionSource. */
    @JvmStatic
    fun e(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.IconButtonKt", "IconButton", null, onClick, modifier, enabled, colors, null,
            content, composer, changed, default
        )
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
     *  interactionSource, content); R8 dropped two always-null parameters. */
    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        border: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) {
        button("OutlinedButton", onClick, modifier, enabled, shape, colors, elevation, border, null, content,
            composer, changed, default)
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, ..., content); R8 dropped three always-null
     *  parameters. */
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) {
        button("TextButton", onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer,
            changed, default)
    }

    private fun button(
        name: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?,
        elevation: Any?, border: Any?, contentPadding: Any?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.ButtonKt", name, null, onClick, modifier, enabled, shape, colors, elevation,
            border, contentPadding, null, content, composer, changed, default
        )
    }

    /** CardDefaults.cardColors(containerColor) with the other colours at their defaults. */
    @JvmStatic
    fun i(containerColor: Long, composer: Composer): CardColors =
        Lowered.call(
            "androidx.compose.material3.CardDefaults", "cardColors-ro_MJ88", CardDefaults, containerColor, 0L, 0L,
            0L, composer, 0, 14
        ) as CardColors

    /** CardDefaults.cardElevation(defaultElevation) with the other elevations at their defaults (default bits
     *  1..5 = 62); the lowered call has no composer, so the CardElevation is built with the token defaults
     *  that cardElevation itself uses. */
    @JvmStatic
    fun j(defaultElevation: Float, default: Int): CardElevation {
        val tokens = Class.forName("androidx.compose.material3.tokens.FilledCardTokens")
        val instance = tokens.getField("INSTANCE").get(null)
        fun token(name: String, given: Float, bit: Int): Float =
            if ((default and (1 shl bit)) == 0) given
            else tokens.getMethod("get$name-D9Ej5fM").invoke(instance) as Float
        val ctor = CardElevation::class.java.getConstructor(
            java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Float.TYPE,
            java.lang.Float.TYPE, java.lang.Float.TYPE, kotlin.jvm.internal.DefaultConstructorMarker::class.java
        )
        return ctor.newInstance(
            token("ContainerElevation", defaultElevation, 0), token("PressedContainerElevation", 0f, 1),
            token("FocusContainerElevation", 0f, 2), token("HoverContainerElevation", 0f, 3),
            token("DraggedContainerElevation", 0f, 4), token("DisabledContainerElevation", 0f, 5), null
        )
    }

    // material.MaterialWidgets' names for the members above (its callers are Kotlin: UiComponents).
    val alertDialog = ::a
    val button = ::b
    val card = ::c
    val iconButton = ::e
    val cardColors = ::i
    val cardElevation = ::j
}
