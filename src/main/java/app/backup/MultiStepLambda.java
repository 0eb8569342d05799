/*
 * Bundles a payload, a boolean flag and a Function0 callback into a two-argument function. When
 * invoked with a composer, it passes them to one of four item composables chosen by kind. The
 * payload must be a Modifier, EqualizerPreset, LyricLine or FolderFilter depending on kind, or the
 * cast in invoke throws. Every case passes Y(1) and returns x7.n_2.a.
 */
package app.backup;

import app.data.FolderFilter;
import app.music.ui.LyricLine;
import app.ui.screen.AppComposablesKt;
import app.ui.screen.PlayerComponents;
import app.ui.screen.UiComponents;

public final class MultiStepLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;
    public final boolean flag;
    public final Object payload;

    /**
     * With this constructor the caller picks kind and must supply a payload of the type that
     * kind's case casts to.
     */
    public MultiStepLambda(Object payload, boolean flag, kotlin.jvm.functions.Function0 callback, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Always builds kind 0, whose case casts payload to Modifier, matching this parameter.
     */
    public MultiStepLambda(int unused, androidx.compose.ui.Modifier payload, kotlin.jvm.functions.Function0 callback, boolean flag) {
        this.kind = 0;
        this.callback = callback;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int changedFlags = w0.d_2.Y(1);
                // BadgeIconButton takes the changed flags first and the flag last, unlike the
                // other three cases.
                UiComponents.BadgeIconButton(changedFlags, (androidx.compose.ui.Modifier) payload, callback, composer, flag);
                return x7.n_2.a;
            }
            case 1: {
                int changedFlags = w0.d_2.Y(1);
                // Kind 1 requires an app.backup.EqualizerPreset payload.
                AppComposablesKt.PresetChip((app.backup.EqualizerPreset) payload, flag, callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 2: {
                int changedFlags = w0.d_2.Y(1);
                app.screen.QueueListItemsComposable.QueueListItem((LyricLine) payload, flag, callback, composer, changedFlags);
                return x7.n_2.a;
            }
            default: {
                int changedFlags = w0.d_2.Y(1);
                UiComponents.ThemeOptionCard((FolderFilter) payload, flag, callback, composer, changedFlags);
                return x7.n_2.a;
            }
        }
    }
}
