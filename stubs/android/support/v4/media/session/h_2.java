// Adapter: android.support.v4.media.session.h_2 is an R8-merged class of library statics: M Int.sp
// (compose-ui unit), Y Modifier.rotate (compose-ui draw), f Offset(x, y) (compose-ui geometry), a BackHandler
// (activity-compose, lowered: composer and changed flags), p coerceIn (kotlin.ranges), H Icons.Filled.Favorite
// (material icons) and a_4, the Filled.Cached icon cache field. Written in Java so that the lowered composable
// call takes the caller's composer; value classes travel packed (sp and Offset as long).
package android.support.v4.media.session;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class h_2 {
    /** The cached Filled.Cached icon (built once by its caller). */
    public static ImageVector a_4;

    private h_2() {
    }

    /** Int.sp as a packed TextUnit. */
    public static long M(int value) {
        return TextUnitKt.getSp(value);
    }

    public static Modifier Y(Modifier modifier, float degrees) {
        return RotateKt.rotate(modifier, degrees);
    }

    /** Offset(x, y) as its packed value. */
    public static long f(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    @SuppressWarnings("unchecked")
    // The lowered caller passes false in enabled's place, the placeholder of a defaulted parameter:
    // defaults mask 1 keeps BackHandler's own default (enabled = true).
    public static void a(boolean enabled, Function0<?> onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, (Function0<Unit>) onBack, composer, changed, 1);
    }

    public static float p(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static ImageVector H() {
        return FavoriteKt.getFavorite(Icons.Filled.INSTANCE);
    }
}
