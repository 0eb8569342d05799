// Adapter: c9.x_2 is R8's name for okhttp3.OkHttpClient; x_2(builder) = the client that c9.w_2 builds.
package c9

typealias x_2 = okhttp3.OkHttpClient

fun x_2(builder: w_2): okhttp3.OkHttpClient = builder.real.build()
