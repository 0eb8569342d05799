// Adapter: material.TypeScale is another name of app.ui.layout.q6_2 (the field view of material3 Typography),
// read by an invented name: titleStyle = titleLarge (the screen header title). r6_2.a gives instances of it.
package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

open class TypeScale(real: Typography) : app.ui.layout.q6_2(real) {
    @JvmField val titleStyle: TextStyle = real.titleLarge
}
