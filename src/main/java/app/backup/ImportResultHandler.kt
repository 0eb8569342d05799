package app.backup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.daldafen.emo.utils.DataSyncManager.ImportResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * OpenDocument result of the data sync card's import button: imports the picked backup file with
 * ImportDataCoroutine. No Uri (the picker was cancelled) does nothing.
 */
class ImportResultHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val successMessage: MutableState<String?>,
    private val importResult: MutableState<ImportResult?>,
    private val errorMessage: MutableState<String?>,
    private val isImporting: MutableState<Boolean>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        // The card shows the success message before the import result, so an earlier export's
        // message would hide this import's result.
        successMessage.value = null
        importResult.value = null
        scope.launch {
            ImportDataCoroutine(context, uri, isImporting, errorMessage, importResult).run()
        }
    }
}
