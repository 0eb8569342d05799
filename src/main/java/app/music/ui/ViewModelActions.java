/*
 * A no-argument callback that runs one of six SearchViewModel actions picked by id. Id 0 searches,
 * 1 toggles the platform menu, 2 selects every platform, 3 clears the selection, and 4 closes the
 * menu. Any other id clears the history.
 */
package app.music.ui;

import app.player2.SearchViewModel;
import com.daldafen.emo.data.model.SearchPlatform;

import java.util.List;

public final class ViewModelActions implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final SearchViewModel viewModel;

    public ViewModelActions(SearchViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SearchViewModel vm = this.viewModel;
        switch (this.id) {
            case 0:
                androidx.compose.runtime.MutableState query = vm.query;
                // query is read twice, and the second read is what search receives. search is
                // skipped when s8.i_2.p0 returns true for the first read.
                String currentQuery = (String) query.getValue();
                if (!s8.i_2.p0(currentQuery)) {
                    vm.search((String) query.getValue());
                }
                return x7.n_2.a;
            case 1:
                // Stores the negation of the current Boolean. A null value would throw when it is
                // unboxed.
                vm.isPlatformMenuOpen.setValue(!(Boolean) vm.isPlatformMenuOpen.getValue());
                return x7.n_2.a;
            case 2:
                // Every SearchPlatform constant is passed through y7.j_2.Y and becomes the
                // selection. Here and in case 3, setValue runs before saveSelectedPlatforms.
                List allPlatforms = y7.j_2.Y(SearchPlatform.values());
                kotlinx.coroutines.flow.MutableStateFlow selected = vm.selectedPlatforms;
                selected.setValue(allPlatforms);
                vm.saveSelectedPlatforms();
                return x7.n_2.a;
            case 3:
                java.util.List emptyList = y7.s_2.a;
                kotlinx.coroutines.flow.MutableStateFlow selected2 = vm.selectedPlatforms;
                selected2.setValue(emptyList);
                vm.saveSelectedPlatforms();
                return x7.n_2.a;
            case 4:
                vm.isPlatformMenuOpen.setValue(Boolean.FALSE);
                return x7.n_2.a;
            // default covers id 5 and every other unlisted value, including negative ones. The
            // history is set before saveHistory runs.
            default:
                vm.history.setValue(y7.s_2.a);
                vm.saveHistory();
                return x7.n_2.a;
        }
    }
}
