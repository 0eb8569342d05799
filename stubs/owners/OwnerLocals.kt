// Adapter: owners.OwnerLocals is an invented name of androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
// current(composer) = LocalViewModelStoreOwner.current (same reader as z4.b_2).
package owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

object OwnerLocals {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = z4.b_2.a(composer)
}
