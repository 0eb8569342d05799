/*
 * Shows a short toast reading 播放失败：无法获取播放链接 ("playback failed: cannot get the playback link") with
 * the stored context, and never suspends.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import app.ui.screen.AppScreens;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ShowPlayLinkErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ShowPlayLinkErrorToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowPlayLinkErrorToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShowPlayLinkErrorToast) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. A toast needs a thread with a Looper, such as the main
        // thread, so the launching dispatcher must provide one.
        Toast.makeText(this.context, "播放失败：无法获取播放链接", 0).show();
        return Unit.INSTANCE;
    }
}
