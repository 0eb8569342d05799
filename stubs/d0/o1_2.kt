// Adapter: d0.o1_2 is R8's name for the modifier element of foundation-layout onConsumedWindowInsetsChanged;
// a Modifier that is the real one. The int is the R8 constructor tag and is not used.
package d0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.ui.Modifier

class o1_2(block: Function1<*, *>, @Suppress("UNUSED_PARAMETER") tag: Int) :
    Modifier by Modifier.onConsumedWindowInsetsChanged({ insets: WindowInsets ->
        @Suppress("UNCHECKED_CAST")
        (block as Function1<WindowInsets, Any?>).invoke(insets)
        Unit
    })
