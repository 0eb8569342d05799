/*
 * Shows, as text through t0.j6_2.b, the name of the platform an online song came from. It uses the
 * display name when the raw platform value is recognized and the raw value otherwise.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;

import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.data.model.SearchPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlatformNameComposable implements Function2 {
    public final OnlineSong $onlineSong;

    public PlatformNameComposable(OnlineSong onlineSong) {
        this.$onlineSong = onlineSong;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and D() returns true, no text is built and R() is called.
        if ((iIntValue & 3) != 2 || !((w0.p_2) composer).D()) {
            SearchPlatform platform = SearchPlatform.Companion.fromValue(this.$onlineSong.getPlatform());
            String displayName;
            // Falls back when fromValue returns null or the match has a null display name. A null
            // raw value then yields a fixed literal; an unrecognized "xyz", for example, is shown
            // as "xyz".
            if (platform == null || (displayName = platform.getDisplayName()) == null) {
                String platformValue = this.$onlineSong.getPlatform();
                displayName = platformValue == null ? "未知" : platformValue;
            }
            t0.j6_2.b(displayName, androidx.compose.foundation.layout.a_2.j(i1.n_2.a, 4, 1), ((t0.m0_2) ((w0.p_2) composer).k(t0.o0_2.a)).a, android.support.v4.media.session.h_2.M(10), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
        } else {
            ((w0.p_2) composer).R();
        }
        return Unit.INSTANCE;
    }
}
