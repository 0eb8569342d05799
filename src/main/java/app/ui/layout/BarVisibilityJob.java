/*
 * Three-argument suspend lambda whose body calls holder.l. invoke ignores its first two arguments,
 * builds a fresh copy bound to the given continuation and runs that copy's body at once.
 */
package app.ui.layout;

public final class BarVisibilityJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final t0.h5_2 holder;

    public BarVisibilityJob(t0.h5_2 holder, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        BarVisibilityJob job = new BarVisibilityJob(this.holder, continuation);
        kotlin.Unit unit = x7.n_2.a;
        // The body runs directly instead of being returned for later resumption, so invoke always
        // returns the Unit value.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.d_2.C(obj);
        this.holder.l.invoke();
        return x7.n_2.a;
    }
}
