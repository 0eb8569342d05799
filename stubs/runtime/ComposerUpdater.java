// Adapter: runtime.ComposerUpdater is an invented name of runtime facades (collectAsState,
// updateChangedFlags): other names of w0.d_2.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposerUpdater extends w0.d_2 {
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return w(flow, composer);
    }
}
