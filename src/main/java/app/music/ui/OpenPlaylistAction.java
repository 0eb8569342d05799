/*
 * Click callback that opens PlaylistDetailActivity for one playlist, passing its platform, id,
 * name and image as extras.
 */
package app.music.ui;

import android.content.Context;
import android.content.Intent;

import com.daldafen.emo.ui.screen.PlaylistDetailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class OpenPlaylistAction implements Function0 {
    public final Context context;
    public final PlaylistSimple playlist;
    public final MutableState platform;

    public OpenPlaylistAction(Context context, PlaylistSimple playlist, MutableState platform) {
        this.context = context;
        this.playlist = playlist;
        this.platform = platform;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intent intent = new Intent(context, PlaylistDetailActivity.class);
        // platform is read at click time, not at construction, so the latest selection is sent;
        // the cast needs a String or null in the state.
        intent.putExtra("PLATFORM", (String) this.platform.getValue());
        PlaylistSimple playlistSimple = this.playlist;
        intent.putExtra("PLAYLIST_ID", playlistSimple.id);
        intent.putExtra("PLAYLIST_NAME", playlistSimple.name);
        intent.putExtra("PLAYLIST_IMG", playlistSimple.getImg());
        // Started from the stored context.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
