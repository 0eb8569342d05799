/*
 * Suspension frame for AppComposablesKt.playSongAt. Its fields keep songs, view model, context,
 * song, the last result and the step label across a suspension. invokeSuspend re-enters playSongAt
 * with this frame as the last argument.
 */
package app.music.ui;

import android.content.Context;

import app.ui.screen.AppComposablesKt;
import app.player2.MusicPlayerViewModel;

import com.daldafen.emo.data.model.OnlineSong;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SongLoadContinuation extends ContinuationImpl {
    public List songs;
    public MusicPlayerViewModel viewModel;
    public Context context;
    public OnlineSong song;
    public Object result;
    public int label;

    public SongLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return AppComposablesKt.playSongAt(null, 0, null, null, null, this);
    }
}
