// Adapter: y.h1_2 is R8's name for foundation OverscrollKt; c is the real NoOpOverscrollEffect.
package y;

import androidx.compose.foundation.NoOpOverscrollEffect;
import androidx.compose.foundation.OverscrollEffect;

public final class h1_2 {
    public static final OverscrollEffect c = NoOpOverscrollEffect.INSTANCE;

    private h1_2() {
    }
}
