package app.music.ui;

import android.content.Context;
import android.widget.Toast;

public final class PlaybackErrorToastJob extends d8.j_2 implements k8.e_2 {
    public final Context context;
    public final Exception exception;

    public PlaybackErrorToastJob(Context context, Exception exception, b8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final b8.d_2 create(Object receiver, b8.d_2 continuation){
        return new PlaybackErrorToastJob(this.context, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // invokeSuspend runs immediately and its return value is ignored.
        PlaybackErrorToastJob job = (PlaybackErrorToastJob) create((t8.u_2) receiver, (b8.d_2) continuation);
        x7.n_2 unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        c8.a_2 suspended = c8.a_2.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);
        // Plain concatenation: a null message yields "播放失败：null", so the prefix always shows.
        String message = "播放失败：" + this.exception.getMessage();
        // Toast.makeText needs a Looper thread, so this job must run on one.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        return x7.n_2.a;
    }
}
