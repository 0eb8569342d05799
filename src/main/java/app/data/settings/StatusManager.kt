package app.data.settings

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The status shown by the status panel: a title line and a detail line. */
data class Status(val title: String, val message: String)

/**
 * One status source for the whole app. status holds the current status (null: none) and isLoading
 * whether it is being fetched; the status panel collects both.
 */
@Suppress("UNUSED_PARAMETER")
class StatusManager private constructor(context: Context) {
    private val statusFlow = MutableStateFlow<Status?>(null)
    private val loadingFlow = MutableStateFlow(false)

    val status: StateFlow<Status?> get() = statusFlow
    val isLoading: StateFlow<Boolean> get() = loadingFlow

    fun setStatus(status: Status?) {
        statusFlow.value = status
    }

    fun setLoading(loading: Boolean) {
        loadingFlow.value = loading
    }

    companion object {
        @Volatile
        private var instance: StatusManager? = null

        @JvmStatic
        fun getInstance(context: Context): StatusManager =
            instance ?: synchronized(this) { instance ?: StatusManager(context).also { instance = it } }
    }
}
