/*
 * Chooses between two text lambdas during composition. When isOffline is set and delayMs is
 * positive, it renders onlineText with MainComposables.lyricsKey; otherwise it renders offlineText
 * with MainComposables.coverKey. Each branch goes through t0.p1_2.h inside its own W and q(false)
 * pair.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;

import e1.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalTextComposable implements Function2 {
    public final long delayMs;
    public final Function0 offlineText;
    public final Function0 onlineText;
    public final boolean isOffline;

    public ConditionalTextComposable(boolean isOffline, long delayMs, Function0 onlineText, Function0 offlineText) {
        this.isOffline = isOffline;
        this.delayMs = delayMs;
        this.onlineText = onlineText;
        this.offlineText = offlineText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and D() returns true, neither text is built
        // and only R() is called.
        if ((i & 3) != 2 || !((w0.p_2) composer).D()) {
            // For example, isOffline true with delayMs 0 takes the else branch and shows
            // offlineText, as does any call with isOffline false.
            if (isOffline && delayMs > 0) {
                w0.p_2 activeComposer = (w0.p_2) composer;
                activeComposer.W(-752835556);
                b_2 sheetCache = MainComposables.lyricsKey;
                t0.p1_2.h(onlineText, null, false, null, null, null, sheetCache, activeComposer, 805306368, 510);
                activeComposer.q(false);
            } else {
                w0.p_2 activeComposer2 = (w0.p_2) composer;
                activeComposer2.W(-752751267);
                b_2 composableSheetContent = MainComposables.coverKey;
                t0.p1_2.h(offlineText, null, false, null, null, null, composableSheetContent, activeComposer2, 805306368, 510);
                activeComposer2.q(false);
            }
        } else {
            ((w0.p_2) composer).R();
        }
        return Unit.INSTANCE;
    }
}
