// Adapter: app.ui.j_2 is R8's name for emoji2's EmojiCompat statics (a = get(), c = isConfigured()); the
// object a() returns is the real EmojiCompat.
package app.ui

import androidx.emoji2.text.EmojiCompat

object j_2 {
    @JvmStatic
    fun a(): EmojiCompat = EmojiCompat.get()

    @JvmStatic
    fun c(): Boolean = EmojiCompat.isConfigured()
}
