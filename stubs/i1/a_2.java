// Adapter: i1.a_2 is R8's name for androidx.compose.ui.ComposedModifierKt (c = materializeModifier) with
// a = Modifier.then; in Java because materializeModifier is published-internal. modifiers.Modifiers is a
// typealias of it.
package i1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    public static Modifier c(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
