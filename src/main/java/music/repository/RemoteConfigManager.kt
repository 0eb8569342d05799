/*
 * Fetches announcement JSON on the IO dispatcher from a URL worked out once at construction, and
 * parses it into an Announcement with Gson. A failure status, an empty body, a network error or a
 * parse error is turned into Result.failure instead of being thrown.
 */
package music.repository

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.daldafen.emo.data.model.Announcement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class RemoteConfigManager(val context: Context){
    val prefsName = "announcement_prefs"
    val lastSeenVersionKey = "last_seen_version"

    // 先反转得到标准 Base64，再 Base64 解码
    val announcementUrl: String
    /**
     * Runs before httpClient is initialised, because property initialisers and init blocks run in
     * the order they are written. A value that is not valid Base64 makes decode throw
     * IllegalArgumentException, which fails construction.
     */
    init {
        val reversedBase64 = "u92cq5yZn9Wbl9SawF2btV2Lt92YuoHeulGeu5yY09yL6MHc0RHa"
        // 1. 反转字符串
        val reversed = reversedBase64.reversed()
        // 2. 查看反转后的内容（调试用）
        Log.d("RemoteConfigManager", "反转后 announcementUrl = $reversed")
        // 3. Base64 解码
        val decoded = Base64.decode(reversed, Base64.NO_WRAP)
        // 4. 转为字符串
        val urlString = String(decoded, Charsets.UTF_8)
        // 5. 赋值并打印（注意顺序！）
        announcementUrl = urlString
        Log.d("RemoteConfigManager", "解密后 announcementUrl = $announcementUrl")
    }
    /**
     * Each manager builds its own client, with 10-second connect and read timeouts.
     */
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /**
     * The inner withContext uses the same IO dispatcher as the outer one. A non-success response
     * is closed explicitly before returning, while body.string() reads and closes the body on the
     * success path.
     */
    suspend fun fetchAnnouncement(): Result<Announcement> = withContext(Dispatchers.IO) {
        try {
            val r = Request.Builder().url(announcementUrl).build()
            val response = withContext(Dispatchers.IO) {
                httpClient.newCall(r).execute()
            }
            if (!response.isSuccessful) {
                response.close()
                return@withContext Result.failure(Exception("API调用失败: ${response.code}"))
            }
            val responseBody = response.body?.string()
            if (!responseBody.isNullOrEmpty()) {
                val gson = Gson()
                val announcement = gson.fromJson(responseBody, Announcement::class.java)
                Result.success(announcement)
            } else {
                Result.failure(Exception("返回内容为空"))
            }
        } catch (e: Exception) {
            Log.e("AnnouncementRepo", "获取通知失败", e)
            Result.failure(e)
        }
    }

}
