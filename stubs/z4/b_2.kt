// Adapter: z4.b_2 is R8's name for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
// a(composer) = LocalViewModelStoreOwner.current, read with the caller's composer.
package z4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    private val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): ViewModelStoreOwner? =
        (current as Function2<Composer, Int, ViewModelStoreOwner?>).invoke(composer, 0)
}
