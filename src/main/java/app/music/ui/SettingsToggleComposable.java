/*
 * Draws a switch for one of two settings, chosen by which constructor built this object. It reads
 * the checked value from the shared state and supplies a SettingsToggleAction as the change
 * handler. The argument order carries through: the mode-0 composable builds a mode-0 action in the
 * same order, and the other builds the desktop lyrics action. The handler object is reused between
 * compositions and rebuilt only when either h call returns true or M() returns w0.l_2.a.
 */
package app.music.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.data.DownloadSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleComposable implements Function2 {
    // 0 shows the audio focus switch, any other value the desktop lyrics switch
    public final int mode;
    public final Context $this_Row;
    public final DownloadSettings $settings;
    /**
     * This state is shared with the action in both modes and holds whichever flag the mode
     * controls.
     */
    public final MutableState<Boolean> $desktopLyricsEnabled;

    public SettingsToggleComposable(Context context, DownloadSettings downloadSettings, MutableState<Boolean> mutableState) {
        this.mode = 1;
        this.$this_Row = context;
        this.$settings = downloadSettings;
        this.$desktopLyricsEnabled = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits equal 2 and D() returns true, the switch is not built and
                // only R() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !((w0.p_2) composer).D()) {
                    MutableState<Boolean> state = this.$desktopLyricsEnabled;
                    // Unboxing throws NullPointerException if the state holds null.
                    boolean zBooleanValue = state.getValue();
                    w0.p_2 activeComposer = (w0.p_2) composer;
                    activeComposer.W(149587002);
                    DownloadSettings settings = this.$settings;
                    boolean settingsChanged = activeComposer.h(settings);
                    Context context = this.$this_Row;
                    // The non-short-circuit | makes both h calls run on every pass, even when the
                    // first has already returned true.
                    boolean zChanged = settingsChanged | activeComposer.h(context);
                    Object obj3 = activeComposer.M();
                    if (zChanged || obj3 == w0.l_2.a) {
                        // Passing DownloadSettings before Context picks the mode-0 action.
                        obj3 = new SettingsToggleAction(settings, context, state);
                        activeComposer.g0(obj3);
                    }
                    Function1 onCheckedChange = (Function1) obj3;
                    activeComposer.q(false);
                    androidx.compose.material3.a_2.a(zBooleanValue, onCheckedChange, null, false, null, activeComposer, 0, 124);
                } else {
                    ((w0.p_2) composer).R();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((w0.p_2) composer).D()) {
                    MutableState<Boolean> state = this.$desktopLyricsEnabled;
                    boolean zBooleanValue = state.getValue();
                    w0.p_2 activeComposer = (w0.p_2) composer;
                    activeComposer.W(149639904);
                    Context context = this.$this_Row;
                    boolean contextChanged = activeComposer.h(context);
                    DownloadSettings settings = this.$settings;
                    // Here the h calls run on context first and then settings, the reverse of mode
                    // 0.
                    boolean zChanged = contextChanged | activeComposer.h(settings);
                    Object obj3 = activeComposer.M();
                    if (zChanged || obj3 == w0.l_2.a) {
                        // Passing Context before DownloadSettings picks the desktop lyrics action.
                        obj3 = new SettingsToggleAction(context, settings, state);
                        activeComposer.g0(obj3);
                    }
                    Function1 onCheckedChange = (Function1) obj3;
                    activeComposer.q(false);
                    androidx.compose.material3.a_2.a(zBooleanValue, onCheckedChange, null, false, null, activeComposer, 0, 124);
                } else {
                    ((w0.p_2) composer).R();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SettingsToggleComposable(DownloadSettings downloadSettings, Context context, MutableState<Boolean> mutableState) {
        this.mode = 0;
        this.$settings = downloadSettings;
        this.$this_Row = context;
        this.$desktopLyricsEnabled = mutableState;
    }
}
