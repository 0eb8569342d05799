package app.music.ui;

import android.content.Context;

import app.player2.MusicPlayerViewModel;

import functions.VoidAction;
import jobs.BuildersKt;
import lang.Unit;
import androidx.compose.runtime.MutableState;
import scope.ContextScope;

/**
 * Click handler that starts SongListLoader. The index is fixed when built, while the song list is
 * passed as state and read later.
 */
public final class LaunchSongAction implements VoidAction {
    public final ContextScope scope;
    public final Context context;
    public final MusicPlayerViewModel viewModel;

    public final MutableState songs;

    public LaunchSongAction(ContextScope scope, Context context, MusicPlayerViewModel musicPlayerViewModel, int index, MutableState mutableState) {
        this.scope = scope;
        this.context = context;
        this.viewModel = musicPlayerViewModel;
        this.index = index;
        this.songs = mutableState;
    }

    @Override
    public final Object invoke() {
        ContextScope scope = this.scope;
        BuildersKt.launch(scope, null, new SongListLoader(this.context, this.viewModel, this.index, this.songs, null), 3);
        return Unit.INSTANCE;
    }

    public final int index;
}
