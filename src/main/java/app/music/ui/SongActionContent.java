/*
 * Provides sixteen small composable bodies, chosen by `kind`, each working on one shared
 * MutableState. Every branch first checks the flags: when their low two bits are 2 and D() on the
 * composer returns true, only R() runs. Otherwise a branch either wraps the state in a Function0
 * helper and passes it to t0.p1_2.e or t0.p1_2.h with a fixed content lambda, or draws an icon or
 * a text from the state's current value.
 */
package app.music.ui;

import app.data.CacheStats;
import app.screen.StateSetterAction;
import com.daldafen.emo.data.model.UserPlaylistInfo;

import java.util.List;

public final class SongActionContent implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 14 select the matching case; any other value falls to `default`, which casts the
     * state's value to String.
     */
    public final int kind;
    /**
     * What it holds depends on kind: a Boolean for 1 and 3, a String for 6 and default, a
     * UserPlaylistInfo for 8, a CacheStats for 10 and a List for 12. The other kinds read it
     * through readFlag or hand it to a helper action.
     */
    public final androidx.compose.runtime.MutableState state;

    public SongActionContent(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                w0.p_2 impl;
                w0.m_2 composer = (w0.m_2) obj;
                // The same skip test opens every branch: flags whose low two bits are 2, with D()
                // true, lead only to R().
                if ((((Number) obj2).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    w0.p_2 impl2 = (w0.p_2) composer;
                    impl2.W(149423491);
                    Object M = impl2.M();
                    // The StateSetterAction is built under key 149423491 only when M() returns
                    // w0.l_2.a; otherwise the object M() returns is used.
                    if (M == w0.l_2.a) {
                        M = new StateSetterAction(9, this.state);
                        impl2.g0(M);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) M;
                    impl2.q(false);
                    t0.p1_2.e(onDismiss, null, false, null, ComposableTagHolder.keyH, impl2, 196614, 30);
                }
                return x7.n_2.a;
            case 1:
                w0.p_2 impl3;
                w0.m_2 composer2 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl3 = (w0.p_2) composer2).D()) {
                    impl3.R();
                } else {
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    // readFlag picks the icon, while the tint reads the Boolean directly. True
                    // gives p1.x_2.e; false gives the q field of the value from k(t0.o0_2.a),
                    // passed to p1.x_2.b with 0.7f.
                    androidx.compose.ui.graphics.vector.ImageVector v = FavoriteSongScreen.readFlag(mutableState) ? android.support.v4.media.session.h_2.H() : a.a_2.v();
                    w0.p_2 impl4 = (w0.p_2) composer2;
                    impl4.W(-624989110);
                    long j = ((Boolean) mutableState.getValue()).booleanValue() ? p1.x_2.e : p1.x_2.b(((t0.m0_2) impl4.k(t0.o0_2.a)).q, 0.7f);
                    impl4.q(false);
                    t0.h1_2.a(v, "更多", null, j, impl4, 48, 4);
                }
                return x7.n_2.a;
            case 2:
                w0.p_2 impl5;
                w0.m_2 composer3 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl5 = (w0.p_2) composer3).D()) {
                    impl5.R();
                } else {
                    // The label is 取消收藏 (unfavorite) when readFlag is true and 收藏 (favorite)
                    // otherwise.
                    t0.j6_2.b(FavoriteSongScreen.readFlag(this.state) ? "取消收藏" : "收藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return x7.n_2.a;
            case 3:
                w0.p_2 impl6;
                w0.m_2 composer4 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl6 = (w0.p_2) composer4).D()) {
                    impl6.R();
                } else {
                    androidx.compose.runtime.MutableState mutableState2 = this.state;
                    androidx.compose.ui.graphics.vector.ImageVector v2 = FavoriteSongScreen.readFlag(mutableState2) ? android.support.v4.media.session.h_2.H() : a.a_2.v();
                    w0.p_2 impl7 = (w0.p_2) composer4;
                    impl7.W(1503122079);
                    // Same icon and tint rule as kind 1, except that the dimmed color comes from
                    // p1.x_2.unbox of k(t0.w0_2.a) and the icon gets null where kind 1 passes its
                    // text.
                    long j2 = ((Boolean) mutableState2.getValue()).booleanValue() ? p1.x_2.e : p1.x_2.b(p1.x_2.unbox(impl7.k(t0.w0_2.a)), 0.7f);
                    impl7.q(false);
                    t0.h1_2.a(v2, null, null, j2, impl7, 48, 4);
                }
                return x7.n_2.a;
            case 4:
                w0.p_2 impl8;
                w0.m_2 composer5 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl8 = (w0.p_2) composer5).D()) {
                    impl8.R();
                } else {
                    w0.p_2 impl9 = (w0.p_2) composer5;
                    // Kinds 4, 5, 7, 9, 11, 13 and 14 share one pattern. Each builds a helper over
                    // the state with its own fixed code: StateSetterAction 29, SetFlagAction 13,
                    // 14 and 24, and BooleanStateSetter 1, 4 and 6. It builds it only when M()
                    // returns the marker, then passes it to t0.p1_2.h with its own content lambda.
                    impl9.W(2110792706);
                    Object M2 = impl9.M();
                    if (M2 == w0.l_2.a) {
                        M2 = new StateSetterAction(29, this.state);
                        impl9.g0(M2);
                    }
                    kotlin.jvm.functions.Function0 onDismiss2 = (kotlin.jvm.functions.Function0) M2;
                    impl9.q(false);
                    t0.p1_2.h(onDismiss2, null, false, null, null, null, AppLocals.slot3, impl9, 805306374, 510);
                }
                return x7.n_2.a;
            case 5:
                w0.p_2 impl10;
                w0.m_2 composer6 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl10 = (w0.p_2) composer6).D()) {
                    impl10.R();
                } else {
                    w0.p_2 impl11 = (w0.p_2) composer6;
                    impl11.W(1811031250);
                    Object M3 = impl11.M();
                    if (M3 == w0.l_2.a) {
                        M3 = new SetFlagAction(13, this.state);
                        impl11.g0(M3);
                    }
                    kotlin.jvm.functions.Function0 onDismiss3 = (kotlin.jvm.functions.Function0) M3;
                    impl11.q(false);
                    t0.p1_2.h(onDismiss3, null, false, null, null, null, AppLocalsExtra.slot3, impl11, 805306374, 510);
                }
                return x7.n_2.a;
            case 6:
                w0.p_2 impl12;
                w0.m_2 composer7 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl12 = (w0.p_2) composer7).D()) {
                    impl12.R();
                } else {
                    String str = (String) this.state.getValue();
                    // A null String is shown as empty text.
                    if (str == null) {
                        str = "";
                    }
                    t0.j6_2.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                }
                return x7.n_2.a;
            case 7:
                w0.p_2 impl13;
                w0.m_2 composer8 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl13 = (w0.p_2) composer8).D()) {
                    impl13.R();
                } else {
                    w0.p_2 impl14 = (w0.p_2) composer8;
                    impl14.W(118644825);
                    Object M4 = impl14.M();
                    if (M4 == w0.l_2.a) {
                        M4 = new SetFlagAction(14, this.state);
                        impl14.g0(M4);
                    }
                    kotlin.jvm.functions.Function0 onDismiss4 = (kotlin.jvm.functions.Function0) M4;
                    impl14.q(false);
                    t0.p1_2.h(onDismiss4, null, false, null, null, null, AppLocalsExtra.slot6, impl14, 805306374, 510);
                }
                return x7.n_2.a;
            case 8:
                w0.p_2 impl15;
                w0.m_2 composer9 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl15 = (w0.p_2) composer9).D()) {
                    impl15.R();
                } else {
                    UserPlaylistInfo userPlaylistInfo = (UserPlaylistInfo) this.state.getValue();
                    // With no UserPlaylistInfo, null is passed as the name to w.a_2.d; the text
                    // asks the user to confirm deleting the named playlist and warns that this
                    // cannot be undone.
                    t0.j6_2.b(w.a_2.d("确定要删除歌单「", userPlaylistInfo != null ? userPlaylistInfo.getName() : null, "」吗？\n此操作不可撤销。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                }
                return x7.n_2.a;
            case 9:
                w0.p_2 impl16;
                w0.m_2 composer10 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl16 = (w0.p_2) composer10).D()) {
                    impl16.R();
                } else {
                    w0.p_2 impl17 = (w0.p_2) composer10;
                    impl17.W(1287024286);
                    Object M5 = impl17.M();
                    if (M5 == w0.l_2.a) {
                        M5 = new SetFlagAction(24, this.state);
                        impl17.g0(M5);
                    }
                    kotlin.jvm.functions.Function0 onDismiss5 = (kotlin.jvm.functions.Function0) M5;
                    impl17.q(false);
                    t0.p1_2.h(onDismiss5, null, false, null, null, null, RecentPlayDialogComposables.loadingContent, impl17, 805306374, 510);
                }
                return x7.n_2.a;
            case 10:
                w0.p_2 impl18;
                w0.m_2 composer11 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl18 = (w0.p_2) composer11).D()) {
                    impl18.R();
                } else {
                    CacheStats cacheStats = (CacheStats) this.state.getValue();
                    String size;
                    if (cacheStats != null) {
                        // The size is shown in the largest unit it reaches, truncated by integer
                        // division: 3,500,000 bytes gives 3MB (3,500,000 / 1,048,576 = 3), 2,048
                        // gives 2KB and 900 gives 900B.
                        long j3 = cacheStats.totalSize;
                        if (j3 >= 1048576L) {
                            size = (j3 / 1048576) + "MB";
                        } else if (j3 >= 1024L) {
                            size = (j3 / 1024) + "KB";
                        } else {
                            size = j3 + "B";
                        }
                        if (size == null) {
                            size = "未知";
                        }
                    } else {
                        // A missing CacheStats shows 未知 (unknown) in place of a size.
                        size = "未知";
                    }
                    t0.j6_2.b(w.a_2.d("确定要清空所有缓存的音乐文件吗？这将释放 ", size, " 的存储空间。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                }
                return x7.n_2.a;
            case 11:
                w0.p_2 impl19;
                w0.m_2 composer12 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl19 = (w0.p_2) composer12).D()) {
                    impl19.R();
                } else {
                    w0.p_2 impl20 = (w0.p_2) composer12;
                    impl20.W(-1335784373);
                    Object M6 = impl20.M();
                    if (M6 == w0.l_2.a) {
                        M6 = new BooleanStateSetter(1, this.state);
                        impl20.g0(M6);
                    }
                    kotlin.jvm.functions.Function0 onDismiss6 = (kotlin.jvm.functions.Function0) M6;
                    impl20.q(false);
                    t0.p1_2.h(onDismiss6, null, false, null, null, null, ComposeLambdaHolder.lambda4, impl20, 805306374, 510);
                }
                return x7.n_2.a;
            case 12:
                w0.p_2 impl21;
                w0.m_2 composer13 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl21 = (w0.p_2) composer13).D()) {
                    impl21.R();
                } else {
                    // Builds the confirmation text from the list's size and two fixed pieces;
                    // size() is called on the cast value, so the state must hold a non-null List
                    // here.
                    t0.j6_2.b(android.support.v4.media.StringBuilders.concat(((List) this.state.getValue()).size(), "确定要删除全部 ", " 条记录吗？"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 131070);
                }
                return x7.n_2.a;
            case 13:
                w0.p_2 impl22;
                w0.m_2 composer14 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl22 = (w0.p_2) composer14).D()) {
                    impl22.R();
                } else {
                    w0.p_2 impl23 = (w0.p_2) composer14;
                    impl23.W(502821100);
                    Object M7 = impl23.M();
                    if (M7 == w0.l_2.a) {
                        M7 = new BooleanStateSetter(4, this.state);
                        impl23.g0(M7);
                    }
                    kotlin.jvm.functions.Function0 onDismiss7 = (kotlin.jvm.functions.Function0) M7;
                    impl23.q(false);
                    t0.p1_2.h(onDismiss7, null, false, null, null, null, PlayerComposables.sheetLambda, impl23, 805306374, 510);
                }
                return x7.n_2.a;
            case 14:
                w0.p_2 impl24;
                w0.m_2 composer15 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl24 = (w0.p_2) composer15).D()) {
                    impl24.R();
                } else {
                    w0.p_2 impl25 = (w0.p_2) composer15;
                    impl25.W(31778370);
                    Object M8 = impl25.M();
                    if (M8 == w0.l_2.a) {
                        M8 = new BooleanStateSetter(6, this.state);
                        impl25.g0(M8);
                    }
                    kotlin.jvm.functions.Function0 onDismiss8 = (kotlin.jvm.functions.Function0) M8;
                    impl25.q(false);
                    t0.p1_2.h(onDismiss8, null, false, null, null, null, PlayerComposables.aboutTitleLambda, impl25, 805306374, 510);
                }
                return x7.n_2.a;
            default:
                w0.p_2 impl26;
                w0.m_2 composer16 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl26 = (w0.p_2) composer16).D()) {
                    impl26.R();
                } else {
                    // The value is cast to String and passed as is; kind 6 is the branch that
                    // replaces null with empty text.
                    t0.j6_2.b((String) this.state.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                }
                return x7.n_2.a;
        }
    }
}
