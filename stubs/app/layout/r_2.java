// Adapter: app.layout.r_2 is another R8 name for foundation-layout BoxKt (d0.r_2); hands on to it.
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public class r_2 extends d0.r_2 {
    public static void a(Modifier modifier, Composer composer, int changed) {
        d0.r_2.a(modifier, composer, changed);
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return d0.r_2.e(alignment, propagateMinConstraints);
    }
}
