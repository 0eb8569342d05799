/*
 * Coroutine body that records a failed load in three Compose states. It copies the exception's
 * message into errorMessageState, logs the exception, replaces the song list with an empty list
 * and sets loading to false. create copies the captured exception and states into a fresh instance
 * for each run. invoke builds one and runs invokeSuspend directly; the body has no suspension
 * point, so the whole update happens inside that call.
 */
package app.music.ui;

import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class NewSongsErrorLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final Exception exception;
    public final MutableState errorMessageState;
    public final MutableState songsState;
    public final MutableState loadingState;

    public NewSongsErrorLoader(
            Exception exception,
            MutableState errorMessageState,
            MutableState songsState,
            MutableState loadingState,
            Continuation completion)
    {
        super(2, completion);
        this.exception = exception;
        this.errorMessageState = errorMessageState;
        this.songsState = songsState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        MutableState songs = songsState;
        MutableState loading = loadingState;
        return new NewSongsErrorLoader(exception, errorMessageState, songs, loading, completion);
    }

    public final Object invoke(Object arg1, Object arg2)
    {
        // The arguments must be a CoroutineScope and a Continuation, or the casts throw
        // ClassCastException.
        NewSongsErrorLoader load = (NewSongsErrorLoader) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        load.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object loadedResult)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to r0.d_2.C before any state is written.
        r0.d_2.C(loadedResult);
        // getMessage may return null, and then errorMessageState is set to null.
        String message = exception.getMessage();
        errorMessageState.setValue(message);
        // Passing the exception as the last argument logs its stack trace as well as the fixed
        // message.
        Log.e("NewSongsSection", "\u65b0\u6b4c\u901f\u9012\u52a0\u8f7d\u5931\u8d25", exception);
        EmptyList list = EmptyList.INSTANCE;
        songsState.setValue(list);
        Boolean notLoading = Boolean.FALSE;
        // Loading is cleared last, after the error message and the empty list are in place.
        loadingState.setValue(notLoading);
        return Unit.INSTANCE;
    }
}
