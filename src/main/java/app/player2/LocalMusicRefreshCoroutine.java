/*
 * Runs as a suspend lambda of scope and continuation that loads the cached local song list into
 * the view model once per launch. The code runs create, then invoke, then invokeSuspend, and all
 * three share the one view model field.
 */
package app.player2;

import android.util.Log;

import java.util.List;

import app.music.ui.LocalMusicCache;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fills the local list from the song cache when it is still empty and no scan is running, so the
 * songs of the last scan show without scanning again.
 */
public final class LocalMusicRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMusicViewModel viewModel;

    public LocalMusicRefreshCoroutine(LocalMusicViewModel localMusicViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = localMusicViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocalMusicRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body, so no launch reuses
        // another's continuation.
        return ((LocalMusicRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so the only result it receives is the initial one; a failure
        // there is rethrown.
        ResultKt.throwOnFailure(obj);
        // If songs are already present or a scan is running, the cache is not read and the list
        // stays as it is.
        if (this.viewModel.getSongs().getValue().isEmpty() && !this.viewModel.isScanning().getValue().booleanValue()) {
            List cached = LocalMusicCache.INSTANCE.loadCachedSongs(this.viewModel.getContext());
            this.viewModel.getSongs().setValue(cached);
            Log.d("LocalMusicViewModel", "Loaded " + cached.size() + " cached songs");
        }
        return Unit.INSTANCE;
    }
}
