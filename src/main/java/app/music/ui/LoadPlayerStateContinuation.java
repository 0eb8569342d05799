/*
 * Reads the view model's cache statistics once and writes them into cacheStats, so composables
 * reading that state recompose with the new value. It never suspends, so it finishes on its first
 * run.
 */
package app.music.ui;

import app.ui.screen.AppScreens;
import app.player2.MusicPlayerViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class LoadPlayerStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicPlayerViewModel viewModel;
    public final MutableState cacheStats;

    public LoadPlayerStateContinuation(MusicPlayerViewModel musicPlayerViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicPlayerViewModel;
        this.cacheStats = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance with the same view model and state plus the given
        // continuation.
        return new LoadPlayerStateContinuation(this.viewModel, this.cacheStats, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadPlayerStateContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // getCacheStats runs on whatever dispatcher launched this body.
        this.cacheStats.setValue(this.viewModel.getCacheStats());
        return Unit.INSTANCE;
    }
}
