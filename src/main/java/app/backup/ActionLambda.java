/*
 * Turns one zero-argument callback into a two-argument function. When invoked with a composer and
 * a changed value, it hands the callback to one of six screen functions chosen by kind. Because
 * kind is final, an instance always reaches the same screen. Every case returns x7.n_2.a.
 */
package app.backup;

import app.ui.screen.ComposeComponents;
import app.ui.screen.FontUtils;
import app.ui.screen.MusicScreens;
import app.ui.screen.UiComponents;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The kind passed here picks the screen for every later call to invoke, because the switch
     * reads only this field.
     */
    public ActionLambda(int unused, int kind, kotlin.jvm.functions.Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        // value must be the composer, or the cast throws ClassCastException. changed is cast to
        // Integer on the next line, so any other type also throws, but its number is never read.
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).getClass();
        // Kinds 0 to 4 each name a screen. Any other value, such as 5 or -1, falls to
        // NoResultsPlaceholder.
        switch (kind) {
            case 0: {
                // The argument to Y is a per-case constant, 7 or 1, and never comes from changed.
                int changedFlags = w0.d_2.Y(7);
                FontUtils.ShowFilterDialog(callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 1: {
                int changedFlags = w0.d_2.Y(1);
                MusicScreens.RecommendedPlaylists(callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 2: {
                int changedFlags = w0.d_2.Y(1);
                UiComponents.PermissionRequest(callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 3: {
                int changedFlags = w0.d_2.Y(7);
                FontUtils.ShowCategoryPickerPanel(callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 4: {
                int changedFlags = w0.d_2.Y(7);
                ComposeComponents.EmptySongsState(callback, composer, changedFlags);
                return x7.n_2.a;
            }
            default: {
                int changedFlags = w0.d_2.Y(1);
                MusicScreens.NoResultsPlaceholder(callback, composer, changedFlags);
                return x7.n_2.a;
            }
        }
    }
}
