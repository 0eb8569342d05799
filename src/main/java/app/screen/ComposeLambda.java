/*
 * Composable content bodies packed into one Function2, where kind picks the body and captured
 * holds the single value it needs: a player view model, a download item, an icon, a local song, or
 * one of two activities. Each body receives the composer and a changed-flags integer, and when the
 * low two bits are 2 and the composer's D() returns true, only R() is called and nothing else is
 * drawn. The last two kinds keep a ThemeManager in a remembered slot and wrap their content in
 * AppTheme using the current theme and dark-mode values.
 */
package app.screen;

import app.data.ThemeManager;
import app.data.FolderFilter;
import app.player2.MusicPlayerViewModel;
import app.ui.components.MainComposables;
import app.ui.playlist.PlaylistComposables;
import app.ui.settings.ThemeSettingsLambda;
import app.ui.theme.ThemeKt;
import com.daldafen.emo.data.model.DownloadItem;
import com.daldafen.emo.data.model.DownloadStatus;
import com.daldafen.emo.data.model.MultiActionLambda;
import com.daldafen.emo.ui.screen.LocalSong;
import com.daldafen.emo.ui.screen.MyPlaylistActivity;
import com.daldafen.emo.ui.screen.ThemeSettingsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.layout.h1_2;
import app.ui.layout.j6_2;
import app.ui.layout.m0_2;
import app.ui.layout.o0_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.State;
import w0.q0;
import kotlin.Unit;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object captured;

    public ComposeLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // Each kind is a separate composable body; bit pattern 2 of the changed flags means it may be skipped.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                w0.m_2 composer = (w0.m_2) composerArg;
                w0.p_2 impl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    MainComposables.PlayerContent((MusicPlayerViewModel) this.captured, composer, 8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                w0.m_2 composer = (w0.m_2) composerArg;
                w0.p_2 impl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    ImageVector deleteIcon = MainComposables.deleteIcon();
                    w0.p_2 groupImpl;
                    long tint;
                    // A download in the DOWNLOADING status tints the delete icon with the w_3
                    // color of the value read through o0_2.a, and any other status uses its q
                    // color. Each branch passes its own key to W before reading, and the single
                    // q(false) after the if follows whichever branch ran.
                    if (((DownloadItem) this.captured).getStatus() == DownloadStatus.DOWNLOADING) {
                        groupImpl = (w0.p_2) composer;
                        groupImpl.W(2067781664);
                        tint = ((m0_2) groupImpl.k(o0_2.a)).w_3;
                    } else {
                        groupImpl = (w0.p_2) composer;
                        groupImpl.W(2067782852);
                        tint = ((m0_2) groupImpl.k(o0_2.a)).q;
                    }
                    groupImpl.q(false);
                    // The content description 删除 (delete) labels the icon for accessibility.
                    h1_2.a(deleteIcon, "删除", null, tint, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                w0.m_2 composer = (w0.m_2) composerArg;
                w0.p_2 impl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    // The tint is p1.x_2.d combined with 0.7F by p1.x_2.b, and the captured
                    // ImageVector is drawn with the description 播放模式 (play mode).
                    long tint = p1.x_2.b(p1.x_2.d, 0.7F);
                    h1_2.a((ImageVector) this.captured, "播放模式", null, tint, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                w0.m_2 composer = (w0.m_2) composerArg;
                w0.p_2 impl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    // The message quotes the song title and says the song is only removed from the
                    // app's list while the file on the device is kept. All remaining arguments are
                    // left at their defaults.
                    j6_2.b("确定要从音乐列表中移除「"
                                    + ((LocalSong) this.captured).getTitle()
                                    + "」吗？\n\n注意：这只会从应用列表中移除，不会删除设备上的文件。",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                w0.m_2 composer = (w0.m_2) composerArg;
                w0.p_2 impl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    w0.p_2 groupImpl = (w0.p_2) composer;
                    groupImpl.W(887855761);
                    // If M() returns the sentinel w0.l_2.a, a ThemeManager is fetched for the
                    // activity and passed to g0; any other value is used as the manager as it
                    // stands, so the same manager is reused on later passes.
                    Object remembered = groupImpl.M();
                    if (remembered == w0.l_2.a) {
                        remembered = ThemeManager.Companion.getInstance((MyPlaylistActivity) this.captured);
                        groupImpl.g0(remembered);
                    }
                    ThemeManager themeManager = (ThemeManager) remembered;
                    groupImpl.q(false);
                    State themeState = w0.d_2.w(themeManager.getCurrentTheme(), groupImpl);
                    State darkModeState = w0.d_2.w(themeManager.getDarkModeFlow(), groupImpl);
                    // The current theme value is cast to FolderFilter and passed with the
                    // dark-mode value, and PlaylistComposables.content is the body drawn inside
                    // the theme.
                    ThemeKt.AppTheme((FolderFilter) themeState.getValue(), (Boolean) darkModeState.getValue(), false, PlaylistComposables.content, groupImpl, 3072, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                w0.m_2 composer = (w0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue() & 3;
                Unit unit = Unit.INSTANCE;
                // Unlike the other kinds, this one returns early from inside the check, so
                // everything after it is the path that draws.
                if (changed == 2) {
                    w0.p_2 impl = (w0.p_2) composer;
                    if (impl.D()) {
                        impl.R();
                        return unit;
                    }
                }
                w0.p_2 impl = (w0.p_2) composer;
                impl.W(-1853283037);
                Object remembered = impl.M();
                q0 empty = w0.l_2.a;
                ThemeSettingsActivity activity = (ThemeSettingsActivity) this.captured;
                if (remembered == empty) {
                    remembered = ThemeManager.Companion.getInstance(activity);
                    impl.g0(remembered);
                }
                ThemeManager themeManager = (ThemeManager) remembered;
                impl.q(false);
                State themeState = w0.d_2.w(themeManager.getCurrentTheme(), impl);
                State darkModeState = w0.d_2.w(themeManager.getDarkModeFlow(), impl);
                impl.W(-1853273397);
                // The bitwise | makes both the f and h checks run on every pass, whereas || would
                // skip the h call whenever f returned true. When either check reports true, or the
                // slot held the sentinel, a new MultiActionLambda of kind 10 is built and stored.
                boolean invalid = impl.f(activity) | impl.h(themeManager);
                Object effect = impl.M();
                if (invalid || effect == empty) {
                    effect = new MultiActionLambda(themeManager, activity, 10);
                    impl.g0(effect);
                }
                Function1 effectBlock = (Function1) effect;
                impl.q(false);
                w0.d_2.e(unit, effectBlock, impl);
                // The settings body is a ThemeSettingsLambda of kind 5 holding the manager, the
                // activity and both states, wrapped by e1.c_2.b under a fixed key before it is
                // handed to AppTheme.
                ThemeKt.AppTheme((FolderFilter) themeState.getValue(), (Boolean) darkModeState.getValue(), false,
                        (kotlin.jvm.functions.Function2) e1.c_2.b(-1787042544, new ThemeSettingsLambda(themeManager, activity, themeState, darkModeState, 5), impl), impl, 3072, 4);
                return unit;
            }
        }
    }
}
