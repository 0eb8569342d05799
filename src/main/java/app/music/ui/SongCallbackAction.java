/*
 * Click handler that passes its captured LocalSong to a captured one-argument callback; all three
 * switch branches make the same call, so mode does not change what happens.
 */
package app.music.ui;

import com.daldafen.emo.ui.screen.LocalSong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SongCallbackAction implements Function0 {
    public final int mode;
    public final LocalSong $checked;
    public final Function1 $isMusicProvider;

    public SongCallbackAction(Function1 function1, LocalSong localSong, int i) {
        this.mode = i;
        this.$isMusicProvider = function1;
        this.$checked = localSong;
    }

    @Override // k8.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The callback's return value is dropped and Unit is returned; the same song
                // object captured at construction is passed on every click.
                this.$isMusicProvider.invoke(this.$checked);
                return Unit.INSTANCE;
            case 1:
                this.$isMusicProvider.invoke(this.$checked);
                return Unit.INSTANCE;
            default:
                this.$isMusicProvider.invoke(this.$checked);
                return Unit.INSTANCE;
        }
    }
}
