/*
 * Runs as a resumable state machine: at label 0 it reads the current list, finds the tapped song
 * and calls playOnlineSong with itself as continuation, returning the suspension marker if that
 * call suspends; a later resume lands at label 1, which only checks the result. Each invoke builds
 * a fresh instance through create.
 */
package app.music.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.player2.MusicPlayerViewModel;

import com.daldafen.emo.data.model.OnlineSong;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import music.repository.SongRepository;

/**
 * The coroutine that SongDownloadAction launches when a favourites row is tapped (the lowered form of
 * FavoriteSongScreen's onClick): plays the list held by songsState from the tapped song through
 * playOnlineSong, which reports failures as toasts.
 */
public final class SongPlayTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final OnlineSong song;
    public final SongRepository repository;
    public final MutableState songsState;
    public final MusicPlayerViewModel viewModel;
    /**
     * The resume point: 0 before the first run, 1 once playOnlineSong has been entered; any other
     * value throws.
     */
    public int label;

    public SongPlayTask(Context context, Continuation completion, OnlineSong song, SongRepository repository,
            MutableState songsState, MusicPlayerViewModel viewModel) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.context = context;
        this.song = song;
        this.repository = repository;
        this.songsState = songsState;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SongPlayTask(this.context, completion, this.song, this.repository, this.songsState, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance starts at label 0, so this instance's label is never shared between
        // runs.
        return ((SongPlayTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                // Read when the coroutine runs, so the list is the one the state holds then, not
                // at the moment of the tap.
                List songs = (List) this.songsState.getValue();
                // Set before the call so that, if playOnlineSong suspends, the resume enters case
                // 1 and does not start over.
                this.label = 1;
                // indexOf gives the first equal song's position, or -1 when the list no longer
                // holds it.
                if (FavoriteSongScreenKt.playOnlineSong(songs, songs.indexOf(this.song), this.viewModel, this.repository,
                        this.context, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // Rethrows any failure playOnlineSong resumed with.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
