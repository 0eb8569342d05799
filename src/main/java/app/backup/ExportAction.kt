package app.backup

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action of the data sync card's export button: runs exportBackupCoroutine in [scope], which builds the
 * backup JSON into [successMessage] and then opens the CreateDocument picker through [saveLauncher].
 */
class ExportAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val isExporting: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val successMessage: MutableState<*>,
    private val saveLauncher: ManagedActivityResultLauncher<*, *>,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            exportBackupCoroutine(
                context,
                isExporting as MutableState<Boolean>,
                errorMessage as MutableState<String?>,
                successMessage as MutableState<String?>,
                saveLauncher as ManagedActivityResultLauncher<String, *>,
            )
        }
    }
}
