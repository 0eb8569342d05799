// Adapter: material.SchemeColors is another name of t0.m0_2 (the field view of material3 ColorScheme), read
// under invented field names; each is the scheme colour that the matching R8-named read uses in the same kind
// of place (ComposeComponents / UiComponents): primary, selectedContainer = primaryContainer, cardSurface =
// surface, headerSurface = surfaceVariant, mutedContent and titleText = onSurface, indicatorColor =
// primaryContainer, screenBackground = background. t0.o0_2.a gives instances of this class.
package material

open class SchemeColors(real: androidx.compose.material3.ColorScheme) : app.ui.layout.ColorScheme(real) {
    @JvmField val primary: Long = a
    @JvmField val selectedContainer: Long = c
    @JvmField val cardSurface: Long = p
    @JvmField val headerSurface: Long = r
    @JvmField val mutedContent: Long = q
    @JvmField val titleText: Long = q
    @JvmField val indicatorColor: Long = c
    @JvmField val screenBackground: Long = n
}
