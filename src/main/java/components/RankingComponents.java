package components;

import androidx.compose.runtime.Composer;
import app.ui.screen.ComposeComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Ranking-screen composables as the lowered code calls them (composer, changed): ComposeComponents' title bar,
 * platform chips, loading and empty states, and its empty-songs view with the retry button.
 */
public final class RankingComponents {
    private RankingComponents() {
    }

    public static void RankingTopBar(String title, Function0 onBack, Composer composer, int changed) {
        ComposeComponents.TitleBar(title, onBack, w0.p_2.wrap(composer), changed);
    }

    public static void SourceTabs(String source, Function1 onSelect, Composer composer, int changed) {
        ComposeComponents.PlatformSelector(source, onSelect, w0.p_2.wrap(composer), changed);
    }

    public static void LoadingIndicator(Composer composer, int changed) {
        ComposeComponents.LoadingState(w0.p_2.wrap(composer), changed);
    }

    public static void EmptyMessage(String text, Composer composer, int changed) {
        ComposeComponents.EmptyState(text, w0.p_2.wrap(composer), changed);
    }

    public static void ErrorRetry(Function0 onRetry, Composer composer, int changed) {
        ComposeComponents.EmptySongsState(onRetry, w0.p_2.wrap(composer), changed);
    }
}
