// Adapter: r0.d_2 is an R8 merge of kotlin ResultKt.throwOnFailure (C), lifecycle viewModel (E), foundation
// rememberScrollState (z) and compose ui-text getAndroidTypefaceStyle (u), material3 HorizontalDivider (l); hands on to the real ones.
package r0

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object d_2 {
    /** Result.throwOnFailure() on a coroutine result: throws the exception of a failed Result. */
    @JvmStatic
    fun C(result: Any?) {
        t0.Lowered.call("kotlin.ResultKt", "throwOnFailure", null, result)
    }

    /** viewModel(modelClass, viewModelStoreOwner, key = null, factory, extras). */
    @JvmStatic
    fun E(
        modelClass: KClass<*>, viewModelStoreOwner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer
    ): ViewModel =
        t0.Lowered.call(
            "androidx.lifecycle.viewmodel.compose.ViewModelKt", "viewModel", null, modelClass, viewModelStoreOwner,
            null, factory, extras, composer, 0, 0
        ) as ViewModel

    /** rememberScrollState(initial = 0). */
    @JvmStatic
    fun z(composer: Composer): ScrollState =
        t0.Lowered.call("androidx.compose.foundation.ScrollKt", "rememberScrollState", null, 0, composer, 0, 1)
            as ScrollState

    /** getAndroidTypefaceStyle(fontWeight, fontStyle). */
    @JvmStatic
    fun u(fontWeight: FontWeight, fontStyle: Int): Int =
        t0.Lowered.call(
            "androidx.compose.ui.text.font.AndroidFontUtils_androidKt", "getAndroidTypefaceStyle-FO1MlWM", null,
            fontWeight, fontStyle
        ) as Int

    /** l(c, changed): the separating line of a lazy-list item (ButtonLambdas ITEM): material3 HorizontalDivider(). */
    @JvmStatic
    fun l(composer: Composer, changed: Int) {
        t0.Lowered.call(
            "androidx.compose.material3.DividerKt", "HorizontalDivider-9IZ8Weo", null, null, 0f, 0L, composer, changed, 7
        )
    }
}
