/*
 * Composable lambda that draws an icon when an index held in Compose state equals the int captured
 * at construction, and draws nothing otherwise.
 */
package app.music.ui;

import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PlayerVisibilityEffect implements Function2 {
    public final MutableState $currentIndex;
    public final int $i;

    public PlayerVisibilityEffect(int i, MutableState mutableState) {
        this.$i = i;
        this.$currentIndex = mutableState;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip test: with flags 2, 2 & 3 is 2, and a skipping composer jumps to the group end;
        // with flags 3 or 0 the result is not 2, so the body runs.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else if (((Number) this.$currentIndex.getValue()).intValue() == this.$i) {
            // the icon is only drawn for the currently selected index
            androidx.compose.ui.graphics.vector.ImageVector icon = k9.l_2.E();
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = t0.o0_2.a;
            t0.h1_2.a(icon, null, null, ((t0.m0_2) ((ComposerImpl) composer).consume(compositionLocal)).a, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
