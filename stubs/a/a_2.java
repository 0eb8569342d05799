// Adapter: a.a_2 is an R8-merged class: foundation LazyColumn, ui ClipKt.clip, kotlin compareValues, three
// material icons, and the base type of the WindowInsetsControllerCompat implementations (b4.*), whose
// N(boolean) is setAppearanceLightStatusBars. Static members hand on to the real libraries.
package a;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.MusicNoteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public abstract class a_2 {
    // setAppearanceLightStatusBars of the insets controller implementation.
    public abstract void N(boolean isLight);

    // LazyColumn with the reverseLayout argument left out; changed and defaults keep the real
    // parameter positions (bit 3 of defaults is reverseLayout, always defaulted here).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
            int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults | 8);
    }

    public static Modifier l(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int n(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static ImageVector t() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector v() {
        return FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
    }

    public static ImageVector x() {
        return MusicNoteKt.getMusicNote(Icons.Filled.INSTANCE);
    }
}
