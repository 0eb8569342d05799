/*
 * This coroutine body shows a short toast made of a fixed prefix and the exception's message.
 * invoke builds a copy through create and calls invokeSuspend straight away. invokeSuspend has no
 * suspension point, so the toast is raised within that call.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;

public final class PlaybackErrorToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Exception exception;

    public PlaybackErrorToastJob(Context context, Exception exception, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation){
        return new PlaybackErrorToastJob(this.context, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        PlaybackErrorToastJob job = (PlaybackErrorToastJob) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);
        // There is no null check here. A null message is joined as the four letters "null" after
        // the prefix, unlike ParseErrorToastJob's fallback text.
        String message = "播放失败：" + this.exception.getMessage();
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        return x7.n_2.a;
    }
}
