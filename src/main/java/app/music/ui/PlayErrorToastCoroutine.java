/*
 * Coroutine body that shows a short Toast with a fixed message on the captured Context. create
 * makes a fresh instance for each run, carrying the same context. invoke builds one and runs
 * invokeSuspend at once, and the body completes without suspending.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;
import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PlayErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public PlayErrorToastCoroutine(Context context, Continuation continuation) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayErrorToastCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayErrorToastCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, before any Toast is made. The duration 0 is
        // Toast.LENGTH_SHORT.
        AppScreens.throwOnFailure(result);
        Toast.makeText(this.$context, "播放失败：无法获取播放链接", 0).show();
        return Unit.INSTANCE;
    }
}
