/*
 * Coroutine body that looks up whether one song is a favorite and writes the answer into a Compose
 * state. It takes the song's rid, asks FavoriteManager.INSTANCE.isFavorite using the stored
 * context, and stores the Boolean in favoriteState. create copies the three captured values into a
 * fresh instance for the given continuation. invoke builds that copy and runs the body
 * synchronously, returning Unit.
 */
package app.music.ui;

import android.content.Context;

import app.ui.screen.AppScreens;
import com.daldafen.emo.data.model.FavoriteManager;
import com.daldafen.emo.data.model.OnlineSong;

public final class LoadFavoriteState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final OnlineSong song;
    public final androidx.compose.runtime.MutableState favoriteState;

    public LoadFavoriteState(Context context, OnlineSong song, androidx.compose.runtime.MutableState favoriteState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.song = song;
        this.favoriteState = favoriteState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        OnlineSong song = this.song;
        androidx.compose.runtime.MutableState favoriteState = this.favoriteState;
        return new LoadFavoriteState(this.context, song, favoriteState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadFavoriteState loadFavoriteState = (LoadFavoriteState) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        loadFavoriteState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(result);
        FavoriteManager manager = FavoriteManager.INSTANCE;
        // song must be non-null; calling getRid on null throws NullPointerException before any
        // lookup, which leaves favoriteState as it was.
        String rid = this.song.getRid();
        Boolean favorite = manager.isFavorite(this.context, rid);
        // Each start does a fresh lookup, so relaunching the coroutine after a favorite change
        // refreshes the state.
        this.favoriteState.setValue(favorite);
        return x7.n_2.a;
    }
}
