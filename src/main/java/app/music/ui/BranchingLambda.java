/*
 * Composable body that renders FavoriteSongScreen.FavoriteSongsContent when branch is 0, and
 * PlayerComponents.OptionsPanel for any other value. Both calls get the stored callback and
 * MusicPlayerViewModel together with the Composer passed to invoke.
 */
package app.music.ui;

import app.player2.MusicPlayerViewModel;
import app.ui.screen.PlayerComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w0.Composer;
import w0.d_2;

import kotlin.Unit;

public final class BranchingLambda implements Function2
{
    public final int branch;
    public final Function0 callback;
    public final MusicPlayerViewModel state;

    public BranchingLambda(Function0 callback, MusicPlayerViewModel state, int arg, int branch)
    {
        this.branch = branch;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        // Both branches pass d_2.Y(1) as flags, so the callee gets the same flags on every call.
        // The second argument is cast to Integer: any other type throws ClassCastException, and
        // null makes getClass throw NullPointerException.
        switch (branch)
        {
            case 0:
                Composer _composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i1 = d_2.Y(1);
                MusicPlayerViewModel _state = state;
                FavoriteSongScreen.FavoriteSongsContent(i1, callback, _composer, _state);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.Y(1);
                MusicPlayerViewModel _state1 = state;
                PlayerComponents.OptionsPanel(i, callback, composer, _state1);
                return Unit.INSTANCE;
        }
    }
}
