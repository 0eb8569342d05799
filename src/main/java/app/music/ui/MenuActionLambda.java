/*
 * Supplies thirty fixed composable bodies through one Function2 class, each picked by actionId and
 * exposed as a shared static instance. Every invocation first runs the same check on the changed
 * bits. It then emits a single element: an icon through t0.h1_2.a, a text through t0.j6_2.b, or,
 * for id 7, PlaylistScreensKt.MyPlaylistScreen. Instances hold no state beyond the id, so one
 * constant can serve any number of call sites. Cases 4 and 20 build their vector icons on first
 * use and keep them in static fields of PlayerComponents and y1.c_2.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppScreens;
import app.ui.screen.ComposeComponents;
import app.ui.screen.PlayerComponents;
import app.ui.screen.UiComponents;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.ComposerImpl;
import kotlin.Unit;

public final class MenuActionLambda implements Function2 {
    /**
     * Values 0 to 28 have their own cases. Every other value, including 29 for ChooseQuality, runs
     * the default text branch.
     */
    public final int actionId;
    /**
     * One shared instance per id from 0 to 29, judged by the case bodies in invoke. StorageAccess,
     * id 7, renders PlaylistScreensKt.MyPlaylistScreen rather than an icon or a text. GoBack and
     * GoBackBottom (13 and 19) make the identical icon call, and GoBackTop (18) differs only by
     * its modifier.
     */
    public static final MenuActionLambda DeleteFolder = new MenuActionLambda(0);
    public static final MenuActionLambda RemoveFromList = new MenuActionLambda(1);
    public static final MenuActionLambda RemoveItem = new MenuActionLambda(2);
    public static final MenuActionLambda Search = new MenuActionLambda(3);
    public static final MenuActionLambda Sort = new MenuActionLambda(4);
    public static final MenuActionLambda Scan = new MenuActionLambda(5);
    public static final MenuActionLambda FolderList = new MenuActionLambda(6);
    public static final MenuActionLambda StorageAccess = new MenuActionLambda(7);
    public static final MenuActionLambda ImportPlaylist = new MenuActionLambda(8);
    public static final MenuActionLambda PlaylistLink = new MenuActionLambda(9);
    public static final MenuActionLambda ImportFailed = new MenuActionLambda(10);
    public static final MenuActionLambda DeletePlaylist = new MenuActionLambda(11);
    public static final MenuActionLambda DeletePlaylistAction = new MenuActionLambda(12);
    public static final MenuActionLambda GoBack = new MenuActionLambda(13);
    public static final MenuActionLambda GoBackWithIcon = new MenuActionLambda(14);
    public static final MenuActionLambda ClearCache = new MenuActionLambda(15);
    public static final MenuActionLambda ImportAudio = new MenuActionLambda(16);
    public static final MenuActionLambda AudioJsonImport = new MenuActionLambda(17);
    public static final MenuActionLambda GoBackTop = new MenuActionLambda(18);
    public static final MenuActionLambda GoBackBottom = new MenuActionLambda(19);
    public static final MenuActionLambda ClearRecent = new MenuActionLambda(20);
    public static final MenuActionLambda ClearRecentPlayed = new MenuActionLambda(21);
    public static final MenuActionLambda DeleteSong = new MenuActionLambda(22);
    public static final MenuActionLambda PlayNext = new MenuActionLambda(23);
    public static final MenuActionLambda ToggleQueue = new MenuActionLambda(24);
    public static final MenuActionLambda Download = new MenuActionLambda(25);
    public static final MenuActionLambda ShowQueue = new MenuActionLambda(26);
    public static final MenuActionLambda AddToQueue = new MenuActionLambda(27);
    public static final MenuActionLambda ReturnAction = new MenuActionLambda(28);
    public static final MenuActionLambda ChooseQuality = new MenuActionLambda(29);

    /**
     * Public, so callers can create ids beyond the constants. An id such as 30 or -1 falls into
     * the default case and shows the ChooseQuality text.
     */
    public MenuActionLambda(int i) {
        this.actionId = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Read on every call but used only by cases 14 and 18. Those cases pass it with 24 through
        // androidx.compose.foundation.layout.d_2.l as the icon's modifier argument.
        androidx.compose.ui.Modifier modifier = i1.n_2.a;
        // Every case returns this same value, whether it emitted content or took the early exit.
        Unit unit = Unit.INSTANCE;
        // Each case skips its content when the composer can skip this group.
        switch (this.actionId) {
            // D() is consulted only when the low two bits of changed equal 2. For changed 6, 6 & 3
            // is 2, so a true D() leads to R() and an early return. For changed 7 or 5 the low
            // bits are 3 or 1, and the content is always emitted.
            case 0:
                Composer $composer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) $composer;
                    if (composer2.D()) {
                        composer2.R();
                        return unit;
                    }
                }
                // Uses the same icon getter m8.a_2.v() as cases 2 and 12. Its tint is the w_3
                // field of the object that ComposerImpl.k returns for t0.o0_2.a; case 12 reads the
                // same field, so both follow that object's value.
                t0.h1_2.a(m8.a_2.v(), "删除文件夹", null, ((t0.m0_2) ((ComposerImpl) $composer).k(t0.o0_2.a)).w_3, $composer, 48, 4);
                return unit;
            case 1:
                Composer $composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer3 = (ComposerImpl) $composer2;
                    if (composer3.D()) {
                        composer3.R();
                        return unit;
                    }
                }
                // Text-only entry: t0.j6_2.b gets just the string and the composer. Every other
                // argument is 0, null or false, and the trailing 6, 0 and 131070 are shared by all
                // the plain text cases.
                t0.j6_2.b("从列表中移除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 131070);
                return unit;
            case 2:
                Composer $composer3 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer4 = (ComposerImpl) $composer3;
                    if (composer4.D()) {
                        composer4.R();
                        return unit;
                    }
                }
                // Same icon as case 0 but without the w_3 tint. Instead p1.x_2.b takes the q field
                // of the same composer-read object and 0.6f; case 22 uses 0.55f in that slot.
                t0.h1_2.a(m8.a_2.v(), "移除", null, p1.x_2.b(((t0.m0_2) ((ComposerImpl) $composer3).k(t0.o0_2.a)).q, 0.6f), $composer3, 48, 4);
                return unit;
            case 3:
                Composer $composer4 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer5 = (ComposerImpl) $composer4;
                    if (composer5.D()) {
                        composer5.R();
                        return unit;
                    }
                }
                // p1.x_2.d is the tint passed by every fixed-tint icon case here: 3, 4, 5, 6, 13,
                // 14, 18, 19 and 20.
                t0.h1_2.a(UiComponents.searchIcon(), "搜索", null, p1.x_2.d, $composer4, 3120, 4);
                return unit;
            case 4:
                Composer $composer5 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer6 = (ComposerImpl) $composer5;
                    if (composer6.D()) {
                        composer6.R();
                        return unit;
                    }
                }
                // The icon is built on first use and cached afterwards.
                androidx.compose.ui.graphics.vector.ImageVector sortIcon = PlayerComponents.sortIconCache;
                // Once PlayerComponents.sortIconCache is non-null, this whole block is skipped on
                // every later call. Any other code that sets that field first therefore decides
                // which icon case 4 shows.
                if (sortIcon == null) {
                    // The builder is named "Filled.Sort". The path below is added with sortFill
                    // through v1.d_2.a, and b() yields the ImageVector that is stored in the
                    // cache.
                    v1.d_2 sortBuilder = new v1.d_2("Filled.Sort", false);
                    int sortFillType = v1.y_2.a;
                    p1.a1_2 sortFill = new p1.a1_2(p1.x_2.b);
                    r5.m_2 sortPath = new r5.m_2(1);
                    sortPath.k(3.0f, 18.0f);
                    sortPath.h(6.0f);
                    sortPath.p(-2.0f);
                    sortPath.i(3.0f, 16.0f);
                    sortPath.p(2.0f);
                    sortPath.d();
                    sortPath.k(3.0f, 6.0f);
                    sortPath.p(2.0f);
                    sortPath.h(18.0f);
                    sortPath.i(21.0f, 6.0f);
                    sortPath.i(3.0f, 6.0f);
                    sortPath.d();
                    sortPath.k(3.0f, 13.0f);
                    sortPath.h(12.0f);
                    sortPath.p(-2.0f);
                    sortPath.i(3.0f, 11.0f);
                    sortPath.p(2.0f);
                    sortPath.d();
                    v1.d_2.a(sortBuilder, sortPath.b, sortFill);
                    sortIcon = sortBuilder.b();
                    PlayerComponents.sortIconCache = sortIcon;
                }
                // Same argument shape as the search case; only the icon and the label differ.
                t0.h1_2.a(sortIcon, "排序", null, p1.x_2.d, $composer5, 3120, 4);
                return unit;
            case 5:
                Composer $composer6 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer7 = (ComposerImpl) $composer6;
                    if (composer7.D()) {
                        composer7.R();
                        return unit;
                    }
                }
                // Icon comes from ComposeComponents.getRefreshIcon(), with the shared fixed tint.
                t0.h1_2.a(ComposeComponents.getRefreshIcon(), "扫描", null, p1.x_2.d, $composer6, 3120, 4);
                return unit;
            case 6:
                Composer $composer7 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer8 = (ComposerImpl) $composer7;
                    if (composer8.D()) {
                        composer8.R();
                        return unit;
                    }
                }
                // Icon comes from m8.a_2.x(), with the shared fixed tint.
                t0.h1_2.a(m8.a_2.x(), "文件夹", null, p1.x_2.d, $composer7, 3120, 4);
                return unit;
            case 7:
                Composer $composer8 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer9 = (ComposerImpl) $composer8;
                    if (composer9.D()) {
                        composer9.R();
                        return unit;
                    }
                }
                // The only case that renders a screen instead of a single element. The composer is
                // cast to androidx.compose.runtime.Composer, and 0 is passed as the changed value.
                PlaylistScreensKt.MyPlaylistScreen((androidx.compose.runtime.Composer) $composer8, 0);
                return unit;
            case 8:
                Composer $composer9 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer10 = (ComposerImpl) $composer9;
                    if (composer10.D()) {
                        composer10.R();
                        return unit;
                    }
                }
                // Cases 8, 9, 10, 15, 16, 17, 21, 23, 25, 27 and the default use this same text
                // call and differ only in the string.
                t0.j6_2.b("导入歌单", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer9, 6, 0, 131070);
                return unit;
            case 9:
                Composer $composer10 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer11 = (ComposerImpl) $composer10;
                    if (composer11.D()) {
                        composer11.R();
                        return unit;
                    }
                }
                t0.j6_2.b("歌单ID或链接", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer10, 6, 0, 131070);
                return unit;
            case 10:
                Composer $composer11 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer12 = (ComposerImpl) $composer11;
                    if (composer12.D()) {
                        composer12.R();
                        return unit;
                    }
                }
                t0.j6_2.b("导入失败", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer11, 6, 0, 131070);
                return unit;
            case 11:
                Composer $composer12 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer13 = (ComposerImpl) $composer12;
                    if (composer13.D()) {
                        composer13.R();
                        return unit;
                    }
                }
                // Unlike the other text cases, this one fills two more slots. The third gets the
                // w_3 field of the composer-read object and the fifth gets u2.k.f, with 196614 and
                // 131034 in place of 6 and 131070.
                t0.j6_2.b("删除歌单", null, ((t0.m0_2) ((ComposerImpl) $composer12).k(t0.o0_2.a)).w_3, 0L, u2.k.f, 0L, null, 0L, 0, false, 0, 0, null, $composer12, 196614, 0, 131034);
                return unit;
            case 12:
                Composer $composer13 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer14 = (ComposerImpl) $composer13;
                    if (composer14.D()) {
                        composer14.R();
                        return unit;
                    }
                }
                // Same icon and tint as case 0; only the label differs.
                t0.h1_2.a(m8.a_2.v(), "删除歌单", null, ((t0.m0_2) ((ComposerImpl) $composer13).k(t0.o0_2.a)).w_3, $composer13, 48, 4);
                return unit;
            case 13:
                Composer $composer14 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer15 = (ComposerImpl) $composer14;
                    if (composer15.D()) {
                        composer15.R();
                        return unit;
                    }
                }
                // Shares the icon m8.a_2.r() with cases 18 and 19. Case 19 is identical to this
                // one, while case 18 adds the sized modifier.
                t0.h1_2.a(m8.a_2.r(), "返回", null, p1.x_2.d, $composer14, 3120, 4);
                return unit;
            case 14:
                Composer $composer15 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer16 = (ComposerImpl) $composer15;
                    if (composer16.D()) {
                        composer16.R();
                        return unit;
                    }
                }
                // Uses y1.c_2.r() rather than m8.a_2.r(), plus the modifier from d_2.l(modifier,
                // 24). With a modifier supplied, the last two ints become 3504 and 0.
                t0.h1_2.a(y1.c_2.r(), "返回", androidx.compose.foundation.layout.d_2.l(modifier, 24), p1.x_2.d, $composer15, 3504, 0);
                return unit;
            case 15:
                Composer $composer16 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer17 = (ComposerImpl) $composer16;
                    if (composer17.D()) {
                        composer17.R();
                        return unit;
                    }
                }
                t0.j6_2.b("清空缓存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer16, 6, 0, 131070);
                return unit;
            case 16:
                Composer $composer17 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer18 = (ComposerImpl) $composer17;
                    if (composer18.D()) {
                        composer18.R();
                        return unit;
                    }
                }
                t0.j6_2.b("导入音源", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer17, 6, 0, 131070);
                return unit;
            case 17:
                Composer $composer18 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer19 = (ComposerImpl) $composer18;
                    if (composer19.D()) {
                        composer19.R();
                        return unit;
                    }
                }
                t0.j6_2.b("音源JSON", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer18, 6, 0, 131070);
                return unit;
            case 18:
                Composer $composer19 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer20 = (ComposerImpl) $composer19;
                    if (composer20.D()) {
                        composer20.R();
                        return unit;
                    }
                }
                // Differs from case 13 only by the d_2.l(modifier, 24) argument and by 3504 and 0
                // as the last two ints. Case 14 uses the same pairing.
                t0.h1_2.a(m8.a_2.r(), "返回", androidx.compose.foundation.layout.d_2.l(modifier, 24), p1.x_2.d, $composer19, 3504, 0);
                return unit;
            case 19:
                Composer $composer20 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer21 = (ComposerImpl) $composer20;
                    if (composer21.D()) {
                        composer21.R();
                        return unit;
                    }
                }
                t0.h1_2.a(m8.a_2.r(), "返回", null, p1.x_2.d, $composer20, 3120, 4);
                return unit;
            case 20:
                Composer $composer21 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer22 = (ComposerImpl) $composer21;
                    if (composer22.D()) {
                        composer22.R();
                        return unit;
                    }
                }
                // The icon is built on first use and cached afterwards.
                androidx.compose.ui.graphics.vector.ImageVector sweepIcon = y1.c_2.e;
                // Same build-once pattern as case 4, but the cache is the static field y1.c_2.e.
                // Code elsewhere that reads or writes that field shares this icon.
                if (sweepIcon == null) {
                    v1.d_2 sweepBuilder = new v1.d_2("Filled.DeleteSweep", false);
                    int sweepFillType = v1.y_2.a;
                    p1.a1_2 sweepFill = new p1.a1_2(p1.x_2.b);
                    r5.m_2 sweepPath = new r5.m_2(1);
                    sweepPath.k(15.0f, 16.0f);
                    sweepPath.h(4.0f);
                    sweepPath.p(2.0f);
                    sweepPath.h(-4.0f);
                    sweepPath.d();
                    sweepPath.k(15.0f, 8.0f);
                    sweepPath.h(7.0f);
                    sweepPath.p(2.0f);
                    sweepPath.h(-7.0f);
                    sweepPath.d();
                    sweepPath.k(15.0f, 12.0f);
                    sweepPath.h(6.0f);
                    sweepPath.p(2.0f);
                    sweepPath.h(-6.0f);
                    sweepPath.d();
                    sweepPath.k(3.0f, 18.0f);
                    sweepPath.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    sweepPath.h(6.0f);
                    sweepPath.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    sweepPath.i(13.0f, 8.0f);
                    sweepPath.i(3.0f, 8.0f);
                    sweepPath.p(10.0f);
                    sweepPath.d();
                    sweepPath.k(14.0f, 5.0f);
                    sweepPath.h(-3.0f);
                    sweepPath.j(-1.0f, -1.0f);
                    sweepPath.i(6.0f, 4.0f);
                    sweepPath.i(5.0f, 5.0f);
                    sweepPath.i(2.0f, 5.0f);
                    sweepPath.p(2.0f);
                    sweepPath.h(12.0f);
                    sweepPath.d();
                    v1.d_2.a(sweepBuilder, sweepPath.b, sweepFill);
                    sweepIcon = sweepBuilder.b();
                    y1.c_2.e = sweepIcon;
                }
                // Once the icon is cached, each call comes straight here with the stored vector.
                t0.h1_2.a(sweepIcon, "清空", null, p1.x_2.d, $composer21, 3120, 4);
                return unit;
            case 21:
                Composer $composer22 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer23 = (ComposerImpl) $composer22;
                    if (composer23.D()) {
                        composer23.R();
                        return unit;
                    }
                }
                t0.j6_2.b("清空最近播放", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer22, 6, 0, 131070);
                return unit;
            case 22:
                Composer $composer23 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer24 = (ComposerImpl) $composer23;
                    if (composer24.D()) {
                        composer24.R();
                        return unit;
                    }
                }
                // Icon comes from a.a_2.t(). The tint uses the q field with 0.55f, just below case
                // 2's 0.6f.
                t0.h1_2.a(a.a_2.t(), "删除", null, p1.x_2.b(((t0.m0_2) ((ComposerImpl) $composer23).k(t0.o0_2.a)).q, 0.55f), $composer23, 48, 4);
                return unit;
            case 23:
                Composer $composer24 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer25 = (ComposerImpl) $composer24;
                    if (composer25.D()) {
                        composer25.R();
                        return unit;
                    }
                }
                t0.j6_2.b("下一曲播放", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer24, 6, 0, 131070);
                return unit;
            case 24:
                Composer $composer25 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer26 = (ComposerImpl) $composer25;
                    if (composer26.D()) {
                        composer26.R();
                        return unit;
                    }
                }
                // Passes null as the content description and 0L as the tint, the same call shape
                // used by cases 26 and 28.
                t0.h1_2.a(AppScreens.getQueuePlayNextIcon(), null, null, 0L, $composer25, 48, 12);
                return unit;
            case 25:
                Composer $composer26 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer27 = (ComposerImpl) $composer26;
                    if (composer27.D()) {
                        composer27.R();
                        return unit;
                    }
                }
                t0.j6_2.b("下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer26, 6, 0, 131070);
                return unit;
            case 26:
                Composer $composer27 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer28 = (ComposerImpl) $composer27;
                    if (composer28.D()) {
                        composer28.R();
                        return unit;
                    }
                }
                // Icon comes from k5.a_2.M(), with no content description.
                t0.h1_2.a(k5.a_2.M(), null, null, 0L, $composer27, 48, 12);
                return unit;
            case 27:
                Composer $composer28 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer29 = (ComposerImpl) $composer28;
                    if (composer29.D()) {
                        composer29.R();
                        return unit;
                    }
                }
                t0.j6_2.b("加入播放队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer28, 6, 0, 131070);
                return unit;
            case 28:
                Composer $composer29 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer30 = (ComposerImpl) $composer29;
                    if (composer30.D()) {
                        composer30.R();
                        return unit;
                    }
                }
                // Icon comes from AppComposablesKt.getQueueMusicIcon(), with no content
                // description.
                t0.h1_2.a(AppComposablesKt.getQueueMusicIcon(), null, null, 0L, $composer29, 48, 12);
                return unit;
            // Reached by id 29 (ChooseQuality) and by any id not matched above.
            default:
                Composer $composer30 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composer31 = (ComposerImpl) $composer30;
                    if (composer31.D()) {
                        composer31.R();
                        return unit;
                    }
                }
                t0.j6_2.b("选择下载音质", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer30, 6, 0, 131070);
                return unit;
        }
    }
}
