// Adapter: x.i_2 is R8's outlined tail of androidx.compose.runtime rememberCoroutineScope: `b(scope, c)`
// wraps the composition's scope in the real canceller holder (w0.w_2) and remembers it.
package x;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class i_2 {
    private i_2() {
    }

    public static w0.w_2 b(CoroutineScope scope, Composer composer) {
        w0.w_2 holder = new w0.w_2(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
