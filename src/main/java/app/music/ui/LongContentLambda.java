/*
 * Forwards a captured long, a one-argument callback and a dismiss callback to
 * ComposeComponents.ColorPickerDialog.
 */
package app.music.ui;

import app.ui.screen.ComposeComponents;

public final class LongContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 action;
    public final kotlin.jvm.functions.Function0 followUp;
    /**
     * Despite its name, this value is passed unchanged as ColorPickerDialog's first argument.
     */
    public final long duration;

    public LongContentLambda(long duration, kotlin.jvm.functions.Function1 action, kotlin.jvm.functions.Function0 onDismiss, int i) {
        this.duration = duration;
        this.action = action;
        this.followUp = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).getClass();
        // A fixed 385 goes through w0.d_2.Y whatever was passed to the constructor.
        int i = w0.d_2.Y(385);
        ComposeComponents.ColorPickerDialog(duration, action, followUp, c, i);
        return x7.n_2.a;
    }
}
