// Adapter: t8.d0_2 is R8's name for kotlinx.coroutines.Dispatchers; b = IO.
package t8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
