// Adapter: layouts.RowWeights is an invented name for foundation-layout RowScopeInstance weight
// (app.layout.f1_2); hands on to it.
package layouts;

import androidx.compose.ui.Modifier;

public class RowWeights extends app.layout.f1_2 {
    public static Modifier weight(Modifier modifier, float weight) {
        return app.layout.f1_2.a(modifier, weight);
    }
}
