/*
 * Updates four shared MutableState holders in one of two ways, chosen by `kind`. Kind 0 sets both
 * boolean states to false and both number states to 0. Any other kind clears loading. Only if
 * ready was false does it set ready to true, set progress through MusicScreens.setFlag and store
 * y7.s_2.a in position.
 */
package app.music.ui;

import app.ui.screen.MusicScreens;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState loading;
    public final androidx.compose.runtime.MutableState ready;
    public final androidx.compose.runtime.MutableState progress;
    public final androidx.compose.runtime.MutableState position;

    public ResetStateAction(androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState ready, androidx.compose.runtime.MutableState progress, androidx.compose.runtime.MutableState position, int kind) {
        this.kind = kind;
        this.loading = loading;
        this.ready = ready;
        this.progress = progress;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.loading.setValue(Boolean.FALSE);
                this.ready.setValue(Boolean.FALSE);
                this.progress.setValue(0);
                this.position.setValue(0);
                return x7.n_2.a;
            default:
                this.loading.setValue(Boolean.FALSE);
                androidx.compose.runtime.MutableState mutableState = this.ready;
                // Because of this guard, every call after the first that set ready changes only
                // loading; the cast needs ready to hold a non-null Boolean.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    MusicScreens.setFlag(this.progress, true);
                    this.position.setValue(y7.s_2.a);
                }
                return x7.n_2.a;
        }
    }
}
