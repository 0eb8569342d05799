package music.repository

import android.content.Context
import android.os.Build
import android.util.Base64
import com.daldafen.emo.data.model.AppInfoResponse
import com.daldafen.emo.data.model.UpdateInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 应用信息（更新与轮播图）客户端。updateUrl 与公告地址一样以反转的 Base64 保存。
 */
class RemoteConfigManager2 {
    // 先反转得到标准 Base64，再 Base64 解码
    val updateUrl: String = String(
        Base64.decode("u92cq5Cen9Wbl9SawF2btV2Lt92YuoHeulGeu5yY09yL6MHc0RHa".reversed(), Base64.NO_WRAP),
        Charsets.UTF_8
    )

    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    val gson = Gson()

    /** Every failure (network, status, empty body, bad JSON) comes back as Result.failure. */
    suspend fun fetchUpdateInfo(): Result<AppInfoResponse> =
        withContext(Dispatchers.IO, FetchAppInfoContinuation(this))

    /** True when the server offers a higher versionCode than the installed one. */
    fun isUpdateAvailable(context: Context, updateInfo: UpdateInfo?): Boolean =
        updateInfo != null && updateInfo.versionCode > getUpdateInfo(context).versionCode

    /** The installed version, in the same shape as the server's update info. */
    fun getUpdateInfo(context: Context): UpdateInfo {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val code = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        return UpdateInfo(versionName = info.versionName ?: "", versionCode = code)
    }
}
