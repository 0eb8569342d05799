/*
 * This coroutine body shows a short toast carrying the error's message, with fixed text as a
 * fallback. invoke builds a copy through create and calls invokeSuspend at once. invokeSuspend has
 * no suspension point, so the toast appears within that call.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;

public final class ParseErrorToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Throwable error;

    public ParseErrorToastJob(Context context, Throwable throwable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.error = throwable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation){
        return new ParseErrorToastJob(this.context, this.error, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        ParseErrorToastJob job = (ParseErrorToastJob) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // result goes to throwOnFailure before any UI work happens.
        app.ui.screen.AppScreens.throwOnFailure(result);
        String message = this.error.getMessage();
        // getMessage can return null, for example when an exception was built without a message.
        // In that case fixed text is shown instead, so Toast never receives null.
        if (message == null) {
            message = "解析失败";
        }
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        return x7.n_2.a;
    }
}
