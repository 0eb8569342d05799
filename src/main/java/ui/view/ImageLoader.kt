package ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads album art over HTTP for the player. This is kind 29 of the R8-merged ViewHolderDelegate
 * (its Context constructor builds this OkHttp client: 10 s connect, 30 s read), taken out as its
 * own class with the loadBitmap the view model calls.
 */
class ImageLoader(val context: Context) {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .build()

    /** The decoded image at url, or null when the request fails or the body is not an image. */
    suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.w("ImageLoader", "HTTP ${response.code} for $url")
                    return@use null
                }
                val bytes = response.body?.bytes() ?: return@use null
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        } catch (e: Exception) {
            Log.e("ImageLoader", "Failed to load image $url", e)
            null
        }
    }
}
