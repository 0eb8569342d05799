package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import app.ui.screen.AppScreens;

import continuation.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;

public final class ShowPlayLinkErrorToast extends SuspendLambda implements Function2 {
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
        Toast.makeText(this.context, "播放失败：无法获取播放链接", 0).show();
        return Unit.INSTANCE;
    }
}
