package app.music.ui;

import java.util.ArrayList;

public final class SetListAndResetJob extends d8.j_2 implements k8.e_2 {
    public final ArrayList list;
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.runtime.MutableState visible;

    public SetListAndResetJob(ArrayList songs, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState dialogVisibility, b8.d_2 continuation) {
        super(2, continuation);
        this.list = songs;
        this.state = state;
        this.visible = dialogVisibility;
    }

    @Override
    public final b8.d_2 create(Object receiver, b8.d_2 continuation){
        return new SetListAndResetJob(this.list, this.state, this.visible, continuation);
    }

    /**
     * Runs invokeSuspend at once on a fresh job and returns x7.n_2.a.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        SetListAndResetJob job = (SetListAndResetJob) create((t8.u_2) receiver, (b8.d_2) continuation);
        x7.n_2 unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        c8.a_2 suspended = c8.a_2.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);
        // state receives the list before visible turns false. Reversing the two would hide the
        // dialog before the list is applied.
        this.state.setValue(this.list);
        this.visible.setValue(Boolean.FALSE);
        return x7.n_2.a;
    }
}
