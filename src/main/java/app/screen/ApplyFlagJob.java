/*
 * Coroutine body that, when run, sets a Boolean Compose state to true unless the captured flag is
 * already true. invoke builds a fresh instance through create with the caller's continuation and
 * runs invokeSuspend on it directly, returning Unit, so each launch works on its own copy of the
 * two captured values.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ApplyFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final MutableState<Boolean> flagState;

    public ApplyFlagJob(boolean z, MutableState<Boolean> state, Continuation continuation) {
        super(2, continuation);
        this.flag = z;
        this.flagState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyFlagJob(this.flag, this.flagState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApplyFlagJob job = (ApplyFlagJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r0.d_2.C(result);
        // A true flag leaves the state as it is; this body never writes false.
        if (!this.flag) {
            this.flagState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
