package app.music.ui;

import androidx.compose.runtime.MutableState;
import app.player2.SearchViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The player's resolver (MusicPlayerViewModel.urlResolver, a suspend (rid) -> LocalSong?) installed
 * by PlaylistSyncCoroutine: an online entry without a play URL is parsed through SearchSongParser
 * against the search view model's results; a failed parse writes its text into the message state
 * and sets the error state, as the search screen's resolver (SearchEffect) does.
 */
public final class PlaylistSyncCallback implements Function2 {
    public final SearchViewModel searchViewModel;
    public final MutableState messageState;
    public final MutableState errorState;

    public PlaylistSyncCallback(SearchViewModel searchViewModel, MutableState messageState, MutableState errorState, Continuation continuation) {
        this.searchViewModel = searchViewModel;
        this.messageState = messageState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object rid, Object continuation) {
        return SearchSongParserKt.SearchSongParser((String) rid, searchViewModel, messageState, errorState, (Continuation) continuation);
    }
}
