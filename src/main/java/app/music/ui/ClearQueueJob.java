/*
 * This coroutine body clears MusicPlayerManager.callbacks and then registers one StateSetterAction
 * bound to the given state. invoke builds a copy through create and runs invokeSuspend on it at
 * once. invokeSuspend contains no suspension point, so the work completes inside invoke.
 */
package app.music.ui;

import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;
import app.screen.StateSetterAction;

public final class ClearQueueJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public ClearQueueJob(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation){
        return new ClearQueueJob(this.state, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        ClearQueueJob job = (ClearQueueJob) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);

        MusicPlayerViewModel viewModel = MusicPlayerManager.playerViewModel;
        StateSetterAction callback = new StateSetterAction(16, this.state);
        // The clear runs before registerCallback receives the new action. This empties the list of
        // all earlier callbacks first, so swapping these two lines would change what is left
        // registered.
        MusicPlayerManager.callbacks.clear();
        MusicPlayerManager.registerCallback(callback);

        return x7.n_2.a;
    }
}
