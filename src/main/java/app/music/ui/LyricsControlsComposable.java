/*
 * Stores the visibility, title, playing and favorite flags and five callbacks. On each invoke it
 * forwards all of them, with the given composer, to PlayerComponents.LyricsControls.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;

import app.ui.screen.PlayerComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LyricsControlsComposable implements Function2 {
    public final boolean $visible;
    public final String $title;
    public final boolean $isPlaying;
    public final boolean $isFavorite;
    public final Function0 $onPlayPause;
    public final Function0 $onPrevious;
    public final Function0 $onNext;
    public final Function0 $onToggleFavorite;
    public final Function0 $onClose;

    /**
     * The arguments are positional. The three booleans share a type, and so do the five Function0
     * callbacks, so swapping two of them compiles but wires up the wrong flag or action.
     */
    public LyricsControlsComposable(boolean z, String str, boolean z2, boolean z3, Function0 voidAction, Function0 voidAction2, Function0 voidAction3, Function0 voidAction4, Function0 voidAction5, int i) {
        this.$visible = z;
        this.$title = str;
        this.$isPlaying = z2;
        this.$isFavorite = z3;
        this.$onPlayPause = voidAction;
        this.$onPrevious = voidAction2;
        this.$onNext = voidAction3;
        this.$onToggleFavorite = voidAction4;
        this.$onClose = voidAction5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read and discarded. The flags passed on come from
        // w0.d_2.Y(114819073) instead, the same value on every call.
        int iUpdateChangedFlags = w0.d_2.Y(114819073);
        boolean z = this.$visible;
        String str = this.$title;
        boolean z2 = this.$isPlaying;
        boolean z3 = this.$isFavorite;
        Function0 voidAction = this.$onPlayPause;
        Function0 voidAction2 = this.$onPrevious;
        Function0 voidAction3 = this.$onNext;
        Function0 voidAction4 = this.$onToggleFavorite;
        Function0 voidAction5 = this.$onClose;
        PlayerComponents.LyricsControls(z, str, z2, z3, voidAction, voidAction2, voidAction3, voidAction4, voidAction5, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
