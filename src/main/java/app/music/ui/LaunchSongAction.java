/*
 * Click callback that starts a SongListLoader coroutine in scope with the context, view model,
 * index and songs state, then returns Unit without waiting for it.
 */
package app.music.ui;

import android.content.Context;

import app.player2.MusicPlayerViewModel;

import kotlin.jvm.functions.Function0;
import jobs.BuildersKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSongAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final MusicPlayerViewModel viewModel;

    public final MutableState songs;

    public LaunchSongAction(CoroutineScope scope, Context context, MusicPlayerViewModel musicPlayerViewModel, int index, MutableState mutableState) {
        this.scope = scope;
        this.context = context;
        this.viewModel = musicPlayerViewModel;
        this.index = index;
        this.songs = mutableState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        BuildersKt.launch(scope, null, new SongListLoader(this.context, this.viewModel, this.index, this.songs, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Position handed to SongListLoader; its range is not checked here.
     */
    public final int index;
}
