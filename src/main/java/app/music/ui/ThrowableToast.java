package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import app.ui.screen.AppScreens;

/**
 * Coroutine block that shows a short toast with the error's message after the prefix "播放失败：".
 */
public final class ThrowableToast extends d8.j_2 implements k8.e_2 {
    public final Context context;
    public final Throwable error;

    public ThrowableToast(Context context, Throwable error, b8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.error = error;
    }

    @Override
    public final b8.d_2 create(Object value, b8.d_2 continuation) {
        return new ThrowableToast(this.context, this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create and runs it at once. The value argument of
        // create is ignored.
        ThrowableToast toast = (ThrowableToast) create((t8.u_2) scope, (b8.d_2) continuation);
        x7.n_2 unit = x7.n_2.a;
        toast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c8.a_2 coroutineSingletons = c8.a_2.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(result);
        // A null message still produces a toast, with the text "播放失败：null".
        String message = "播放失败：" + this.error.getMessage();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, message, 0).show();
        return x7.n_2.a;
    }
}
