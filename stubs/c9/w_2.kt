// Adapter: c9.w_2 is R8's name for okhttp3.OkHttpClient.Builder; a(s) = connectTimeout(s, SECONDS),
// b(s) = readTimeout(s, SECONDS), build() = build(). Hands on to the real builder.
package c9

import java.util.concurrent.TimeUnit

class w_2 {
    val real = okhttp3.OkHttpClient.Builder()

    fun a(seconds: Long): w_2 = apply { real.connectTimeout(seconds, TimeUnit.SECONDS) }

    fun b(seconds: Long): w_2 = apply { real.readTimeout(seconds, TimeUnit.SECONDS) }

    fun build(): okhttp3.OkHttpClient = real.build()
}
