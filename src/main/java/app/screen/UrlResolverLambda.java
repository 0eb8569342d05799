package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The player's resolver (MusicPlayerViewModel.urlResolver, a suspend (rid) -> LocalSong?) that
 * InitCallbackJob installs; it captures nothing (arity 2, no completion), so it asks the song API
 * for the bare id (OnlineRidResolver).
 */
public final class UrlResolverLambda implements Function2 {
    public final int arity;

    public UrlResolverLambda(int arity, Continuation completion) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object rid, Object continuation) {
        return OnlineRidResolverKt.resolveOnlineRid((String) rid, (Continuation) continuation);
    }
}
