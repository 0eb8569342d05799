package app.music.search;

import androidx.compose.runtime.Composer;
import java.util.List;

/** Lowered callers' entry to the search history (SearchHistoryList), with their composer. */
public final class SearchHistorySection {
    private SearchHistorySection() {
    }

    public static void searchHistory(List history, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onDelete,
            kotlin.jvm.functions.Function0 onClear, Composer composer, int changed) {
        SearchHistoryListKt.SearchHistoryList(history, onClick, onDelete, onClear, composer, changed);
    }
}
