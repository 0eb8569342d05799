// Adapter: app.text.regex.StringExtensions is an invented name for kotlin.text.StringsKt.
package app.text.regex

object StringExtensions {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
