/*
 * Shows a short toast reading 播放失败：无法转换歌曲格式 ("playback failed: cannot convert the song format")
 * with the stored context, and never suspends.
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

public final class ShowFormatErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ShowFormatErrorToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFormatErrorToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShowFormatErrorToast) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. A toast needs a thread with a Looper, such as the main
        // thread, so the launching dispatcher must provide one.
        Toast.makeText(this.context, "播放失败：无法转换歌曲格式", 0).show();
        return Unit.INSTANCE;
    }
}
