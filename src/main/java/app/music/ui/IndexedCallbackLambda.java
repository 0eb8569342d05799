/*
 * Composable body that passes the stored itemIndex, itemCount and onItemClick, plus the incoming
 * Composer and flags from d_2.Y(1), to r0.a_2.c.
 */
package app.music.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w0.Composer;
import w0.d_2;

import kotlin.Unit;

public final class IndexedCallbackLambda implements Function2
{
    public final int itemIndex;
    public final int itemCount;
    public final Function0 onItemClick;

    public IndexedCallbackLambda(int itemIndex, int itemCount, Function0 onItemClick, int arg)
    {
        this.itemIndex = itemIndex;
        this.itemCount = itemCount;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        // The second argument must be an Integer: any other type throws ClassCastException, and
        // null makes getClass throw NullPointerException.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        int i = d_2.Y(1);
        int itemCount2 = itemCount;
        Function0 onItemClick2 = onItemClick;
        r0.a_2.c(itemIndex, itemCount2, onItemClick2, composer2, i);
        return Unit.INSTANCE;
    }
}
