// Adapter: app.ui.layout.ColorScheme is another name of t0.m0_2 (the field view of material3 ColorScheme),
// read by name: surface. t0.o0_2.a gives instances of its subclass material.SchemeColors.
package app.ui.layout

open class ColorScheme(real: androidx.compose.material3.ColorScheme) : m0_2(real) {
    @JvmField val surface: Long = real.surface.value.toLong()
}
