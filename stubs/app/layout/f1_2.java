// Adapter: app.layout.f1_2 is R8's name for foundation-layout RowScopeInstance (its weight);
// hands on to the real RowScopeInstance. layouts.RowWeights is the same thing under an invented name.
package app.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public class f1_2 {
    public static Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
