/*
 * Keeps at most one sleep-timer job from this path alive in the shared job state. When the timer
 * is enabled and its duration is above zero, the held job is cancelled and a new SleepTimer is
 * launched in scope; the new Job then replaces the old one in job. Otherwise the held job is only
 * cancelled and stays stored. Nothing suspends, so the body finishes on its first run.
 */
package app.music.ui;

import app.ui.screen.AppScreens;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import jobs.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class CancelJobContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState enabled;
    public final MutableLongState duration;
    /**
     * Holds the running timer's Job, or null before any launch.
     */
    public final MutableState job;
    public final boolean flag;
    public final Function0 onTimeout;
    public final MutableState timerState;

    public CancelJobContinuation(CoroutineScope scope, MutableState enabled, MutableLongState durationState, MutableState job, boolean flag, Function0 onTimeout, MutableState timerState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.enabled = enabled;
        this.duration = durationState;
        this.job = job;
        this.flag = flag;
        this.onTimeout = onTimeout;
        this.timerState = timerState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CancelJobContinuation(this.scope, this.enabled, this.duration, this.job, this.flag, this.onTimeout, this.timerState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The incoming value is dropped; a fresh copy built by create runs the body with Unit.
        return ((CancelJobContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // For example, enabled true with duration 0 takes the else branch and cancels without
        // relaunching.
        if ((Boolean) this.enabled.getValue() && this.duration.getLongValue() > 0L) {
            Job runningJob = (Job) this.job.getValue();
            // Cancelling first keeps the replaced timer from still firing onTimeout.
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            // restarts the timer with the current duration
            this.job.setValue(BuildersKt.launch(this.scope, null, new SleepTimer(this.flag, this.onTimeout, this.duration, this.enabled, this.timerState, null), 3));
        } else {
            Job runningJob = (Job) this.job.getValue();
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
