// Adapter: w0.w_2 is R8's name for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
// (the remembered holder of rememberCoroutineScope); `a` is its coroutineScope. Hands the remember
// callbacks on to the real canceller.
package w0;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;

public final class w_2 implements RememberObserver {
    public final CoroutineScope a;

    private final CompositionScopedCoroutineScopeCanceller real;

    public w_2(CoroutineScope scope) {
        this.a = scope;
        this.real = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    @Override
    public void onRemembered() {
        real.onRemembered();
    }

    @Override
    public void onForgotten() {
        real.onForgotten();
    }

    @Override
    public void onAbandoned() {
        real.onAbandoned();
    }
}
