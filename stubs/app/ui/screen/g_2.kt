// Adapter: app.ui.screen.g_2 is R8's name for material's MaterialResources (I = getColorStateList(context,
// attributes, index)); hands on to the real class.
package app.ui.screen

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources

object g_2 {
    @JvmStatic
    fun I(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)
}
