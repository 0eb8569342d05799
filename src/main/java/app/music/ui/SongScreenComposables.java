/*
 * A single Function2 class whose index selects one of eight composable bodies, each exposed as a
 * static instance. invoke casts the first argument to a Composer and reads the second as a flag
 * number. Each branch first checks those flags and may skip. Otherwise it emits through t0.j6_2.b
 * with a string literal (indexes 0, 1, 2 and 7) or through t0.h1_2.a with an icon value and a
 * short string (indexes 3 to 6). Any index not in 0 to 6 uses the default branch.
 */
package app.music.ui;

import app.ui.screen.PlayerComponents;

import w0.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SongScreenComposables implements Function2
{
    public final int index;
    /**
     * Each constant's index must match the case in invoke that draws it, because renumbering one
     * silently swaps what that constant draws.
     */
    public static final SongScreenComposables qualityDialog = new SongScreenComposables(0);
    public static final SongScreenComposables playbackErrorDialog = new SongScreenComposables(1);
    public static final SongScreenComposables searchHint = new SongScreenComposables(2);
    public static final SongScreenComposables clearIcon = new SongScreenComposables(3);
    public static final SongScreenComposables closeButton = new SongScreenComposables(4);
    public static final SongScreenComposables moreButton = new SongScreenComposables(5);
    public static final SongScreenComposables backButton = new SongScreenComposables(6);
    public static final SongScreenComposables themeColorDialog = new SongScreenComposables(7);

    public SongScreenComposables(int index)
    {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o1, Object o2)
    {
        switch (index)
        {
            case 0:
                Composer comp = (Composer) o1;
                int changedFlags = ((Number) o2).intValue();
                // A skip needs the low two flag bits to equal 2 and D() to return true; R() is
                // then called and nothing is emitted. For example, flags 6 give 6 & 3 = 2 and may
                // skip, while flags 7 give 3 and always draw. The cast to w0.p_2 throws
                // ClassCastException for any other Composer. Every branch repeats this check.
                if ((changedFlags & 3) == 2)
                {
                    if (((w0.p_2) comp).D())
                    {
                        ((w0.p_2) comp).R();
                        return Unit.INSTANCE;
                    }
                }
                // Apart from the string and composer, this call passes the same constants as case
                // 1 and the default branch.
                t0.j6_2.b("\u9009\u62e9\u4e0b\u8f7d\u97f3\u8d28", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 6, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                Composer comp2 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp2).D())
                    {
                        ((w0.p_2) comp2).R();
                        return Unit.INSTANCE;
                    }
                }
                t0.j6_2.b("\u64ad\u653e\u9519\u8bef", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp2, 6, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                Composer comp3 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp3).D())
                    {
                        ((w0.p_2) comp3).R();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike cases 0, 1 and the default, this call also passes p1.x_2.c, h_2.M(14) and
                // 1 in the eleventh slot, and its last three integers are 3462, 3072 and 122866
                // instead of 6, 0 and 131070.
                t0.j6_2.b("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b",
                        null,
                        p1.x_2.c,
                        android.support.v4.media.session.h_2.M(14),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        comp3,
                        3462,
                        3072,
                        122866);
                return Unit.INSTANCE;
            case 3:
                Composer comp4 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp4).D())
                    {
                        ((w0.p_2) comp4).R();
                        return Unit.INSTANCE;
                    }
                }
                // Build the clear icon once and cache it
                androidx.compose.ui.graphics.vector.ImageVector vector = y1.c_2.d;
                // Only a draw that finds y1.c_2.d null builds the vector; every later draw reuses
                // the stored one.
                if (vector == null)
                {
                    v1.d_2 builder = new v1.d_2("Filled.Clear", false);
                    p1.a1_2 solidColor = new p1.a1_2(p1.x_2.b);
                    // The coordinate pairs below are symmetric about (12, 12): (19, 6.41) pairs
                    // with (5, 17.59), and (12, 10.59) with (12, 13.41).
                    r5.m_2 path = new r5.m_2(1);
                    path.k(19.0f, 6.41f);
                    path.i(17.59f, 5.0f);
                    path.i(12.0f, 10.59f);
                    path.i(6.41f, 5.0f);
                    path.i(5.0f, 6.41f);
                    path.i(10.59f, 12.0f);
                    path.i(5.0f, 17.59f);
                    path.i(6.41f, 19.0f);
                    path.i(12.0f, 13.41f);
                    path.i(17.59f, 19.0f);
                    path.i(19.0f, 17.59f);
                    path.i(13.41f, 12.0f);
                    path.d();
                    v1.d_2.a(builder, path.b, solidColor);
                    vector = builder.b();
                    y1.c_2.d = vector;
                }
                // The icon receives the cached or new vector with p1.x_2.c and integers 3120 and
                // 4, the same as the back icon apart from the color value.
                t0.h1_2.a(vector, "\u6e05\u9664", null, p1.x_2.c, comp4, 3120, 4);
                return Unit.INSTANCE;
            case 4:
                Composer comp5 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp5).D())
                    {
                        ((w0.p_2) comp5).R();
                        return Unit.INSTANCE;
                    }
                }
                // This icon passes a third argument built by
                // androidx.compose.foundation.layout.d_2.l from i1.n_2.a and 20, passes 0L for the
                // color slot, and ends with 432 and 8.
                t0.h1_2.a(a.a_2.t(), "关闭", androidx.compose.foundation.layout.d_2.l(i1.n_2.a, (float) 20), 0L, comp5, 432, 8);
                return Unit.INSTANCE;
            case 5:
                Composer comp6 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp6).D())
                    {
                        ((w0.p_2) comp6).R();
                        return Unit.INSTANCE;
                    }
                }
                // Here both the third and fourth slots are left empty, null and 0L, and the call
                // ends with 48 and 12.
                t0.h1_2.a(PlayerComponents.getMoreVertIcon(), "更多", null, 0L, comp6, 48, 12);
                return Unit.INSTANCE;
            case 6:
                Composer comp7 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp7).D())
                    {
                        ((w0.p_2) comp7).R();
                        return Unit.INSTANCE;
                    }
                }
                // Except for the icon value, string and p1.x_2.d in place of p1.x_2.c, the
                // arguments match case 3.
                t0.h1_2.a(m8.a_2.r(), "返回", null, p1.x_2.d, comp7, 3120, 4);
                return Unit.INSTANCE;
            // Index 7 and any out-of-range index reach here and draw with the same constants as
            // case 0.
            default:
                Composer comp8 = (Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2)
                {
                    if (((w0.p_2) comp8).D())
                    {
                        ((w0.p_2) comp8).R();
                        return Unit.INSTANCE;
                    }
                }
                t0.j6_2.b("\u9009\u62e9\u4e3b\u8272\u8c03", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp8, 6, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
