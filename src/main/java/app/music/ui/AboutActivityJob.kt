package app.music.ui

import com.daldafen.emo.ui.screen.AboutActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The About screen's "检查更新" block, launched in the activity's lifecycleScope by
 * AboutActivityCallback: runs the update check. The continuation argument is unused.
 */
class AboutActivityJob(private val activity: AboutActivity, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateCheckCoroutine(activity).run()
    }
}
