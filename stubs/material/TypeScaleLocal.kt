// Adapter: material.TypeScaleLocal is an invented name for material3 LocalTypography; local = r6_2.a.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object TypeScaleLocal {
    @JvmField
    val local: ProvidableCompositionLocal<app.ui.layout.q6_2> = app.ui.layout.r6_2.a
}
