/*
 * Coroutine body that installs a playlist callback on the player view model. When the view model
 * is present, it builds a PlaylistSyncCallback from the search view model and the page-title and
 * scroll-state holders, and stores it in the view model's urlResolver field. create passes the
 * same four captured values to a fresh instance for each new continuation, and invoke runs that
 * instance with Unit. The work finishes in one step, so COROUTINE_SUSPENDED is read but never
 * returned.
 */
package app.music.ui;

import app.player2.MusicPlayerViewModel;
import app.player2.SearchViewModel;
import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PlaylistSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MusicPlayerViewModel $viewModel;
    public final SearchViewModel $searchViewModel;
    public final MutableState $pageTitle$delegate;
    public final MutableState $scrollState$delegate;

    public PlaylistSyncCoroutine(MusicPlayerViewModel viewModel, SearchViewModel searchViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$searchViewModel = searchViewModel;
        this.$pageTitle$delegate = mutableState;
        this.$scrollState$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$pageTitle$delegate;
        MutableState mutableState2 = this.$scrollState$delegate;
        return new PlaylistSyncCoroutine($viewModel, $searchViewModel, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        MusicPlayerViewModel viewModel = $viewModel;
        // A null view model makes the run a no-op: nothing is assigned and Unit is returned.
        if (viewModel != null) {
            MutableState mutableState2 = this.$scrollState$delegate;
            SearchViewModel searchViewModel = this.$searchViewModel;
            MutableState mutableState = this.$pageTitle$delegate;
            // Each run assigns a new callback object and replaces whatever urlResolver held
            // before, so the last run wins.
            viewModel.urlResolver = new PlaylistSyncCallback(searchViewModel, mutableState, mutableState2, null);
        }
        return Unit.INSTANCE;
    }
}
