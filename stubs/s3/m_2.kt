// Adapter: s3.m_2 is R8's name for androidx.core's ResourcesCompat: a (field) = its per-thread TypedValue,
// a(context, id, value, style, callback, fromInflater, cachedOnly) = its font loading (getCachedFont when
// cachedOnly, else getFont(context, id, value, style, callback)); hands on to the real ResourcesCompat.
package s3

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object m_2 {
    @JvmField
    val a: ThreadLocal<TypedValue> = ThreadLocal()

    @JvmStatic
    fun a(
        context: Context,
        id: Int,
        value: TypedValue,
        style: Int,
        callback: ResourcesCompat.FontCallback?,
        fromLayoutInflater: Boolean,
        cachedOnly: Boolean
    ): Typeface? =
        if (cachedOnly) ResourcesCompat.getCachedFont(context, id)
        else ResourcesCompat.getFont(context, id, value, style, callback)
}
