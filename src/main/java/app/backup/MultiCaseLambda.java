/*
 * Wraps a payload and a callback into a two-argument function. It forwards both, with the
 * composer, to one of ten screen functions selected by kind. Both fields are typed Object, so each
 * case casts them to what its target expects. An instance whose payload or callback does not match
 * its kind throws ClassCastException from invoke. Every case returns x7.n_2.a.
 */
package app.backup;

import app.music.ui.LibraryItem;
import app.music.ui.PlaylistSimple;
import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppScreens;
import app.ui.screen.ComposeComponents;
import app.ui.screen.MusicScreens;
import app.ui.screen.UiComponents;
import com.daldafen.emo.data.model.Announcement;
import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.data.model.QualityInfo;

import java.util.List;

public final class MultiCaseLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public final Object callback;

    /**
     * This constructor stores the Function0 as callback and the Function as payload. For kind 1
     * the payload must also be a Function0, and for kind 2 a Function1, or the cast in invoke
     * fails.
     */
    public MultiCaseLambda(kotlin.jvm.functions.Function0 callback, kotlin.Function payload, int unused, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * The order here is payload, then callback, the reverse of the other constructor, so the
     * arguments must be swapped when switching between them.
     */
    public MultiCaseLambda(int unused, int kind, Object payload, Object callback) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).getClass();
        // Kinds 0 to 8 are explicit. Any other kind, such as 9 or -1, goes to SongList with the
        // payload cast to List.
        switch (kind) {
            case 0: {
                int changedFlags = w0.d_2.Y(1);
                UiComponents.AnnouncementDialog((Announcement) this.payload, (kotlin.jvm.functions.Function0) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 1: {
                int changedFlags = w0.d_2.Y(1);
                // Here callback goes first and payload second, the reverse of the other cases.
                AppComposablesKt.SettingsScreen((kotlin.jvm.functions.Function0) callback, (kotlin.jvm.functions.Function0) this.payload, composer, changedFlags);
                return x7.n_2.a;
            }
            case 2: {
                int changedFlags = w0.d_2.Y(1);
                ComposeComponents.DownloadSettingsScreen((kotlin.jvm.functions.Function0) callback, (kotlin.jvm.functions.Function1) this.payload, composer, changedFlags);
                return x7.n_2.a;
            }
            case 3: {
                // Only this case passes 55 to Y; every other case passes 1.
                int changedFlags = w0.d_2.Y(55);
                // For this kind the callback slot must hold an e1.b_2 and the payload a String.
                ComposeComponents.SectionHeader((String) this.payload, (e1.b_2) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 4: {
                int changedFlags = w0.d_2.Y(1);
                // For PlaylistCard the callback slot holds a Modifier rather than a function.
                MusicScreens.PlaylistCard((PlaylistSimple) this.payload, (androidx.compose.ui.Modifier) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 5: {
                int changedFlags = w0.d_2.Y(1);
                MusicScreens.SongItem((OnlineSong) this.payload, (kotlin.jvm.functions.Function0) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 6: {
                int changedFlags = w0.d_2.Y(1);
                AppScreens.LibraryEntry((LibraryItem) this.payload, (kotlin.jvm.functions.Function0) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 7: {
                int changedFlags = w0.d_2.Y(1);
                ComposeComponents.PlatformSelector((String) this.payload, (kotlin.jvm.functions.Function1) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            case 8: {
                int changedFlags = w0.d_2.Y(1);
                MusicScreens.QualityItem((QualityInfo) this.payload, (kotlin.jvm.functions.Function0) callback, composer, changedFlags);
                return x7.n_2.a;
            }
            default: {
                int changedFlags = w0.d_2.Y(1);
                // The payload must be a List and the callback a Function1.
                MusicScreens.SongList((List) this.payload, (kotlin.jvm.functions.Function1) callback, composer, changedFlags);
                return x7.n_2.a;
            }
        }
    }
}
