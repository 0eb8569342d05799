// Adapter: e0.h_2 is R8's merge of foundation's `items(list)` item lambda (LazyDslKt) with the app's row
// bodies, built as (items, kind) and run by the runtime's composable lambda as (scope, index, composer,
// changed). Kind 1 (ImportStateCallbacks' import errors): the error text, as the data sync card shows it.
package e0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

class h_2(private val items: List<*>, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val item = items[index as Int]
        val content: @Composable () -> Unit = { Text(item.toString(), fontSize = 12.sp) }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
    }
}
