package app.ui.layout;

public final class OffsetUpdateJob extends d8.j_2 implements k8.f_2 {
    public long startTime;
    public final t0.h5_2 host;

    public OffsetUpdateJob(t0.h5_2 host, b8.d_2 continuation) {
        super(3, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The position is read from the second argument and stored on the new job before
        // invokeSuspend runs, which reads it back.
        long position = o1.c_2.a_4(obj2);
        b8.d_2 continuation = (b8.d_2) obj3;
        OffsetUpdateJob coroutine = new OffsetUpdateJob(this.host, continuation);
        coroutine.startTime = position;
        x7.n_2 unit = x7.n_2.a;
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
        // holder.m.g() is subtracted after the edge is chosen, in both branches.
        holder.n.h(offset);
        return x7.n_2.a;
    }
}
