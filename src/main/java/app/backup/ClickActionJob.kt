package app.backup

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * OnlineSongAction kind 0's job (a suspend block of scope and continuation): the export button's
 * coroutine, exportBackupCoroutine, with the exporting flag, the error and status messages and the
 * CreateDocument launcher, as ExportAction runs it.
 */
class ClickActionJob(
    private val context: Context,
    private val isExporting: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val statusMessage: MutableState<*>,
    private val saveLauncher: ManagedActivityResultLauncher<*, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            exportBackupCoroutine(
                context,
                isExporting as MutableState<Boolean>,
                errorMessage as MutableState<String?>,
                statusMessage as MutableState<String?>,
                saveLauncher as ManagedActivityResultLauncher<String, *>,
            )
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
