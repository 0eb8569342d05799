/*
 * Downloads JSON from the repository's updateUrl with its httpClient and turns it into an
 * AppInfoResponse with its gson. The result comes back as a Result. An unsuccessful status, an
 * empty body, a parse error or a network error is logged and becomes Result.failure.
 */
package music.repository

import android.util.Log
import com.daldafen.emo.data.model.AppInfoResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FetchAppInfoContinuation(private val repository: RemoteConfigManager2) :
    suspend (CoroutineScope) -> Result<AppInfoResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<AppInfoResponse> {
        return try {
            val r = Request.Builder().url(repository.updateUrl).build()
            // execute() blocks the calling thread, and every path inside the block resumes exactly
            // once before the block returns. An exception passed to resumeWithException is
            // rethrown here and caught below.
            val appInfo = suspendCoroutine<AppInfoResponse> { continuation ->
                try {
                    // use closes the response on every path, including the error branches.
                    repository.httpClient.newCall(r).execute().use { it ->
                        if (!it.isSuccessful) {
                            continuation.resumeWithException(Exception("API调用失败: ${it.code}"))
                        } else {
                            val responseBody = it.body?.string()
                            if (!responseBody.isNullOrEmpty()) {
                                try {
                                    continuation.resume(
                                        repository.gson.fromJson(responseBody, AppInfoResponse::class.java)
                                    )
                                } catch (e: Exception) {
                                    Log.e("AppInfoRepository", "JSON解析失败", e)
                                    continuation.resumeWithException(e)
                                }
                            } else {
                                continuation.resumeWithException(Exception("返回内容为空"))
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("AppInfoRepository", "网络请求失败", e)
                    continuation.resumeWithException(e)
                }
            }
            Result.success(appInfo)
        } catch (e: Exception) {
            Log.e("AppInfoRepository", "获取应用信息失败", e)
            Result.failure(e)
        }
    }
}
