/*
 * Three-argument suspend lambda that turns a position into an offset and passes it to host.n.h.
 * invoke unpacks the position from its second argument with o1.c_2.a_4, ignores the first, builds
 * a fresh copy that carries the position in startTime and runs its body at once.
 */
package app.ui.layout;

public final class OffsetUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set only on the copy made by invoke; the instance invoke is called on keeps its default of
     * zero.
     */
    public long startTime;
    public final t0.h5_2 host;

    public OffsetUpdateJob(t0.h5_2 host, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long position = o1.c_2.a_4(obj2);
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        OffsetUpdateJob coroutine = new OffsetUpdateJob(this.host, continuation);
        coroutine.startTime = position;
        kotlin.Unit unit = x7.n_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.d_2.C(obj);
        long position = this.startTime;
        t0.h5_2 holder = this.host;
        // Measure from the opposite edge when the holder's flag is set.
        float offset = (holder.h ? holder.g.g() - o1.c_2.d(position) : o1.c_2.d(position)) - holder.m.g();
        holder.n.h(offset);
        return x7.n_2.a;
    }
}
