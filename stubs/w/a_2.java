// Adapter: w.a_2 is R8's outlined Compose node helper: `i(hash, c, hash, setter)` is the
// SetCompositeKeyHash step of a lowered layout node (Updater.set of the compound key hash).
package w;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    public static void i(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(key, setter);
    }
}
