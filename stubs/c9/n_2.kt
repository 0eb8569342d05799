// Adapter: c9.n_2 is R8's name for okhttp3.Request.Builder (R8's constructor takes an unused int);
// w = url, d = header, h = build. Hands on to the real builder.
package c9

import okhttp3.Request

@Suppress("UNUSED_PARAMETER")
class n_2(unused: Int) {
    val real = Request.Builder()

    fun w(url: String): n_2 = apply { real.url(url) }

    fun d(name: String, value: String): n_2 = apply { real.header(name, value) }

    fun h(): Request = real.build()
}
