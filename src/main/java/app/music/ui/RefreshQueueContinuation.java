/*
 * Points MusicPlayerManager's callbacks at this screen's queue state. It clears the manager's
 * callback list and registers one EmptyQueueCallback of kind 18 bound to queue, without
 * suspending.
 */
package app.music.ui;

import app.player.MusicPlayerManager;
import app.ui.screen.AppScreens;
import app.player2.MusicPlayerViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class RefreshQueueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState queue;

    public RefreshQueueContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.queue = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshQueueContinuation(this.queue, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RefreshQueueContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        MusicPlayerViewModel musicPlayerViewModel = MusicPlayerManager.playerViewModel;
        EmptyQueueCallback callback = new EmptyQueueCallback(18, this.queue);
        // replaces any previously registered callbacks
        MusicPlayerManager.callbacks.clear();
        MusicPlayerManager.registerCallback(callback);
        return Unit.INSTANCE;
    }
}
