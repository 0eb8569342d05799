/*
 * Continuation object for the suspend function AppComposablesKt.playSongAt, with fields for a
 * context, a view model, a song, a song list and a label.
 */
package app.music.ui;

import android.content.Context;
import app.player2.MusicPlayerViewModel;
import kotlin.coroutines.Continuation;
import com.daldafen.emo.data.model.OnlineSong;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class SongLoadContinuation2 extends ContinuationImpl {
    public Context context;
    public Object initialVolume;
    public int label;
    public MusicPlayerViewModel repository;
    public OnlineSong song;
    public List songs;

    public SongLoadContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.initialVolume = obj;
        // flags the continuation as resumed so loadSongs continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling playSongAt with this object as the continuation; for example, a label
        // of 1 becomes 1 | Integer.MIN_VALUE, that is -2147483647, before the call.
        return app.ui.screen.AppComposablesKt.playSongAt(null, 0, null, null, null, this);
    }
}
