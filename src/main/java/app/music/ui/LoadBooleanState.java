package app.music.ui;

import android.content.Context;

import app.ui.screen.AppScreens;
import app.ui.screen.MusicScreens;

/**
 * Coroutine block that loads the source config and writes whether any source rule is enabled into
 * state.
 */
public final class LoadBooleanState extends d8.j_2 implements k8.e_2 {
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public LoadBooleanState(Context context, androidx.compose.runtime.MutableState state, b8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.state = state;
    }

    @Override
    public final b8.d_2 create(Object value, b8.d_2 continuation) {
        return new LoadBooleanState(this.context, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create and runs it at once. The value argument of
        // create is ignored.
        LoadBooleanState state = (LoadBooleanState) create((t8.u_2) scope, (b8.d_2) continuation);
        x7.n_2 unit = x7.n_2.a;
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c8.a_2 coroutineSingletons = c8.a_2.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(result);
        // The config load comes before the rule check. state is set only after both return.
        MusicScreens.loadSourceConfig(this.context);
        Boolean enabled = MusicScreens.hasEnabledSourceRule();
        this.state.setValue(enabled);
        return x7.n_2.a;
    }
}
