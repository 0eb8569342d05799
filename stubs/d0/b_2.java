// Adapter: d0.b_2 is R8's name for foundation-layout WindowInsetsHolder.Companion; hands on to the real one.
package d0;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public class b_2 {
    public static WindowInsetsHolder e(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
