/*
 * Suspends while blockRunOnIo runs on the IO dispatcher, returning its result.
 */
package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun blockRunCoroutine(value: String) = withContext(Dispatchers.IO) {
    blockRunOnIo(value)
}
