// Adapter: s3.a_2 is R8's name for androidx.core's ResourcesCompat.FontCallback (g = onFontRetrievalFailed,
// h = onFontRetrieved, a = callbackFailAsync with the handler R8 dropped); hands on to the real callback.
package s3

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

abstract class a_2 : ResourcesCompat.FontCallback() {
    /** onFontRetrievalFailed(reason). */
    abstract fun g(reason: Int)

    /** onFontRetrieved(typeface). */
    abstract fun h(typeface: Typeface)

    override fun onFontRetrievalFailed(reason: Int) = g(reason)

    override fun onFontRetrieved(typeface: Typeface) = h(typeface)

    /** callbackFailAsync(reason, null). */
    fun a(reason: Int) = callbackFailAsync(reason, null)
}
