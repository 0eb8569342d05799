// Adapter: app.layout.c1_2 is another R8 name for foundation-layout RowKt (d0.c1_2); hands on to it.
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public class c1_2 extends d0.c1_2 {
    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return d0.c1_2.a(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
