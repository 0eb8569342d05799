package app.music.ui;

import app.ui.screen.ComposeComponents;

public final class LongContentLambda implements k8.e_2 {
    public final k8.c_2 action;
    public final k8.a_2 followUp;
    public final long duration;

    /**
     * The trailing int is ignored, and onDismiss is stored as followUp.
     */
    public LongContentLambda(long duration, k8.c_2 action, k8.a_2 onDismiss, int i) {
        this.duration = duration;
        this.action = action;
        this.followUp = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).getClass();
        // A fixed 385 is used regardless of construction.
        int i = w0.d_2.Y(385);
        ComposeComponents.ColorPickerDialog(duration, action, followUp, c, i);
        return x7.n_2.a;
    }
}
