/*
 * Coroutine body that shows a short toast made of a fixed prefix and the message of an Exception
 * captured at construction. create copies context and error into a new instance for the given
 * continuation. invoke builds that copy and runs its body at once, returning Unit without
 * suspending.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import app.ui.screen.AppScreens;

public final class ExceptionToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Exception error;

    public ExceptionToast(Context context, Exception error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ExceptionToast(this.context, this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ExceptionToast exceptionToast = (ExceptionToast) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        exceptionToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(result);
        // A null message is still shown, since concatenation turns null into the text null.
        String message = "播放失败：" + this.error.getMessage();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, message, 0).show();
        return x7.n_2.a;
    }
}
