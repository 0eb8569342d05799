/*
 * Starts a leaderboard load: it marks isLoading true, clears result, then launches
 * LeaderboardLoader in scope with query, isLoading and result, and returns at once. Both states
 * are shared with the loader for the whole load.
 */
package app.music.ui;

import app.ui.screen.AppScreens;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import jobs.BuildersKt;
import jobs.Dispatchers;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class PlayStateLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState isLoading;
    /**
     * Holds the loaded data, and null while a load is in progress.
     */
    public final MutableState result;
    public final MutableState query;

    public PlayStateLauncher(CoroutineScope scope, MutableState isLoading, MutableState result, MutableState query, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.isLoading = isLoading;
        this.result = result;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayStateLauncher(this.scope, this.isLoading, this.result, this.query, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PlayStateLauncher) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Both resets happen before the launch, so this null can never overwrite a result the
        // loader has already written.
        this.isLoading.setValue(Boolean.TRUE);
        this.result.setValue(null);
        // loads on the IO dispatcher without blocking the caller
        BuildersKt.launch(this.scope, Dispatchers.IO, new LeaderboardLoader(this.query, this.isLoading, this.result, null), 2);
        return Unit.INSTANCE;
    }
}
