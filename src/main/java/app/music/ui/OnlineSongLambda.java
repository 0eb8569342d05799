/*
 * Composable body that renders FavoriteSongScreen.OnlineSongItem for the captured OnlineSong with
 * its click and select callbacks, using the Composer passed to invoke.
 */
package app.music.ui;

import com.daldafen.emo.data.model.OnlineSong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w0.Composer;
import w0.d_2;

import kotlin.Unit;

public final class OnlineSongLambda implements Function2
{
    public final int changedFlags;
    public final OnlineSong song;
    public final Function0 onClick;
    public final Function1 onSelect;

    public OnlineSongLambda(OnlineSong song, Function0 onClick, Function1 onSelect, int changedFlags)
    {
        this.song = song;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();

        // Bit 0 is set on changedFlags before d_2.Y, so 0 becomes 1 and 4 becomes 5. The incoming
        // argument is only cast to Integer, which throws ClassCastException for any other type.
        int i = d_2.Y(changedFlags | 1);
        Function0 onClick2 = onClick;
        Function1 onSelect2 = onSelect;
        FavoriteSongScreen.OnlineSongItem(song, onClick2, onSelect2, c, i);
        return Unit.INSTANCE;
    }
}
