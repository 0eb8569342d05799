/*
 * Holds home-screen state as observable flows and, on creation, fetches the remote config twice:
 * once to publish the enabled banners in order, once to log whether an update is available. The
 * loading flag covers only the banner fetch, and failures are only logged.
 */
package app.player2

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import okhttp3.OkHttpClient as HttpClient
import app.state.ReadOnlyState
import app.state.StateFlows
import com.google.gson.Gson
import com.daldafen.emo.data.model.AppInfoResponse
import com.daldafen.emo.data.model.Banner
import kotlinx.coroutines.launch
import music.repository.RemoteConfigManager2
import java.util.concurrent.TimeUnit

class HomeViewModel(private val context: Context) : ViewModel() {

    private val TAG = "HomeViewModel"
    private val updateChecker = RemoteConfigManager2()

    /**
     * Runs before the state fields below are initialized, so it must not touch them.
     */
    init {
        // 先反转字符串，再按 Base64 解码，结果只写入日志
        val updateUrl = "u92cq5Cen9Wbl9SawF2btV2Lt92YuoHeulGeu5yY09yL6MHc0RHa".reversed()
        Log.d("RemoteConfigManager", "反转后 updateUrl = $updateUrl")
        // A malformed Base64 string makes decode throw, which would abort construction of the view
        // model.
        val decryptedBytes = Base64.decode(updateUrl, Base64.NO_WRAP)
        Log.d("RemoteConfigManager", "解密后 updateUrl = ${String(decryptedBytes, Charsets.UTF_8)}")

        // HTTP客户端
        HttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        Gson()
    }

    // Banner列表 - 默认空列表
    val banners = StateFlows.mutableStateOf<List<Banner>>(emptyList())
    val bannerHolder = ReadOnlyState(banners)
    val error = StateFlows.mutableStateOf(false)
    val errorMessage = StateFlows.mutableStateOf("")
    // 加载状态
    val loading = StateFlows.mutableStateOf(false)
    val updateInfo = StateFlows.mutableStateOf<com.daldafen.emo.data.model.UpdateInfo?>(null)
    val downloadState = StateFlows.mutableStateOf<app.music.DownloadState?>(null)

    /**
     * Banners keep their previous value, initially empty, when the fetch fails.
     */
    private fun loadBanners() {
        viewModelScope.launch {
            try {
                loading.value = true
                val result = updateChecker.fetchUpdateInfo()

                result.onSuccess { config: AppInfoResponse ->
                    // 只加载enabled为true的banner
                    val enabledBanners = config.banners.filter { it.enabled }
                        .sortedBy { it.order } // 按order排序

                    banners.value = enabledBanners
                    Log.d(TAG, "加载了 ${banners.value.size} 个banner")
                }

                // A failed Result is only logged; exceptions thrown by the fetch itself go to the
                // catch below.
                result.onFailure { exception: Throwable ->
                    Log.e(TAG, "加载banner失败", exception)
                }
            } catch (e: Exception) {
                Log.e(TAG, "加载banner异常", e)
            } finally {
                // Clears the flag on success, failure or cancellation alike.
                loading.value = false
            }
        }
    }

    /**
     * Must stay below the state fields: Kotlin runs initializers in declaration order, and the
     * launched work may start at once and set loading and banners.
     */
    init {
        loadBanners()

        // 检查更新
        viewModelScope.launch {
            try {
                val result = updateChecker.fetchUpdateInfo()

                // Only logs the result; a failed Result is ignored here without any message.
                result.onSuccess { config: AppInfoResponse ->
                    if (updateChecker.isUpdateAvailable(context, config.updateInfo)) {
                        Log.d(TAG, "发现新版本: ${config.updateInfo?.versionName}")
                    }
                }

            } catch (e: Exception) {
                Log.e(TAG, "检查更新失败", e)
            }
        }
    }

}
