/*
 * Reports a failed playlist load from inside a coroutine. It copies the exception message into the
 * error state, logs the exception, resets the albums state to y7.s_2.a and clears the loading
 * flag.
 */
package app.music.ui;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.ui.screen.AppScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $e;
    public final MutableState<String> $errorMessage;
    public final MutableState $albumsState;
    public final MutableState<Boolean> $isLoadingState;

    public LoadErrorCoroutine(Exception exc, MutableState<String> mutableState, MutableState mutableState2, MutableState<Boolean> mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$e = exc;
        this.$errorMessage = mutableState;
        this.$albumsState = mutableState2;
        this.$isLoadingState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadErrorCoroutine(this.$e, this.$errorMessage, this.$albumsState, this.$isLoadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, so a value that is not a CoroutineScope throws
        // ClassCastException; the body never uses it.
        return ((LoadErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);

        // getMessage returns null for an exception built without a message, and the error state
        // then becomes null. Loading is cleared last, after the error and albums states are set.
        this.$errorMessage.setValue(this.$e.getMessage());
        Log.e("RecommendPlaylistSection", "专区歌单加载失败", this.$e);
        this.$albumsState.setValue(y7.s_2.a);
        this.$isLoadingState.setValue(false);

        return Unit.INSTANCE;
    }
}
