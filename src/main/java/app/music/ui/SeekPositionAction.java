/*
 * No-argument callback that wraps the captured position in a new p1.x_2 and passes it to onSeek.
 * It builds a fresh wrapper on every call.
 */
package app.music.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeekPositionAction implements Function0 {
    public final Function1 onSeek;
    public final long positionMs;

    public SeekPositionAction(long longValue, Function1 onComplete) {
        this.onSeek = onComplete;
        this.positionMs = longValue;
    }

    @Override
    public final Object invoke() {
        p1.x_2 value = new p1.x_2(positionMs);
        onSeek.invoke(value);
        return Unit.INSTANCE;
    }
}
