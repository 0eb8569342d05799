// Adapter: e2.x0_2 is R8's name for androidx.compose.ui.layout.SubcomposeLayoutKt: c = SubcomposeLayout(modifier,
// measurePolicy) as lowered (composer, changed, defaults; a null modifier with bit 0 set means Modifier).
// Written in Java so that the lowered composable call takes the caller's composer.
package e2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function2;

public final class x0_2 {
    private x0_2() {
    }

    @SuppressWarnings("unchecked")
    public static void c(Modifier modifier, Function2<?, ?, ?> measurePolicy, Composer composer, int changed, int defaults) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier == null ? Modifier.Companion : modifier,
                (Function2<? super SubcomposeMeasureScope, ? super Constraints, ? extends MeasureResult>) measurePolicy,
                composer, changed, defaults & ~1);
    }
}
