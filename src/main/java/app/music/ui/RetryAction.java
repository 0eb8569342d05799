/*
 * Click callback that calls AppComposablesKt.startPlaylistLoad with the scope, states, repository,
 * url and title it holds. caseIndex 0 always calls it with 1 and true. caseIndex 1 calls it with
 * retryCounter's value plus one and false, and only while flag holds false. Neither branch changes
 * any state itself.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import music.repository.SongRepository;

public final class RetryAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 comes from the constructor that takes the scope first, 1 from the one that takes a
     * MutableState first; Java picks between them by the first argument's type.
     */
    public final int caseIndex;
    /**
     * Case 1 unboxes it, so there it must hold a non-null Boolean; true makes that branch do
     * nothing.
     */
    public final androidx.compose.runtime.MutableState flag;
    public final androidx.compose.runtime.MutableIntState retryCounter;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loading;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState hasNext;
    public final androidx.compose.runtime.MutableState enabledState;
    /**
     * Passed unchanged to startPlaylistLoad in both branches, as are title, request, progress and
     * result.
     */
    public final SongRepository request;
    public final String url;
    public final String title;
    public final androidx.compose.runtime.MutableState progress;
    public final androidx.compose.runtime.MutableState result;

    /**
     * Puts each parameter in the same field as the other constructor; only the parameter order and
     * the caseIndex differ.
     */
    public RetryAction(androidx.compose.runtime.MutableState notifyLoading, androidx.compose.runtime.MutableIntState retries, kotlinx.coroutines.CoroutineScope drawerScope, androidx.compose.runtime.MutableState hasFavLoading, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState allowRetry, androidx.compose.runtime.MutableState isPlaying, SongRepository controller, String url, String latestTitle, androidx.compose.runtime.MutableState animationProgress, androidx.compose.runtime.MutableState rotationZ) {
        caseIndex = 1;
        flag = notifyLoading;
        retryCounter = retries;
        scope = drawerScope;
        loading = hasFavLoading;
        errorState = error;
        hasNext = allowRetry;
        enabledState = isPlaying;
        request = controller;
        this.url = url;
        title = latestTitle;
        progress = animationProgress;
        result = rotationZ;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                kotlinx.coroutines.CoroutineScope drawerScope = scope;
                androidx.compose.runtime.MutableState hasFavLoading = loading;
                androidx.compose.runtime.MutableState error = errorState;
                androidx.compose.runtime.MutableIntState retries = retryCounter;
                androidx.compose.runtime.MutableState allowRetry = hasNext;
                androidx.compose.runtime.MutableState isPlaying = enabledState;
                androidx.compose.runtime.MutableState notifyLoading = flag;
                String str = title;
                // Slot order here: scope, flag, loading, retryCounter, errorState, hasNext,
                // enabledState, then request, url, title, progress, result, 1 and true.
                AppComposablesKt.startPlaylistLoad(drawerScope, notifyLoading, hasFavLoading, retries, error, allowRetry, isPlaying, request, url, str, progress, result, 1, true);
                return x7.n_2.a;
            default:
                androidx.compose.runtime.MutableState notifyLoading2 = flag;
                // While flag is true a click starts nothing, so repeated clicks during that time
                // make no call.
                if (!((Boolean) notifyLoading2.getValue()).booleanValue()) {
                    androidx.compose.runtime.MutableIntState counter = retryCounter;
                    // Example: a counter at 2 sends 3, while the counter state itself is passed
                    // unchanged. At Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
                    int value = ((androidx.compose.runtime.MutableIntState) retryCounter).getIntValue() + 1;
                    kotlinx.coroutines.CoroutineScope drawerScope2 = scope;
                    androidx.compose.runtime.MutableState loading2 = loading;
                    androidx.compose.runtime.MutableState errorState2 = errorState;
                    androidx.compose.runtime.MutableState hasNextState = hasNext;
                    androidx.compose.runtime.MutableState enabledState2 = enabledState;
                    String url2 = url;
                    String str2 = title;
                    // The slots differ from case 0: loading, errorState and the counter fill the
                    // second to fourth, hasNext and enabledState the fifth and sixth, and flag the
                    // seventh.
                    AppComposablesKt.startPlaylistLoad(drawerScope2, loading2, errorState2, counter, hasNextState, enabledState2, notifyLoading2, request, url2, str2, progress, result, value, false);
                }
                // Returns the Unit value whether or not a load began.
                return x7.n_2.a;
        }
    }

    public RetryAction(kotlinx.coroutines.CoroutineScope drawerScope, androidx.compose.runtime.MutableState notifyLoading, androidx.compose.runtime.MutableState hasFavLoading, androidx.compose.runtime.MutableIntState retries, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState allowRetry, androidx.compose.runtime.MutableState isPlaying, SongRepository controller, String url, String latestTitle, androidx.compose.runtime.MutableState animationProgress, androidx.compose.runtime.MutableState rotationZ) {
        caseIndex = 0;
        scope = drawerScope;
        flag = notifyLoading;
        loading = hasFavLoading;
        retryCounter = retries;
        errorState = error;
        hasNext = allowRetry;
        enabledState = isPlaying;
        request = controller;
        this.url = url;
        title = latestTitle;
        progress = animationProgress;
        result = rotationZ;
    }
}
