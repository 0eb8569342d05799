/*
 * Adapts a TextAppearance font load to an r0.a_2 callback. On failure (g) it marks the appearance
 * loaded and forwards the reason to F. On success (h) it stores the typeface restyled with the
 * appearance's textStyle, marks it loaded and passes it to G with false.
 */
package app.font;

import android.graphics.Typeface;

public final class FontLoadCallback extends s3.a_2
{
    public final TextAppearance owner;
    public final r0.a_2 delegate;

    public FontLoadCallback(TextAppearance owner, r0.a_2 delegate)
    {
        this.owner = owner;
        this.delegate = delegate;
    }

    public final void g(int reason)
    {
        // Marking loaded even on failure makes later loadTypeface calls return the current
        // typeface instead of retrying the resource.
        owner.fontLoaded = true;
        delegate.F(reason);
    }

    public final void h(Typeface tf)
    {
        owner.typeface = Typeface.create(tf, owner.textStyle);
        owner.fontLoaded = true;
        Typeface loaded = owner.typeface;
        delegate.G(loaded, false);
    }
}
