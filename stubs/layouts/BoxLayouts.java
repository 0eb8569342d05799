// Adapter: layouts.BoxLayouts is an invented name for foundation-layout BoxKt (d0.r_2); hands on to it.
package layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public class BoxLayouts extends d0.r_2 {
    public static void box(Modifier modifier, Composer composer, int changed) {
        d0.r_2.a(modifier, composer, changed);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return d0.r_2.e(alignment, propagateMinConstraints);
    }
}
