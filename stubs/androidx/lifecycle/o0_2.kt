// Adapter: androidx.lifecycle.o0_2 is R8's merge of LifecycleOwnerKt and ViewModelKt;
// f = lifecycleScope, h = viewModelScope. Hands on to the real lifecycle extensions.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object o0_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
