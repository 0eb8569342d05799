// Adapter: app.ui.screen.StateHelpers is an invented name for foundation rememberScrollState merged with
// lifecycle-viewmodel-compose viewModel; hands on to both with the caller's composer.
package app.ui.screen;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    // viewModel(modelClass, owner, key = null, factory, extras).
    public static <VM extends ViewModel> VM viewModelOf(KClass<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
