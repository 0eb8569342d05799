/*
 * Two composable layout functions. scaffold fills in defaults for the optional slots, keeps a
 * mutable insets holder tied to the resolved WindowInsets, and passes the colours and a body built
 * from t0.x3_2 to t0.l5_2.a. layout builds a t0.x3_2 measure policy from the same slots, keeps it
 * between compositions and hands it to e2.x0_2.c. Both start by calling Y with a fixed key. When
 * u() returns a recompose scope, both end by storing on its d field a t0 object built from their
 * arguments.
 */
package app.ui.layout;

public abstract class ScaffoldLayouts {
    public static final float ScaffoldPadding = 16;

    /**
     * topBar and content are always used as passed; the other parameters can be replaced by the
     * defaults below.
     */
    public static final void scaffold(androidx.compose.ui.Modifier modifier, e1.b_2 topBar, e1.b_2 bottomBar, e1.b_2 snackbarHost,
            e1.b_2 floatingActionButton, int fabPosition, long containerColor, long contentColor,
            androidx.compose.foundation.layout.WindowInsets contentWindowInsets, e1.b_2 content, w0.m_2 composer, int changed) {
        w0.p_2 composerImpl = (w0.p_2) composer;
        composerImpl.Y(-1219521777);
        androidx.compose.ui.Modifier resolvedModifier;
        e1.b_2 resolvedBottomBar;
        e1.b_2 resolvedSnackbarHost;
        e1.b_2 resolvedFab;
        androidx.compose.foundation.layout.WindowInsets resolvedInsets;
        // Skip when no parameter changed and the composer allows skipping.
        if (((changed | 0x24b6d86) & 0x12492493) == 306783378 && composerImpl.D()) {
            composerImpl.R();
            resolvedModifier = modifier;
            resolvedBottomBar = bottomBar;
            resolvedSnackbarHost = snackbarHost;
            resolvedFab = floatingActionButton;
            resolvedInsets = contentWindowInsets;
        } else {
            composerImpl.T();
            // The caller's values survive only when bit 1 of changed is set and B() returns false.
            // Otherwise modifier, bottom bar, snackbar host, FAB, both colours, fabPosition and
            // insets are all replaced, even ones the caller supplied.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.R();
                resolvedModifier = modifier;
                resolvedBottomBar = bottomBar;
                resolvedSnackbarHost = snackbarHost;
                resolvedFab = floatingActionButton;
                resolvedInsets = contentWindowInsets;
            } else {
                // Default parameter values.
                androidx.compose.ui.Modifier emptyModifier = i1.n_2.a;
                resolvedBottomBar = t0.u0_2.a;
                resolvedSnackbarHost = t0.u0_2.b;
                resolvedFab = t0.u0_2.c;
                // contentColor is derived from the containerColor resolved on the line above, so
                // these two steps must stay in this order.
                containerColor = ((t0.m0_2) composerImpl.k(t0.o0_2.a)).n;
                contentColor = t0.o0_2.b(containerColor, composerImpl);
                androidx.compose.foundation.layout.WindowInsetsHolder insetsHolder = d0.b_2.e(composerImpl);
                fabPosition = 2;
                resolvedInsets = insetsHolder.getSystemBars();
                resolvedModifier = emptyModifier;
            }
            composerImpl.r();
            // The u0.i0_2 holder is rebuilt only when the resolved insets differ from the last
            // composition or nothing has been stored yet, so it keeps the same identity across
            // compositions.
            boolean insetsChanged = composerImpl.f(resolvedInsets);
            Object remembered = composerImpl.M();
            w0.q0 empty = w0.l_2.a;
            if (insetsChanged || remembered == empty) {
                remembered = new u0.i0_2(resolvedInsets);
                composerImpl.g0(remembered);
            }
            u0.i0_2 mutableInsets = (u0.i0_2) remembered;
            // The a0.b_2 callback depends on both the holder and the insets, so a change to either
            // one replaces it.
            boolean anyChanged = composerImpl.f(mutableInsets) | composerImpl.f(resolvedInsets);
            Object rememberedUpdate = composerImpl.M();
            if (anyChanged || rememberedUpdate == empty) {
                rememberedUpdate = new a0.b_2(mutableInsets, resolvedInsets, 29);
                composerImpl.g0(rememberedUpdate);
            }
            kotlin.jvm.functions.Function1 onInsets = (kotlin.jvm.functions.Function1) rememberedUpdate;
            // The callback is attached to the modifier through d0.o1_2, and the body gets the same
            // mutableInsets, so both use one holder instance.
            t0.l5_2.a(i1.a_2.a(resolvedModifier, new d0.o1_2(onInsets, 0)), null, containerColor, contentColor, 0.0F,
                    0.0F, null,
                    e1.c_2.b(-1979205334, new t0.x3_2(fabPosition, topBar, content, resolvedSnackbarHost, resolvedFab,
                            mutableInsets, resolvedBottomBar), composerImpl),
                    composerImpl, 12582912, 114);
        }
        // Runs after both branches; the t0.y3_2 stored here gets the resolved values and the
        // caller's original changed bits.
        w0.l1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new t0.y3_2(resolvedModifier, topBar, resolvedBottomBar, resolvedSnackbarHost,
                    resolvedFab, fabPosition, containerColor, contentColor, resolvedInsets, content, changed);
        }
    }

    public static final void layout(int fabPosition, e1.b_2 topBar, e1.b_2 content, e1.b_2 snackbar, e1.b_2 fab,
            androidx.compose.foundation.layout.WindowInsets contentWindowInsets, e1.b_2 bottomBar, w0.m_2 composer, int changed) {
        w0.p_2 composerImpl = (w0.p_2) composer;
        composerImpl.Y(-975511942);
        // Collect which parameters changed since the last composition.
        int dirty;
        // Each parameter has a three-bit slot in changed. A slot the caller left at zero is filled
        // from the composer's comparison: 4 or 2 for fabPosition, then 32 or 16, 256 or 128, and
        // so on for the later parameters.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(fabPosition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(topBar) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(content) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(snackbar) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(fab) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(contentWindowInsets) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(bottomBar) ? 1048576 : 524288;
        }
        // Skipping needs every slot to show its unchanged value and D() to return true; a
        // fabPosition slot of 4 alone fails the comparison.
        if ((dirty & 0x92493) == 599186 && composerImpl.D()) {
            composerImpl.R();
        } else {
            // invalid is set when any slot holds its changed value; if only topBar changed, bits
            // 0x70 hold 32, so a new policy is built and stored with g0.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384 | (0x70000 & dirty) == 131072
                    | (0x380000 & dirty) == 1048576;
            Object measurePolicy = composerImpl.M();
            if (invalid || measurePolicy == w0.l_2.a) {
                t0.x3_2 created = new t0.x3_2(topBar, snackbar, fab, fabPosition, contentWindowInsets, bottomBar,
                        content);
                composerImpl.g0(created);
                measurePolicy = created;
            }
            e2.x0_2.c(null, (kotlin.jvm.functions.Function2) measurePolicy, composerImpl, 0, 1);
        }
        w0.l1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new t0.a4_2(fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar,
                    changed);
        }
    }
}
