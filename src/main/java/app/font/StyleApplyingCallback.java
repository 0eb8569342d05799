/*
 * Decorates an r0.a_2 callback for TextAppearance.updateDrawStateWithFont. When a typeface arrives
 * it is first applied to the stored TextPaint through the appearance's applyTypeface, and then the
 * same result goes to the wrapped callback. Failures pass straight through.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class StyleApplyingCallback extends r0.a_2
{
    public final Context context;
    public final r0.a_2 callback;
    public final TextAppearance style;
    public final TextPaint paint;

    public StyleApplyingCallback(TextAppearance style, Context context, TextPaint paint, r0.a_2 callback)
    {
        this.style = style;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void F(int reason)
    {
        callback.F(reason);
    }

    @Override
    public void G(Typeface tf, boolean fallbackDueToBoldText)
    {
        TextAppearance style = this.style;
        Context context = this.context;
        TextPaint paint = this.paint;
        // Applying before forwarding means the wrapped callback sees a paint that already carries
        // the new typeface, style flags, size and letter spacing.
        style.applyTypeface(context, paint, tf);
        callback.G(tf, fallbackDueToBoldText);
    }
}
