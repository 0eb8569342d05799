/*
 * Scales a float fraction by a fixed duration and passes the result to onSeek as a Long.
 */
package app.music.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaledLongCallback implements Function1 {
    public final Function1<Long, Unit> $onSeek;
    public final long $duration;

    public ScaledLongCallback(long j, Function1<Long, Unit> function1) {
        this.$onSeek = function1;
        this.$duration = j;
    }

    @Override
    public final Object invoke(Object obj) {
        float fFloatValue = ((Number) obj).floatValue();
        // The product is computed in float math and truncated toward zero; for example, 0.25 times
        // 200000 gives 50000.
        this.$onSeek.invoke(Long.valueOf((long) (fFloatValue * this.$duration)));
        return Unit.INSTANCE;
    }
}
