// Adapter: s8.p_2 is R8's name for kotlin.text.StringsKt (StringsJVM); d0 = startsWith(text, prefix, ignoreCase).
package s8

object p_2 {
    @JvmStatic
    fun d0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
