/*
 * Two composable functions for a scrollable sheet surface. layout checks index and the two
 * colours, fills in the default header and accessory, obtains a ScrollState, and forwards
 * everything to layoutContent with its change bits moved into that function's slot order.
 * layoutContent checks all nine of its parameters and passes the modifier, the colours and a body
 * built from t0.b6_2 to t0.l5_2.a. Both store a t0 object on the recompose scope when u() returns
 * one.
 */
package app.ui.layout;

public abstract class SheetLayouts {
    public static final float DefaultHeight = 90;
    public static final androidx.compose.animation.core.TweenSpec primaryTransition;
    public static final androidx.compose.animation.core.TweenSpec secondaryTransition;

    static {
        androidx.compose.animation.core.Easing easing = x.a0_2.a;
        // Both specs receive identical arguments from the same easing.
        primaryTransition = x.d_2.r(250, 2, easing);
        secondaryTransition = x.d_2.r(250, 2, easing);
    }

    public static final void layout(int index, androidx.compose.ui.Modifier modifier, long containerColor, long contentColor,
            float elevation, e1.b_2 header, e1.b_2 accessory, e1.b_2 content, w0.m_2 composer, int changed) {
        w0.p_2 composerImpl = (w0.p_2) composer;
        composerImpl.Y(-497821003);
        // Only index and the two colours are compared here. They are ORed into changed without
        // looking at the caller's bits first, and the other slots take their bits from a constant.
        int dirty = changed | (composerImpl.d(index) ? 4 : 2) | (composerImpl.e(containerColor) ? 256 : 128)
                | (composerImpl.e(contentColor) ? 2048 : 1024) | 0x1b0000;
        e1.b_2 resolvedHeader;
        e1.b_2 resolvedAccessory;
        // Skip when no parameter changed and the composer allows skipping.
        if ((0x492493 & dirty) == 4793490 && composerImpl.D()) {
            composerImpl.R();
            resolvedHeader = header;
            resolvedAccessory = accessory;
        } else {
            composerImpl.T();
            // The caller's header and accessory are kept only when bit 1 of changed is set and B()
            // returns false. Otherwise the header becomes a t0.y5_2 lambda built from index and
            // the accessory becomes t0.v0_2.a.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.R();
                resolvedHeader = header;
                resolvedAccessory = accessory;
            } else {
                resolvedHeader = e1.c_2.b(-913748678, new t0.y5_2(index), composerImpl);
                resolvedAccessory = t0.v0_2.a;
            }
            composerImpl.r();
            // The ScrollState comes from r0.d_2.z on each call that is not skipped and becomes
            // layoutContent's state argument.
            androidx.compose.foundation.ScrollState state = r0.d_2.z(composerImpl);
            // Shifting left by 3 moves each flag one slot up to match layoutContent's order:
            // containerColor's 256 becomes 2048 and contentColor's 2048 becomes 16384, while index
            // keeps bits 0xe because it is first in both.
            int shifted = dirty << 3;
            layoutContent(index, resolvedHeader, modifier, containerColor, contentColor, elevation, resolvedAccessory,
                    content, state, composerImpl,
                    shifted & 0xe000 | (dirty & 0xe | 0x1b0 | shifted & 0x1c00) | 0xdb0000);
        }
        w0.l1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new t0.z5_2(index, modifier, containerColor, contentColor, elevation, resolvedHeader,
                    resolvedAccessory, content, changed);
        }
    }

    /**
     * Sheet body: records changes for all nine parameters, then wraps state, elevation, content,
     * accessory, header and index in a t0.b6_2 lambda.
     */
    public static final void layoutContent(int index, e1.b_2 header, androidx.compose.ui.Modifier modifier, long containerColor,
            long contentColor, float elevation, e1.b_2 accessory, e1.b_2 content, androidx.compose.foundation.ScrollState state, w0.m_2 composer,
            int changed) {
        w0.p_2 composerImpl = (w0.p_2) composer;
        composerImpl.Y(-955409947);
        // Collect which parameters changed since the last composition.
        int dirty;
        // Same three-bit slot scheme as ScaffoldLayouts.layout, extended to nine slots, the last
        // being state with its changed value 67108864.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(header) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.e(containerColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.e(contentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.c(elevation) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(accessory) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(content) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.f(state) ? 67108864 : 33554432;
        }
        if ((0x2492493 & dirty) == 38347922 && composerImpl.D()) {
            composerImpl.R();
        } else {
            composerImpl.T();
            // Unlike layout, this branch has no defaults to fill, so every argument is used as
            // passed.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.R();
            }
            composerImpl.r();
            e1.b_2 body = e1.c_2.b(-1572959552, new t0.b6_2(state, elevation, content, accessory, header, index),
                    composerImpl);
            // Shifting right by 3 moves containerColor from slot 3 to slot 2 and contentColor from
            // slot 4 to slot 3, and modifier's slot 2 shifted by 6 lands in bits 0xe, matching
            // t0.l5_2.a's order of modifier, unused slot, containerColor, contentColor.
            int shifted = dirty >> 3;
            t0.l5_2.a(modifier, null, containerColor, contentColor, 0.0F, 0.0F, null, body, composerImpl,
                    dirty >> 6 & 0xe | 0xc00000 | shifted & 0x380 | shifted & 0x1c00, 114);
        }
        w0.l1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new t0.c6_2(index, header, modifier, containerColor, contentColor, elevation, accessory,
                    content, state, changed);
        }
    }
}
