package app.music.ui;

import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;
import app.screen.StateSetterAction;

/**
 * Empties MusicPlayerManager.callbacks, then registers a StateSetterAction bound to state.
 */
public final class ClearQueueJob extends d8.j_2 implements k8.e_2 {
    public final androidx.compose.runtime.MutableState state;

    public ClearQueueJob(androidx.compose.runtime.MutableState state, b8.d_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final b8.d_2 create(Object receiver, b8.d_2 continuation){
        return new ClearQueueJob(this.state, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        ClearQueueJob job = (ClearQueueJob) create((t8.u_2) receiver, (b8.d_2) continuation);
        x7.n_2 unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        c8.a_2 suspended = c8.a_2.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);

        MusicPlayerViewModel viewModel = MusicPlayerManager.playerViewModel;
        StateSetterAction callback = new StateSetterAction(16, this.state);
        // Clearing comes before registration. If the two calls were swapped, clear() would run
        // after StateSetterAction was registered.
        MusicPlayerManager.callbacks.clear();
        MusicPlayerManager.registerCallback(callback);

        return x7.n_2.a;
    }
}
