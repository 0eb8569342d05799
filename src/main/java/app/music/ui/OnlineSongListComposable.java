/*
 * Captures an online song, the search results, a has-more flag, a load-more callback and a
 * download callback. On each invoke it forwards them, with the given composer, to
 * MusicScreens.OnlineSongList.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;

import com.daldafen.emo.data.model.OnlineSong;

import java.util.List;

import app.ui.screen.MusicScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnlineSongListComposable implements Function2 {
    public final OnlineSong $onlineSong;
    public final List<OnlineSong> $searchResults;
    public final boolean $hasMore;
    public final Function0 $onLoadMore;
    public final Function1<OnlineSong, Unit> $onDownload;
    /**
     * Flags recorded at construction; these, not the int passed to invoke, feed the value given to
     * OnlineSongList.
     */
    public final int $$changed;

    public OnlineSongListComposable(OnlineSong onlineSong, List<OnlineSong> list, boolean z, Function0 voidAction, Function1<OnlineSong, Unit> function1, int i) {
        this.$onlineSong = onlineSong;
        this.$searchResults = list;
        this.$hasMore = z;
        this.$onLoadMore = voidAction;
        this.$onDownload = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Bit 0 is set before calling w0.d_2.Y: for example, a stored 6 is passed on as Y(7), and
        // a stored 7 stays Y(7).
        int iUpdateChangedFlags = w0.d_2.Y(this.$$changed | 1);
        OnlineSong onlineSong = this.$onlineSong;
        List<OnlineSong> list = this.$searchResults;
        boolean z = this.$hasMore;
        Function0 voidAction = this.$onLoadMore;
        Function1<OnlineSong, Unit> function1 = this.$onDownload;
        MusicScreens.OnlineSongList(onlineSong, list, z, voidAction, function1, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
