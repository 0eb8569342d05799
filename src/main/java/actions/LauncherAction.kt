package actions

import androidx.activity.result.ActivityResultLauncher

/**
 * Click action that opens a document picker through [launcher]. Kind 1 (the import button of the data sync
 * card) opens an OpenDocument picker for the JSON backup file.
 */
class LauncherAction(private val launcher: ActivityResultLauncher<*>, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (launcher as ActivityResultLauncher<Array<String>>).launch(arrayOf("application/json"))
        }
    }
}
