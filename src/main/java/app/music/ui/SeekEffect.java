/*
 * Composable call that draws UiComponents.ColoredDivider in the stored color, ignoring its second
 * argument and always sending flags built from 1.
 */
package app.music.ui;

import app.ui.screen.UiComponents;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUpdater;

public final class SeekEffect implements Function2 {
    public final long color;

    /**
     * The int parameter is neither stored nor read.
     */
    public SeekEffect(long color, int unused) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ComposerUpdater.updateChangedFlags(1);
        UiComponents.ColoredDivider(this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
