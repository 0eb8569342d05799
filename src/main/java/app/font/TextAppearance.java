/*
 * Reads a text appearance style resource into fields and applies them to a TextPaint, resolving
 * the typeface in layers. ensureTypeface builds a typeface from the family name or the generic
 * family number. loadTypeface passes fontResId to m_2.a once and caches the outcome through
 * fontLoaded, and loadFontAsync does the same with a FontLoadCallback so the result can arrive
 * later. updateDrawState ties these together: it picks a typeface path, applies it through
 * applyTypeface, then sets color and shadow for the paint's drawable state. typeface and
 * fontLoaded are mutable shared state, also written by FontLoadCallback.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.ui.screen.g_2;

import s3.m_2;

public final class TextAppearance
{
    public final float letterSpacing;

    public final boolean hasLetterSpacing;

    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final ColorStateList shadowColor;

    public ColorStateList textColor;

    public float textSize;

    public final int fontFamily;

    public final String fontFamilyName;

    public final int fontResId;

    public final int textStyle;

    public Typeface typeface;
    public boolean fontLoaded = false;


    public TextAppearance(Context context, int resId)
    {
        int i;
        // The indexes below are positions in the u5.a_2.d0 attribute array, so they must stay in
        // step with that array's order.
        TypedArray a =
                context.obtainStyledAttributes(resId, u5.a_2.d0);
        textSize = a.getDimension(0, 0.0f);
        textColor = g_2.I(context, a, 3);
        g_2.I(context, a, 4);
        g_2.I(context, a, 5);
        textStyle = a.getInt(2, 0);
        // fontFamily defaults to 1, which ensureTypeface maps to sans-serif when no family name
        // resolves.
        fontFamily = a.getInt(1, 1);
        // Index 12 takes precedence over index 10 when both are present, and the chosen index
        // supplies both the resource id and the family name string.
        if (a.hasValue(12))
        {
            i = 12;
        }
        else
        {
            i = 10;
        }
        // An id of 0 means there is no font resource; hasFontResource and loadFontAsync both treat
        // 0 that way.
        fontResId = a.getResourceId(i, 0);
        fontFamilyName = a.getString(i);
        a.getBoolean(14, false);
        shadowColor = g_2.I(context, a, 6);
        shadowDx = a.getFloat(7, 0.0f);
        shadowDy = a.getFloat(8, 0.0f);
        shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();
        
        // Letter spacing comes from a second attribute array, and hasLetterSpacing records whether
        // it was set at all so applyTypeface can leave the paint alone otherwise.
        TypedArray aLetter = context.obtainStyledAttributes(resId, u5.a_2.J);
        hasLetterSpacing = aLetter.hasValue(0);
        letterSpacing = aLetter.getFloat(0, 0.0f);
        aLetter.recycle();
    }

    /**
     * Fills typeface only while it is still null, first from fontFamilyName with textStyle, then,
     * if that left it null, from the generic family chosen by fontFamily.
     */
    public final void ensureTypeface()
    {
        if (typeface == null)
        {
            String fontFamilyName = this.fontFamilyName;
            if (fontFamilyName != null)
            {
                typeface = Typeface.create(fontFamilyName, this.textStyle);
            }
        }
        if (typeface == null)
        {
            Typeface baseTypeface;
            // Values 1, 2 and 3 map to sans-serif, serif and monospace; any other value, such as
            // 0, gives the default typeface.
            switch (fontFamily)
            {
                case 1:
                    baseTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    baseTypeface = Typeface.SERIF;
                    break;
                case 3:
                    baseTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    baseTypeface = Typeface.DEFAULT;
                    break;
            }
            typeface = baseTypeface;
            // Re-creating with textStyle gives the styled variant, e.g. textStyle 1
            // (Typeface.BOLD) on SERIF yields bold serif.
            typeface = Typeface.create(typeface, this.textStyle);
        }
    }

    /**
     * Returns the cached typeface once fontLoaded is set. Otherwise it tries the font resource,
     * falls back to ensureTypeface, and sets fontLoaded so later calls skip all of this.
     */
    public final Typeface loadTypeface(Context context)
    {
        if (fontLoaded)
        {
            return typeface;
        }
        // In a restricted context the resource step is skipped and only the fallback below runs.
        if (!context.isRestricted())
        {
            int id = fontResId;
            try
            {
                ThreadLocal a = m_2.a;
                Typeface loaded = null;
                if (!context.isRestricted())
                {
                    loaded = m_2.a(context, id, new TypedValue(), 0, null, false, false);
                }
                // A null result clears typeface, so ensureTypeface below rebuilds it from the
                // family name or the family number.
                typeface = loaded;
                if (loaded != null)
                {
                    typeface = Typeface.create(loaded, textStyle);
                }
            }
            catch (UnsupportedOperationException | Resources.NotFoundException e)
            {
            }
            catch (Exception e2)
            {
                // Both catch paths continue to ensureTypeface, so the method still ends with the
                // fallback typeface and fontLoaded set.
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e2);
            }
        }
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    public final void loadFontAsync(Context context, r0.a_2 callback)
    {
        // When hasFontResource succeeds, loadTypeface loads the font and sets fontLoaded, so the
        // immediate branch below is taken; otherwise only the fallback is prepared.
        if (hasFontResource(context))
        {
            loadTypeface(context);
        }
        else
        {
            ensureTypeface();
        }
        int id = fontResId;
        // With no font resource there is nothing to wait for, so the current fallback is reported
        // at once.
        if (id == 0)
        {
            fontLoaded = true;
        }
        if (fontLoaded)
        {
            // The immediate path passes true as the second argument, while FontLoadCallback's
            // later success passes false.
            callback.G(typeface, true);
        }
        else
        {
            try
            {
                // FontLoadCallback stores the result on this object and sets fontLoaded before
                // forwarding to callback.
                s3.a_2 fontCallback = new FontLoadCallback(this, callback);
                ThreadLocal a = m_2.a;
                if (context.isRestricted())
                {
                    // In a restricted context no load is started; -4 is handed to the callback's a
                    // method instead.
                    fontCallback.a(-4);
                }
                else
                {
                    m_2.a(context, id, new TypedValue(), 0, fontCallback, false, false);
                }
            }
            catch (Resources.NotFoundException e)
            {
                // A missing resource ends loading so later calls do not retry, and reports reason
                // 1; any other error is logged and reports -3.
                fontLoaded = true;
                callback.F(1);
            }
            catch (Exception e2)
            {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e2);
                fontLoaded = true;
                callback.F(-3);
            }
        }
    }

    /**
     * True only when fontResId is nonzero, the context is not restricted, and m_2.a, called with
     * its final flag true, returns a typeface.
     */
    public final boolean hasFontResource(Context context)
    {
        Typeface typeface = null;
        int id = fontResId;
        if (id != 0)
        {
            ThreadLocal a = m_2.a;
            if (!context.isRestricted())
            {
                typeface = m_2.a(context, id, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Applies the font first, then color and shadow picked for tp.drawableState. With no textColor
     * the paint gets the fixed value -16777216. With no shadowColor the shadow color is 0, while
     * radius and offsets are still applied.
     */
    public final void updateDrawState(Context context, TextPaint tp, r0.a_2 callback)
    {
        updateDrawStateWithFont(context, tp, callback);
        ColorStateList colors = textColor;
        int color = -16777216;
        if (colors != null)
        {
            // States that the list does not define fall back to the list's default color.
            color = colors.getColorForState(tp.drawableState, colors.getDefaultColor());
        }
        tp.setColor(color);
        ColorStateList sColors = shadowColor;
        int color2 = 0;
        if (sColors != null)
        {
            color2 = sColors.getColorForState(tp.drawableState, sColors.getDefaultColor());
        }
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, color2);
    }

    /**
     * If the font resource is found, it is loaded and applied at once and callback is not called.
     * Otherwise the fallback is applied now and loadFontAsync starts, with StyleApplyingCallback
     * applying the result to this same paint before notifying callback.
     */
    public final void updateDrawStateWithFont(Context context, TextPaint tp, r0.a_2 callback)
    {
        if (hasFontResource(context))
        {
            applyTypeface(context, tp, loadTypeface(context));
        }
        else
        {
            ensureTypeface();
            applyTypeface(context, tp, typeface);
            loadFontAsync(context, new StyleApplyingCallback(this, context, tp, callback));
        }
    }

    public final void applyTypeface(Context context, TextPaint tp, Typeface tf)
    {
        Typeface currentTypeface = tf;
        Configuration config = context.getResources().getConfiguration();
        // When r0.b_2.H returns a non-null typeface for the configuration, that typeface replaces
        // tf.
        Typeface t = r0.b_2.H(config, currentTypeface);
        if (t != null)
        {
            currentTypeface = t;
        }
        tp.setTypeface(currentTypeface);
        // Style bits the typeface lacks are synthesized: textStyle 3 (bold italic) on a typeface
        // of style 1 leaves bit 2, giving no fake bold but a -0.25 skew.
        int intStylenot = textStyle & ~currentTypeface.getStyle();
        boolean fakeBold = (intStylenot & 1) != 0;
        tp.setFakeBoldText(fakeBold);
        float skew = 0.0f;
        if ((intStylenot & 2) != 0)
        {
            skew = -0.25f;
        }
        tp.setTextSkewX(skew);
        tp.setTextSize(textSize);
        // Without the attribute, the paint keeps whatever letter spacing it already had.
        if (hasLetterSpacing)
        {
            tp.setLetterSpacing(letterSpacing);
        }
    }
}
