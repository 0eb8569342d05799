/*
 * Renders a captured string either as UiComponents.SectionTitle when mode is 0, or as
 * ComposeComponents.EmptyState for any other mode.
 */
package app.music.ui;

import app.ui.screen.ComposeComponents;
import app.ui.screen.UiComponents;

public final class StringContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int mode;

    /**
     * The middle int is not stored. The mode is the last argument.
     */
    public StringContentLambda(String query, int i, int mode) {
        this.mode = mode;
        this.text = query;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        switch (this.mode) {
            case 0: {
                w0.m_2 c = (w0.m_2) composer;
                ((Integer) int1).getClass();
                // Mode 0 passes 1 through w0.d_2.Y, and the other branch passes 7.
                int i = w0.d_2.Y(1);
                UiComponents.SectionTitle(text, c, i);
                return x7.n_2.a;
            }
            default: {
                w0.m_2 composer1 = (w0.m_2) composer;
                ((Integer) int1).getClass();
                int i = w0.d_2.Y(7);
                ComposeComponents.EmptyState(text, composer1, i);
                return x7.n_2.a;
            }
        }
    }
}
