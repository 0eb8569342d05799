/*
 * Restarts a playlist load from inside a coroutine. It passes every captured state, the
 * repository, the playlist id and the sort type to AppComposablesKt.startPlaylistLoad, with 1 and
 * true appended. The states are shared with the composable that built this object, so whatever
 * startPlaylistLoad writes to them shows up there. The body makes no suspending call, so
 * invokeSuspend runs straight through and returns Unit without suspending.
 */
package app.music.ui;

import androidx.compose.runtime.MutableState;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import music.repository.SongRepository;

public final class RankingLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope handed to startPlaylistLoad; it is captured here rather than taken from the scope
     * passed to invoke.
     */
    public final kotlinx.coroutines.CoroutineScope $this_startPlaylistLoad;
    public final MutableState $songsState;
    public final MutableState<Integer> $currentPageState;
    /**
     * Although the name reads like a flag, this is a MutableIntState, not a boolean state, and it
     * is passed on unchanged.
     */
    public final androidx.compose.runtime.MutableIntState $isLoadingMoreState;
    public final MutableState<Boolean> $errorState;
    public final MutableState<Boolean> $isLoadingState;
    public final MutableState<Boolean> $isRefreshingState;
    public final SongRepository $repository;
    public final String $playlistId;
    public final String $sortType;
    public final MutableState<Boolean> $hasMoreState;
    public final MutableState<Boolean> $isRetryingState;

    /**
     * The parameters are positional, and five of them are MutableState<Boolean>. Swapping the
     * error, loading, refreshing, has-more or retrying states compiles but makes startPlaylistLoad
     * update the wrong flag, so create and this constructor must keep the same order.
     */
    public RankingLoadCoroutine(kotlinx.coroutines.CoroutineScope loadScope, MutableState mutableState, MutableState<Integer> mutableState2, androidx.compose.runtime.MutableIntState composeStateHolder, MutableState<Boolean> mutableState3, MutableState<Boolean> mutableState4, MutableState<Boolean> mutableState5, SongRepository songRepository, String str, String str2, MutableState<Boolean> mutableState6, MutableState<Boolean> mutableState7, Continuation continuation) {
        super(2, continuation);
        this.$this_startPlaylistLoad = loadScope;
        this.$songsState = mutableState;
        this.$currentPageState = mutableState2;
        this.$isLoadingMoreState = composeStateHolder;
        this.$errorState = mutableState3;
        this.$isLoadingState = mutableState4;
        this.$isRefreshingState = mutableState5;
        this.$repository = songRepository;
        this.$playlistId = str;
        this.$sortType = str2;
        this.$hasMoreState = mutableState6;
        this.$isRetryingState = mutableState7;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RankingLoadCoroutine(this.$this_startPlaylistLoad, this.$songsState, this.$currentPageState, this.$isLoadingMoreState, this.$errorState, this.$isLoadingState, this.$isRefreshingState, this.$repository, this.$playlistId, this.$sortType, this.$hasMoreState, this.$isRetryingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but used only to build the new instance; a
        // value of another type throws ClassCastException.
        return ((RankingLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);

        kotlinx.coroutines.CoroutineScope loadScope = this.$this_startPlaylistLoad;
        MutableState mutableState = this.$songsState;
        MutableState mutableState2 = this.$currentPageState;
        androidx.compose.runtime.MutableIntState composeStateHolder = this.$isLoadingMoreState;
        MutableState mutableState3 = this.$errorState;
        MutableState mutableState4 = this.$isLoadingState;
        MutableState<Boolean> mutableState5 = this.$isRefreshingState;
        SongRepository songRepository = this.$repository;
        String str = this.$playlistId;
        String str2 = this.$sortType;
        MutableState mutableState6 = this.$hasMoreState;
        MutableState mutableState7 = this.$isRetryingState;
        // The arguments follow the constructor order again, with 1 and true appended after the
        // retrying state.
        AppComposablesKt.startPlaylistLoad(loadScope, mutableState, mutableState2, composeStateHolder, mutableState3, mutableState4, mutableState5, songRepository, str, str2, mutableState6, mutableState7, 1, true);
        return Unit.INSTANCE;
    }
}
