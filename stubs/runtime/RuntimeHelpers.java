// Adapter: runtime.RuntimeHelpers is an invented name of runtime facades (Updater.set as applyToNode,
// mutableStateOf as mutableValueOf, collectAsState as collectState): other names of w0.d_2.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings("rawtypes")
public final class RuntimeHelpers extends w0.d_2 {
    public static void applyToNode(Object value, Function2 block, Composer composer) {
        U(value, block, composer);
    }

    public static <T> MutableState<T> mutableValueOf(T value, Object policy) {
        return N(value, policy);
    }

    public static <T> State<T> collectState(StateFlow<? extends T> flow, Composer composer) {
        return w(flow, composer);
    }
}
