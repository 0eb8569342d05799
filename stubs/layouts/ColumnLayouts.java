// Adapter: layouts.ColumnLayouts is an invented name for foundation-layout ColumnKt (d0.y_2); hands on to it.
package layouts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public class ColumnLayouts extends d0.y_2 {
    public static MeasurePolicy columnPolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return d0.y_2.a(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
