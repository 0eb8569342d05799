/*
 * Bundles four click handlers into one zero-argument function: each constructor stores its
 * arguments in the shared untyped fields and fixes kind, and invoke() switches on kind to cast
 * those fields back and run the matching branch. Kinds 0, 2 and 3 build a job object
 * (ClickActionJob, PlayQueueLoader or ReloadRankingCoroutine) and pass it with the stored
 * coroutine scope to t8.v_2.q. Kind 1 works directly on its LocalSong: it either shows a toast or
 * fills three MutableStates. The same field holds a different type for each kind, so every cast in
 * invoke() depends on which constructor built the instance.
 */
package app.backup;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.daldafen.emo.data.model.OnlineMetadata;
import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.ui.screen.LocalSong;

import java.util.Arrays;
import java.util.List;

import app.music.ui.PlayQueueLoader;
import app.music.ui.ReloadRankingCoroutine;
import app.player2.MusicPlayerViewModel;
import app.ui.screen.PlayerComponents;
import music.repository.CategoryStore;
import music.repository.SongRepository;
import androidx.compose.runtime.MutableState;

public final class OnlineSongAction implements kotlin.jvm.functions.Function0 {
    // Selects the click handler run by invoke(); each constructor sets its own value.
    public final int kind;
    /**
     * Holds an OnlineSong for kind 2 and a MutableState for kinds 0, 1 and 3.
     */
    public final Object payload;
    /**
     * A CoroutineScope for kinds 0, 2 and 3, but the LocalSong being acted on for kind 1.
     */
    public final Object scope;
    /**
     * A SongRepository for kind 2 and a MutableState for every other kind.
     */
    public final Object state;
    /**
     * A MusicPlayerViewModel for kinds 1 and 2, a MutableState for kind 3, and a
     * ManagedActivityResultLauncher for kind 0.
     */
    public final Object store;
    /**
     * Kind 1 writes the resolved OnlineSong into this state; kind 3 sets it to true.
     */
    public final MutableState primaryState;
    /**
     * A Context for kinds 0, 1 and 2, but a CategoryStore for kind 3.
     */
    public final Object source;

    /**
     * Kind-2 handler: the given OnlineSong is normalised and handed to a PlayQueueLoader when
     * invoked.
     */
    public OnlineSongAction(Context source, OnlineSong payload, SongRepository state, MutableState primaryState,
            MusicPlayerViewModel store, kotlinx.coroutines.CoroutineScope scope) {
        this.kind = 2;
        this.payload = payload;
        this.scope = scope;
        this.state = state;
        this.store = store;
        this.primaryState = primaryState;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The four constructors set only 0, 1, 2 and 3, so the default branch is reached only by
        // kind 3.
        switch (this.kind) {
            case 0: {
                // Kind 0 builds a ClickActionJob from the context, the three states and the
                // activity launcher kept in store, then passes it with the scope to t8.v_2.q.
                ClickActionJob job = new ClickActionJob((Context) this.source, this.primaryState, (MutableState) this.payload,
                        (MutableState) this.state, (androidx.activity.compose.ManagedActivityResultLauncher) this.store, null);
                t8.v_2.q((kotlinx.coroutines.CoroutineScope) this.scope, null, job, 3);
                return x7.n_2.a;
            }
            case 1: {
                LocalSong localSong = (LocalSong) this.scope;
                // The checks run in order, so a song that counts as local gets the first toast
                // even if it also counts as downloaded.
                boolean isLocal = PlayerComponents.isLocalFile(localSong);
                Context context = (Context) this.source;
                if (isLocal) {
                    // The 0 duration is Toast.LENGTH_SHORT; this branch and the next leave all
                    // states untouched.
                    Toast.makeText(context, "已是本地音乐", 0).show();
                } else if (PlayerComponents.isDownloaded(context, localSong)) {
                    Toast.makeText(context, "歌曲已下载", 0).show();
                } else {
                    long id = localSong.getId();
                    // The view model's OnlineSong for this id is used when present; only a null
                    // result makes the code rebuild one from the LocalSong's own fields.
                    OnlineSong onlineSong = ((MusicPlayerViewModel) this.store).getOnlineSong(id);
                    if (onlineSong == null) {
                        String rid = s8.i_2.v0(localSong.getFilePath(), "online://");
                        OnlineMetadata metadata = localSong.getOnlineMetadata();
                        // Platform, album art and lyrics are each read from getOnlineMetadata()
                        // with its own null check, so a song without metadata gets null for all
                        // three.
                        String platform = metadata != null ? metadata.getPlatform() : null;
                        String title = localSong.getTitle();
                        String artist = localSong.getArtist();
                        String album = localSong.getAlbum();
                        OnlineMetadata artMetadata = localSong.getOnlineMetadata();
                        String albumArtUrl = artMetadata != null ? artMetadata.getAlbumArtUrl() : null;
                        // Integer division drops the sub-second remainder: a duration of 215500
                        // gives 215 seconds, which the format below renders as 3:35.
                        long seconds = localSong.getDuration() / 1000;
                        // Minutes are not padded and can pass 59, while seconds always get two
                        // digits: 3725 seconds gives 62:05.
                        String duration = String.format("%d:%02d",
                                Arrays.copyOf(new Object[]{seconds / 60, seconds % 60}, 2));
                        OnlineMetadata lyricsMetadata = localSong.getOnlineMetadata();
                        String lyrics = lyricsMetadata != null ? lyricsMetadata.getLyrics() : null;
                        // Missing album art becomes an empty string, and the playback-URL slot is
                        // left null.
                        onlineSong = new OnlineSong(rid, title, artist, album, albumArtUrl == null ? "" : albumArtUrl,
                                duration.length() == 0 ? "00:00" : duration, platform, y7.s_2.a, null, lyrics);
                    }
                    // The three states are written only after a song has been resolved, the
                    // OnlineSong first and then the two flags.
                    this.primaryState.setValue(onlineSong);
                    ((MutableState) this.payload).setValue(true);
                    ((MutableState) this.state).setValue(Boolean.TRUE);
                }
                return x7.n_2.a;
            }
            case 2: {
                OnlineSong song = (OnlineSong) this.payload;
                // Copies the song with every nullable text field replaced by an empty string,
                // qualities falling back to y7.s_2.a and the platform fixed to kw; duration and
                // lyrics pass through unchanged.
                OnlineSong clickedSong = new OnlineSong(song.getRidRaw() != null ? song.getRidRaw() : "", song.getName() != null ? song.getName() : "", song.getArtist() != null ? song.getArtist() : "", song.getAlbum() != null ? song.getAlbum() : "", song.getPic() != null ? song.getPic() : "", song.getDurationRaw(), "kw", (List) (song.getQualities() != null ? song.getQualities() : y7.s_2.a), song.getPlayUrl() != null ? song.getPlayUrl() : "", song.getLyrics());
                Log.d("NewSongsSection", "Song clicked: " + clickedSong.getName() + ", starting to parse and create queue");
                // The loader receives the normalised copy rather than the original payload, along
                // with the repository, primaryState and the view model.
                PlayQueueLoader loader = new PlayQueueLoader((Context) this.source, null, clickedSong,
                        (SongRepository) this.state, this.primaryState, (MusicPlayerViewModel) this.store);
                t8.v_2.q((kotlinx.coroutines.CoroutineScope) this.scope, null, loader, 3);
                return x7.n_2.a;
            }
            default: {
                // For kind 3, primaryState is set to true before the reload coroutine is created.
                this.primaryState.setValue(Boolean.TRUE);
                // Passes the category store and all four states to ReloadRankingCoroutine, which
                // then goes to t8.v_2.q with the scope.
                ReloadRankingCoroutine rankingCoroutine = new ReloadRankingCoroutine((CategoryStore) this.source,
                        (MutableState) this.payload, (MutableState) this.state, (MutableState) this.store, this.primaryState, null);
                t8.v_2.q((kotlinx.coroutines.CoroutineScope) this.scope, null, rankingCoroutine, 3);
                return x7.n_2.a;
            }
        }
    }

    /**
     * Kind-1 handler: the LocalSong is kept in scope and the view model in store.
     */
    public OnlineSongAction(LocalSong scope, Context source, MusicPlayerViewModel store, MutableState primaryState,
            MutableState payload, MutableState state) {
        this.kind = 1;
        this.scope = scope;
        this.source = source;
        this.store = store;
        this.primaryState = primaryState;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Kind-3 handler: the CategoryStore is kept in source, and payload, state and store all hold
     * MutableStates.
     */
    public OnlineSongAction(kotlinx.coroutines.CoroutineScope scope, MutableState primaryState, CategoryStore source, MutableState payload, MutableState state,
            MutableState store) {
        this.kind = 3;
        this.scope = scope;
        this.primaryState = primaryState;
        this.source = source;
        this.payload = payload;
        this.state = state;
        this.store = store;
    }

    /**
     * Kind-0 handler: the activity result launcher is kept in store.
     */
    public OnlineSongAction(kotlinx.coroutines.CoroutineScope scope, Context source, MutableState primaryState, MutableState payload, MutableState state,
            androidx.activity.compose.ManagedActivityResultLauncher store) {
        this.kind = 0;
        this.scope = scope;
        this.source = source;
        this.primaryState = primaryState;
        this.payload = payload;
        this.state = state;
        this.store = store;
    }
}
