/*
 * Click handler with two behaviours chosen by mode. Mode 0 writes a captured int to a Compose
 * state and to preferences under max_concurrent_downloads, then sets a Boolean state to false. Any
 * other mode passes a scope and a job built from a LazyListState and that int to t8.v_2.q, but
 * only when the int is a valid index into a list.
 */
package app.music.ui;

import app.data.DownloadSettings;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DownloadSettingAction implements Function0 {
    public final int mode;
    public final int $imgSize;
    public final Object $onDismiss;
    public final Object $sheetState;
    public final Object $tone;

    public DownloadSettingAction(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.mode = i2;
        this.$imgSize = i;
        this.$tone = obj;
        this.$sheetState = obj2;
        this.$onDismiss = obj3;
    }

    @Override // k8.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DownloadSettings downloadSettings = (DownloadSettings) this.$tone;
                MutableState mutableState = (MutableState) this.$sheetState;
                int i = this.$imgSize;
                Integer num = Integer.valueOf(i);
                MutableState mutableState2 = (MutableState) this.$onDismiss;
                mutableState.setValue(num);
                // apply() queues the preference write without waiting for it; the state was
                // updated one line earlier, so readers of the state see the new value before the
                // write finishes.
                downloadSettings.prefs.edit().putInt("max_concurrent_downloads", i).apply();
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                int i2 = this.$imgSize;
                List list = (List) this.$tone;
                // Bounds check: with a list of 5, indexes 0 to 4 pass, while 5 or -1 skip the
                // call.
                if (i2 >= 0 && i2 < list.size()) {
                    t8.v_2.q((kotlinx.coroutines.CoroutineScope) this.$sheetState, null, CacheTrimJobKt.cacheTrimJob((androidx.compose.foundation.lazy.LazyListState) this.$onDismiss, i2), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
