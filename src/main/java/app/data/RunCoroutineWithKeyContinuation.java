/*
 * Continuation that resumes DataSyncManager.runCoroutineWithKey. It stores the resume value, sets
 * the top bit of label and re-enters that method with itself. A COROUTINE_SUSPENDED result is
 * passed up unchanged, and any other result is wrapped with Result.box.
 */
package app.data;

import base.Result;
import com.daldafen.emo.utils.DataSyncManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RunCoroutineWithKeyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DataSyncManager outer;

    public RunCoroutineWithKeyContinuation(DataSyncManager dataSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = dataSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments other than the continuation are passed as null when resuming.
        Object obj2 = this.outer.runCoroutineWithKey(null, null, this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Result.box(obj2);
    }
}
