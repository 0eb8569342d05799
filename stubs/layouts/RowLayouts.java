// Adapter: layouts.RowLayouts is an invented name for foundation-layout RowKt (d0.c1_2); hands on to it.
package layouts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public class RowLayouts extends d0.c1_2 {
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return d0.c1_2.a(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
