// Invented name for androidx.compose.ui.window.AndroidDialog_androidKt: dialog = Dialog(onDismissRequest,
// properties, content) as lowered (composer, changed, defaults; bit 1 of defaults = default properties).
// Written in Java so that the lowered composable call takes the caller's composer.
package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Dialogs {
    private Dialogs() {
    }

    @SuppressWarnings("unchecked")
    public static void dialog(Function0<?> onDismissRequest, DialogProperties properties, Function2<?, ?, ?> content,
                              Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog((Function0<Unit>) onDismissRequest, properties,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
