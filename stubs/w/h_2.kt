// Adapter: w.h_2 is R8's name for androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
// (R8's constructor takes an unused int); k = addInitializer, l = build. Hands on to the real builder.
package w

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

@Suppress("UNUSED_PARAMETER")
class h_2(unused: Int) {
    val real = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun k(modelClass: KClass<*>, initializer: Function1<*, *>) {
        val init = initializer as (CreationExtras) -> ViewModel
        real.addInitializer(modelClass as KClass<ViewModel>) { init(this) }
    }

    fun l(): ViewModelProvider.Factory = real.build()
}
