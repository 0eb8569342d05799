// Adapter: u2.a_2 is R8's name for androidx.compose.ui.text.font.AndroidFontResolveInterceptor (built from
// the font weight adjustment); holds the real one. (Java: the class is internal to Kotlin callers.)
package u2;

import androidx.compose.ui.text.font.AndroidFontResolveInterceptor;

public final class a_2 {
    public final AndroidFontResolveInterceptor real;

    public a_2(int fontWeightAdjustment) {
        this.real = new AndroidFontResolveInterceptor(fontWeightAdjustment);
    }
}
