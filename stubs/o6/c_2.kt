// Adapter: o6.c_2 is R8's name for material's CancelableFontCallback.ApplyFont (a = apply); hands on to the
// real interface, so one object serves both names.
package o6

import android.graphics.Typeface
import com.google.android.material.resources.CancelableFontCallback

interface c_2 : CancelableFontCallback.ApplyFont {
    fun a(typeface: Typeface)

    override fun apply(typeface: Typeface) = a(typeface)
}
