package app.music.ui;

import app.ui.screen.AppComposablesKt;
import music.repository.SongRepository;

public final class RetryAction implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final w0.x0_2 flag;
    public final w0.v0_2 retryCounter;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final w0.x0_2 loading;
    public final w0.x0_2 errorState;
    public final w0.x0_2 hasNext;
    public final w0.x0_2 enabledState;
    public final SongRepository request;
    public final String url;
    public final String title;
    public final w0.x0_2 progress;
    public final w0.x0_2 result;

    /**
     * This constructor sets caseIndex 1, the retry path in invoke.
     */
    public RetryAction(w0.x0_2 notifyLoading, w0.v0_2 retries, kotlinx.coroutines.CoroutineScope drawerScope, w0.x0_2 hasFavLoading, w0.x0_2 error, w0.x0_2 allowRetry, w0.x0_2 isPlaying, SongRepository controller, String url, String latestTitle, w0.x0_2 animationProgress, w0.x0_2 rotationZ) {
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
        // Case 0 always starts attempt 1 with true as the last argument. It does not check flag
        // first.
        switch (caseIndex) {
            case 0:
                kotlinx.coroutines.CoroutineScope drawerScope = scope;
                w0.x0_2 hasFavLoading = loading;
                w0.x0_2 error = errorState;
                w0.v0_2 retries = retryCounter;
                w0.x0_2 allowRetry = hasNext;
                w0.x0_2 isPlaying = enabledState;
                w0.x0_2 notifyLoading = flag;
                String str = title;
                AppComposablesKt.startPlaylistLoad(drawerScope, notifyLoading, hasFavLoading, retries, error, allowRetry, isPlaying, request, url, str, progress, result, 1, true);
                return x7.n_2.a;
            default:
                w0.x0_2 notifyLoading2 = flag;
                // A retry happens only while flag holds false. While it holds true, a click does
                // nothing and returns unit.
                if (!((Boolean) notifyLoading2.getValue()).booleanValue()) {
                    w0.v0_2 counter = retryCounter;
                    // The attempt number is the stored counter plus one, so a counter at 2 starts
                    // attempt 3. The counter is not written here.
                    int value = ((w0.b1_2) retryCounter).g() + 1;
                    kotlinx.coroutines.CoroutineScope drawerScope2 = scope;
                    w0.x0_2 loading2 = loading;
                    w0.x0_2 errorState2 = errorState;
                    w0.x0_2 hasNextState = hasNext;
                    w0.x0_2 enabledState2 = enabledState;
                    String url2 = url;
                    String str2 = title;
                    // The last argument false separates a retry from the first load in case 0,
                    // which passes true.
                    AppComposablesKt.startPlaylistLoad(drawerScope2, loading2, errorState2, counter, hasNextState, enabledState2, notifyLoading2, request, url2, str2, progress, result, value, false);
                }
                return x7.n_2.a;
        }
    }

    /**
     * This constructor sets caseIndex 0, the first-load path. It differs from the other
     * constructor only in parameter order.
     */
    public RetryAction(kotlinx.coroutines.CoroutineScope drawerScope, w0.x0_2 notifyLoading, w0.x0_2 hasFavLoading, w0.v0_2 retries, w0.x0_2 error, w0.x0_2 allowRetry, w0.x0_2 isPlaying, SongRepository controller, String url, String latestTitle, w0.x0_2 animationProgress, w0.x0_2 rotationZ) {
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
