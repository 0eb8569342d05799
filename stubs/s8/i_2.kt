// Adapter: s8.i_2 is R8's name for kotlin.text.StringsKt; p0 = isBlank, v0 = removePrefix, q0 = indexOf$default.
package s8

object i_2 {
    @JvmStatic
    fun p0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun v0(text: String, prefix: CharSequence): String = text.removePrefix(prefix)

    // indexOf$default(text, string) with R8's argument order: (mask, text, string); start 0, case-sensitive.
    @JvmStatic
    fun q0(@Suppress("UNUSED_PARAMETER") mask: Int, text: CharSequence, string: String): Int = text.indexOf(string)
}
