/*
 * Static Java entry points that pass a caller's composer and changed bits unchanged to the search
 * tab's Kotlin composables, so code holding a raw Composer can draw them. The class holds no state
 * and has only a private constructor. playerScreen differs: it draws nothing itself and runs the
 * given content lambda directly.
 */
package app.components;

import androidx.compose.runtime.Composer;
import java.util.List;

/**
 * Lowered callers' entry to the search tab's composables (SearchComponents.kt, MusicScreens.SearchBar),
 * with their composer; playerScreen hosts the main player body.
 */
public final class ScreenComponents {
    private ScreenComponents() {
    }

    /** The main player body: its content, for the player state [uiState] / [isReady] and the screen state. */
    public static void playerScreen(Object uiState, boolean isReady, Object screenState,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        // uiState, isReady, screenState, changed and defaults go unused; the content gets the
        // fixed changed value 6, not the caller's.
        content.invoke(composer, Integer.valueOf(6));
    }

    public static void searchTopBar(Composer composer, int changed) {
        SearchComponentsKt.SearchTopBar(composer, changed);
    }

    public static void searchBar(String query, kotlin.jvm.functions.Function1 onQueryChange, List platforms,
            kotlin.jvm.functions.Function0 onSearch, boolean isExpanded, kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function0 onToggleExpanded, kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function0 onClearAll, Composer composer, int changed) {
        // Unlike its siblings, this goes to MusicScreens rather than SearchComponentsKt, with all
        // arguments in the same order.
        app.ui.screen.MusicScreens.SearchBar(query, onQueryChange, platforms, onSearch, isExpanded, onSelect, onToggleExpanded,
                onDismiss, onClearAll, composer, changed);
    }

    public static void loadingIndicator(Composer composer, int changed) {
        SearchComponentsKt.SearchLoading(composer, changed);
    }

    public static void emptyResults(kotlin.jvm.functions.Function0 onRetry, Composer composer, int changed) {
        SearchComponentsKt.SearchEmptyResults(onRetry, composer, changed);
    }

    public static void resultList(List results, kotlin.jvm.functions.Function1 onSongClick, Composer composer, int changed) {
        SearchComponentsKt.SearchResultList(results, onSongClick, composer, changed);
    }
}
