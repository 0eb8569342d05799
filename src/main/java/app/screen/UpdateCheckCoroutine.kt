package app.screen

import android.util.Log
import app.music.ui.UpdateDialog
import com.daldafen.emo.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The update check MainActivity.onCreate launches in its lifecycleScope: a newer version shows About's
 * dialog (UpdateDialog); unlike the About screen's check it says nothing when the app is up to date or
 * the server cannot be reached, it only logs.
 * [completion] is the continuation slot of the lowered call site, always null there.
 */
class UpdateCheckCoroutine(
    val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = activity.helper.fetchUpdateInfo()
            result.onSuccess { response ->
                val updateInfo = response.updateInfo
                if (updateInfo != null && activity.helper.isUpdateAvailable(activity, updateInfo)) {
                    Log.d("MainActivity", "发现新版本: " + updateInfo.versionName)
                    UpdateDialog(activity, updateInfo, activity).show()
                }
            }
            result.exceptionOrNull()?.let { e -> Log.w("MainActivity", "检查更新失败", e) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("MainActivity", "检查更新失败", e)
        }
    }
}
