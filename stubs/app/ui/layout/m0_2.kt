// Adapter: app.ui.layout.m0_2 is another name of t0.m0_2 (the field view of material3 ColorScheme).
package app.ui.layout

import androidx.compose.material3.ColorScheme

open class m0_2(real: ColorScheme) : t0.m0_2(real)
