// Adapter: layouts.Spacers is an invented name for foundation-layout SpacerKt + insets padding (d0.c_2);
// hands on to it.
package layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class Spacers extends d0.c_2 {
    public static void spacer(Modifier modifier, Composer composer) {
        d0.c_2.b(modifier, composer);
    }

    public static Modifier barsPadding(Modifier modifier) {
        return d0.c_2.g(modifier);
    }
}
