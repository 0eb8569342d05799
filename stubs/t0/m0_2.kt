// Adapter: t0.m0_2 is R8's name for androidx.compose.material3.ColorScheme. Lowered code reads its colours as
// fields (`(consume(o0_2.a) as m0_2).a`), so this is a read view of the real ColorScheme, made by the local
// t0.o0_2.a from the scheme MaterialTheme provides. Fields follow the constructor order of ColorScheme:
// a primary, c primaryContainer, d onPrimaryContainer, n background, p surface, q onSurface, r surfaceVariant,
// s onSurfaceVariant, w error, y errorContainer. Colours are the packed Color values (long).
// Other names of the same thing are subclasses: app.ui.layout.m0_2, app.ui.layout.ColorScheme.
package t0

import androidx.compose.material3.ColorScheme

open class m0_2(@JvmField val real: ColorScheme) {
    @JvmField val a: Long = real.primary.value.toLong()
    @JvmField val c: Long = real.primaryContainer.value.toLong()
    @JvmField val d: Long = real.onPrimaryContainer.value.toLong()
    @JvmField val n: Long = real.background.value.toLong()
    @JvmField val p: Long = real.surface.value.toLong()
    @JvmField val q: Long = real.onSurface.value.toLong()
    @JvmField val r: Long = real.surfaceVariant.value.toLong()
    @JvmField val s: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val w_3: Long = real.error.value.toLong()
    @JvmField val y: Long = real.errorContainer.value.toLong()
}
