/*
 * Song callback with two modes chosen by kind. Kind 0, from the six-argument constructor, launches
 * SongPlayTask in scope with the context, song, repository, state and view model, and returns
 * without waiting. Kind 7 instead closes the menu in state and stores the song in pendingSong,
 * starting no coroutine. invoke tests only for 7, so every other kind takes the launch path.
 */
package app.music.ui;

import android.content.Context;

import app.player2.MusicPlayerViewModel;

import com.daldafen.emo.data.model.OnlineSong;

import kotlin.jvm.functions.Function0;
import jobs.BuildersKt;
import kotlin.Unit;
import music.repository.SongRepository;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class SongDownloadAction implements Function0 {
    public final CoroutineScope scope;
    public final OnlineSong song;
    public final MusicPlayerViewModel viewModel;
    public final SongRepository repository;
    public final Context context;
    public final MutableState state;
    public final int kind;
    /**
     * Null for the six-argument constructor; the launch path never reads it.
     */
    public final MutableState pendingSong;

    public SongDownloadAction(Context context, OnlineSong onlineSong, SongRepository songRepository, MutableState mutableState, MusicPlayerViewModel musicPlayerViewModel, CoroutineScope scope) {
        this.scope = scope;
        this.song = onlineSong;
        this.viewModel = musicPlayerViewModel;
        this.repository = songRepository;
        this.context = context;
        this.state = mutableState;
        this.pendingSong = null;
        this.kind = 0;
    }

    /** Kind 7 (a song menu's 下载): closes the menu held in [state] and hands the song to [pendingSong] for the quality choice. */
    public SongDownloadAction(OnlineSong onlineSong, MusicPlayerViewModel musicPlayerViewModel, MutableState menuState, MutableState pendingSong, int kind) {
        this.scope = null;
        this.song = onlineSong;
        this.viewModel = musicPlayerViewModel;
        this.repository = null;
        // The context comes from the view model, not from the caller.
        this.context = musicPlayerViewModel.context;
        this.state = menuState;
        this.pendingSong = pendingSong;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 7) {
            // The menu is closed before the song is handed on.
            this.state.setValue(Boolean.FALSE);
            this.pendingSong.setValue(this.song);
            return Unit.INSTANCE;
        }
        BuildersKt.launch(this.scope, null, new SongPlayTask(this.context, null, this.song, this.repository, this.state, this.viewModel), 3);
        return Unit.INSTANCE;
    }
}
