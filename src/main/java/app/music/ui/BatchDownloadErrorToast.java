/*
 * Coroutine body that shows a short Android toast reporting a failed batch download, with the
 * captured exception's message appended to a fixed prefix. create copies the captured context and
 * exception into a fresh instance bound to the new continuation, and invoke runs that copy with
 * Unit. invokeSuspend does all the work in one step and never suspends.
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

public final class BatchDownloadErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Exception error;

    public BatchDownloadErrorToast(Context context, Exception e, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        error = e;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchDownloadErrorToast(context, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchDownloadErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        String message = "批量下载失败：" + error.getMessage();
        // Duration 0 is Toast.LENGTH_SHORT. If the exception has no message, string concatenation
        // inserts the text "null" after the prefix.
        Toast.makeText(context, message, 0).show();
        return Unit.INSTANCE;
    }
}
