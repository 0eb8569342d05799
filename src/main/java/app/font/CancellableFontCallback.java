/*
 * Wraps an o6.c_2 callback so that, until the public cancelled flag is set, both the failure path
 * (F) and the success path (G) hand it one typeface; once cancelled is true, both are dropped.
 */
package app.font;

import android.graphics.Typeface;

public final class CancellableFontCallback extends r0.a_2
{
    public final o6.c_2 callback;
    public boolean cancelled;
    public final Typeface typeface;

    public CancellableFontCallback(o6.c_2 callback, Typeface typeface)
    {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void F(int reason)
    {
        if (!cancelled)
        {
            // On failure the typeface given at construction is passed instead, so the wrapped
            // callback still gets a fallback value.
            callback.a(typeface);
        }
    }

    @Override
    public void G(Typeface tf, boolean fallbackDueToBoldText)
    {
        if (!cancelled)
        {
            callback.a(tf);
        }
    }
}
