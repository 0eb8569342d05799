/*
 * Queues an online song to play next and reports it to the user. The song becomes a LocalSong, and
 * its online record is stored in the view model's map under that local id. The song is then added
 * next in the queue, the busy flag is cleared and a short toast is shown.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import app.player2.MusicPlayerViewModel;
import app.ui.screen.MusicScreens;
import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.ui.screen.LocalSong;

public final class AddToQueueAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OnlineSong song;
    public final MusicPlayerViewModel queue;
    public final Context context;
    public final androidx.compose.runtime.MutableState isBusy;

    public AddToQueueAction(OnlineSong song, MusicPlayerViewModel queue, Context context, androidx.compose.runtime.MutableState isBusy, int kind) {
        this.kind = kind;
        this.song = song;
        this.queue = queue;
        this.context = context;
        this.isBusy = isBusy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 converts with FavoriteSongScreen.toLocal and any other kind with
        // MusicScreens.toLocalLoose; every later step is the same in both branches.
        switch (this.kind) {
            case 0:
                LocalSong local = FavoriteSongScreen.toLocal(this.song);
                this.queue.getOnlineSongs().put(local.getId(), this.song);
                this.queue.addNextToQueue(local);
                // Cleared only after queuing, so if an earlier call throws, the flag stays true
                // and no toast appears.
                this.isBusy.setValue(Boolean.FALSE);
                // The text reads "added as next track"; length 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, "已添加到下一曲", 0).show();
                return x7.n_2.a;
            default:
                LocalSong local2 = MusicScreens.toLocalLoose(this.song);
                // The online record goes with it, so the player resolves the song after another search.
                this.queue.getOnlineSongs().put(local2.getId(), this.song);
                this.queue.addNextToQueue(local2);
                this.isBusy.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "已添加到下一曲", 0).show();
                return x7.n_2.a;
        }
    }
}
