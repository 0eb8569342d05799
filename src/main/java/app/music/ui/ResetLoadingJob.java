/*
 * Coroutine body that sets loadingState to false and ends. It has no suspension point, so invoke
 * runs it to completion at once and returns Unit.
 */
package app.music.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loadingState;

    public ResetLoadingJob(MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each create yields a fresh instance bound to the same loadingState and the new
        // continuation.
        return new ResetLoadingJob(loadingState, completion);
    }

    public final Object invoke(Object arg1, Object arg2) {
        // The arguments must be a CoroutineScope and a Continuation, or the casts throw
        // ClassCastException.
        ResetLoadingJob load = (ResetLoadingJob) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        load.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object keepLoading) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming value goes to r0.d_2.C before the state is written.
        r0.d_2.C(keepLoading);
        Boolean falseMap = Boolean.FALSE;
        loadingState.setValue(falseMap);
        return Unit.INSTANCE;
    }
}
