// Adapter: c9.x_2(builder) is R8's name for the okhttp3.OkHttpClient constructor: the client that c9.w_2 builds.
package c9

fun x_2(builder: w_2): okhttp3.OkHttpClient = builder.real.build()
