/*
 * This coroutine body stores a song list in one Compose state and then sets a second state to
 * false. Both happen within a single invokeSuspend call, which has no suspension point. invoke
 * builds a copy through create and runs it at once.
 */
package app.music.ui;

import java.util.ArrayList;

public final class SetListAndResetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList list;
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.runtime.MutableState visible;

    public SetListAndResetJob(ArrayList songs, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState dialogVisibility, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.list = songs;
        this.state = state;
        this.visible = dialogVisibility;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation){
        return new SetListAndResetJob(this.list, this.state, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        SetListAndResetJob job = (SetListAndResetJob) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);
        // The list is set first and visible is cleared second. If the first setValue throws,
        // visible keeps its old value.
        this.state.setValue(this.list);
        this.visible.setValue(Boolean.FALSE);
        return x7.n_2.a;
    }
}
