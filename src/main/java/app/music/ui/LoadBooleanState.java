/*
 * Coroutine body that refreshes a Boolean UI state from MusicScreens: it calls loadSourceConfig
 * with the stored context, then writes the result of hasEnabledSourceRule into state. create
 * copies context and state into a new instance bound to the given continuation. invoke builds that
 * copy and runs its body at once, returning Unit.
 */
package app.music.ui;

import android.content.Context;

import app.ui.screen.AppScreens;
import app.ui.screen.MusicScreens;

public final class LoadBooleanState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public LoadBooleanState(Context context, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadBooleanState(this.context, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadBooleanState state = (LoadBooleanState) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(result);
        // The load always runs before the read, and neither call suspends, so both finish within
        // one invokeSuspend call.
        MusicScreens.loadSourceConfig(this.context);
        Boolean enabled = MusicScreens.hasEnabledSourceRule();
        // Composables that read state recompose with the new value.
        this.state.setValue(enabled);
        return x7.n_2.a;
    }
}
