/*
 * Click handler that writes a fixed value into one captured MutableState, with the value picked by
 * mode: Boolean true or false, null, the String kw or wy, a toggle of the current Boolean, or a
 * call to LocalSongPermissionScreen.setFlag. The state's expected type depends on mode, so a
 * caller must pair each mode with a state of matching type.
 */
package app.music.ui;

import android.util.Log;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetFlagAction implements Function0 {
    /**
     * Fixed at construction; 0 to 28 have their own cases, and any other value, such as 29 or -1,
     * falls to default, which sets false.
     */
    public final int mode;
    public final MutableState $selectionState;

    public SetFlagAction(int i, MutableState mutableState) {
        this.mode = i;
        this.$selectionState = mutableState;
    }

    @Override // k8.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$selectionState;
        switch (this.mode) {
            case 0:
                // Toggle: true becomes false and false becomes true; the state must hold a
                // non-null Boolean, since unboxing null throws NullPointerException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 1:
                // Modes 1, 7, 18, 19 and 23 set true, while 4, 10, 17, 20 to 22, 24, 25 and
                // default set false, so several modes behave the same.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                // Modes 2, 5 and 6 pass true, and mode 3 passes false, to
                // LocalSongPermissionScreen.setFlag instead of writing the state directly.
                LocalSongPermissionScreen.setFlag(mutableState, true);
                return unit;
            case 3:
                LocalSongPermissionScreen.setFlag(mutableState, false);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                LocalSongPermissionScreen.setFlag(mutableState, true);
                return unit;
            case 6:
                LocalSongPermissionScreen.setFlag(mutableState, true);
                return unit;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 8:
                // Modes 8, 9, 13 and 14 clear the state to null, so any reader of it must accept
                // null.
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                {
                    int flag = 0; // (an R8 leftover read of PlaylistScreensKt.enabled$delegate; the value was unused)
                    mutableState.setValue(Boolean.TRUE);
                    return unit;
                }
            case 12:
                {
                    int flag = 0; // (an R8 leftover read of PlaylistScreensKt.enabled$delegate; the value was unused)
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
            case 13:
                {
                    int flag = 0; // (an R8 leftover read of PlaylistScreensKt.enabled$delegate; the value was unused)
                    mutableState.setValue(null);
                    return unit;
                }
            case 14:
                {
                    int flag = 0; // (an R8 leftover read of PlaylistScreensKt.enabled$delegate; the value was unused)
                    mutableState.setValue(null);
                    return unit;
                }
            case 15:
                // Modes 15 and 16 store Strings, so they suit only a state read as a String.
                mutableState.setValue("kw");
                return unit;
            case 16:
                mutableState.setValue("wy");
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                // Modes 26 to 28 log under the RankingScreen tag before writing, so the log line
                // appears even when the stored value does not change.
                Log.d("RankingScreen", "Mini player clicked, showing full player");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                Log.d("RankingScreen", "Full player back clicked");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                Log.d("RankingScreen", "Full player callback triggered");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
