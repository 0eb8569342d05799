/*
 * Registers a player callback from inside a coroutine. It wraps the player state in a
 * SetFlagAction with the value 28 and registers it with MusicPlayerManager. It then stores the
 * returned ID in the shared callback-ID state and logs it.
 */
package app.music.ui;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;
import app.ui.screen.AppScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RegisterPlayerCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $playerState;
    /**
     * Holds the ID from the most recent registration; each run writes a new ID over the previous
     * one.
     */
    public final MutableState<String> $playerCallbackId;

    public RegisterPlayerCallbackCoroutine(MutableState mutableState, MutableState<String> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$playerState = mutableState;
        this.$playerCallbackId = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RegisterPlayerCallbackCoroutine(this.$playerState, this.$playerCallbackId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegisterPlayerCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);

        MusicPlayerViewModel mainPlayer = MusicPlayerManager.playerViewModel;

        // The SetFlagAction is given the playerState captured at construction. The ID is written
        // to state only after registerCallback returns, so a throw there leaves the previous ID in
        // place.
        String refId = MusicPlayerManager.registerCallback(new SetFlagAction(28, $playerState));
        $playerCallbackId.setValue(refId);
        Log.d("RankingScreen", "Registered full player callback with ID: " + refId);

        return Unit.INSTANCE;
    }
}
