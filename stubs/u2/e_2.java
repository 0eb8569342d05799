// Adapter: u2.e_2 is R8's name for androidx.compose.ui.text.font.FontFamilyResolverImpl, built from the
// platform font loader (q4.c_2 kind 12) and the resolve interceptor (u2.a_2). The real loader needs a
// context, so resolver(context) builds the real resolver with the real AndroidFontLoader. (Java: the
// classes are internal to Kotlin callers.)
package u2;

import android.content.Context;
import androidx.compose.ui.text.font.AndroidFontLoader;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequestCache;

public final class e_2 {
    public final q4.c_2 loader;
    public final a_2 interceptor;

    public e_2(q4.c_2 loader, a_2 interceptor) {
        this.loader = loader;
        this.interceptor = interceptor;
    }

    public FontFamily.Resolver resolver(Context context) {
        return new FontFamilyResolverImpl(new AndroidFontLoader(context), interceptor.real, new TypefaceRequestCache(),
                new FontListFontFamilyTypefaceAdapter(), new PlatformFontFamilyTypefaceAdapter());
    }
}
