/*
 * Continuation that resumes DataSyncManager.runCoroutine. It stores the resume value, sets the top
 * bit of label and re-enters runCoroutine with itself. A COROUTINE_SUSPENDED result is passed
 * through unchanged, and any other result is wrapped with Result.box.
 */
package app.data;

import base.Result;
import com.daldafen.emo.utils.DataSyncManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RunCoroutineContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DataSyncManager outer;

    public RunCoroutineContinuation(DataSyncManager dataSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = dataSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in bit 31 keeps the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.outer.runCoroutine(null, this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Result.box(obj2);
    }
}
