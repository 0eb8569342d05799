/*
 * Coroutine body that registers a player callback with MusicPlayerManager and keeps the returned
 * ID in a Compose state, so that a later disposal can unregister it. The callback is a
 * StateSetterAction of kind 4, which logs and sets the full-player state to true each time the
 * manager fires it. invoke builds a fresh instance through create and runs invokeSuspend at once,
 * returning Unit.
 */
package app.screen;

import android.util.Log;
import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class RegisterCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> fullPlayerState;
    public final MutableState<String> callbackIdState;

    public RegisterCallbackJob(MutableState<Boolean> mutableState, MutableState<String> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.fullPlayerState = mutableState;
        this.callbackIdState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RegisterCallbackJob(this.fullPlayerState, this.callbackIdState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RegisterCallbackJob job = (RegisterCallbackJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.d_2.C(obj);
        MusicPlayerViewModel instance = MusicPlayerManager.playerViewModel;
        String string = MusicPlayerManager.registerCallback(new StateSetterAction(4, this.fullPlayerState));
        // Storing the ID overwrites any earlier one held in this state, and only the ID present at
        // disposal time can then be unregistered through it.
        this.callbackIdState.setValue(string);
        Log.d("MainActivity", "Registered main full player callback with ID: " + string);
        return Unit.INSTANCE;
    }
}
