/*
 * Coroutine body that finishes a FullPlayerActivity. create copies the captured activity into a
 * fresh instance for a new continuation, invoke builds that instance and runs invokeSuspend once
 * with Unit, and invokeSuspend calls finish.
 */
package app.music.ui;

import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.daldafen.emo.ui.screen.FullPlayerActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FinishActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullPlayerActivity activity;

    public FinishActivityCoroutine(FullPlayerActivity fullPlayerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fullPlayerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishActivityCoroutine(this.activity, continuation);
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        FinishActivityCoroutine finishActivityCoroutine = (FinishActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so this single call runs it to completion, and the
        // Unit returned here is the real result.
        finishActivityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through AppScreens.throwOnFailure before finish, so finish is
        // reached only if that call returns normally.
        AppScreens.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
