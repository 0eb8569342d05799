// Adapter: jobs.Dispatchers is an invented name for kotlinx.coroutines.Dispatchers, read as a field from Java.
package jobs

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    @JvmField
    val IO: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
