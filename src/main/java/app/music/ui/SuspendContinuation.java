/*
 * Keeps the saved locals and step label of PlayerComponents.enqueueRecentSongs while it is
 * suspended; on resumption, invokeSuspend stores the result and calls that function again with
 * this object.
 */
package app.music.ui;

import android.content.Context;

import app.player2.MusicPlayerViewModel;
import app.ui.screen.PlayerComponents;

import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public Context L$0;
    public MusicPlayerViewModel L$1;
    public List L$2;
    public Iterator L$3;
    public List L$4;
    public int label;
    public Object result;

    public SuspendContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, which is why null and 0 can be
        // passed for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return PlayerComponents.enqueueRecentSongs(null, null, null, 0, this);
    }
}
