/*
 * Composable content lambda with two forms, chosen by kind, which the constructor sets. The
 * RecentPlayEntry constructor sets kind 0, and invoke renders PlayerComponents.RecentPlayItem. The
 * OnlineSong constructor sets kind 1, and invoke renders MusicScreens.SongRow. entry and onAction
 * use wide types so one class serves both forms, and invoke casts them back according to kind.
 */
package app.music.ui;

import app.ui.screen.MusicScreens;
import app.ui.screen.PlayerComponents;
import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Function;
import kotlin.Unit;

public final class RecentPlayEntryContent implements Function2 {
    public final Function0 onClick;
    public final int flags;
    public final Object entry;
    public final Function onAction;
    public final int index;
    public final int kind;

    public RecentPlayEntryContent(int flags, RecentPlayEntry entry, Function0 onClick, Function0 onAction, int index) {
        this.kind = 0;
        this.flags = flags;
        this.entry = entry;
        this.onClick = onClick;
        this.onAction = onAction;
        this.index = index;
    }

    public RecentPlayEntryContent(OnlineSong song, Function0 onClick, Function1 onAction, int flags, int index) {
        this.kind = 1;
        this.entry = song;
        this.onClick = onClick;
        this.onAction = onAction;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        switch (kind) {
            case 0: {
                ((Integer) changed).intValue();
                // In this form, index is combined with 1 and passed through w0.d_2.Y, while flags
                // goes to RecentPlayItem as its first argument. The song form swaps these two
                // roles.
                PlayerComponents.RecentPlayItem(flags, (RecentPlayEntry) entry, onClick, (Function0) onAction, (Composer) p1, w0.d_2.Y(this.index | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                MusicScreens.SongRow((OnlineSong) entry, onClick, (Function1) onAction, (Composer) p1, w0.d_2.Y(flags | 1), index);
                return Unit.INSTANCE;
            }
        }
    }
}
