/*
 * A no-argument action for an AboutActivity that branches on caseIndex. Value 0 finishes the
 * activity; any other value starts an AboutActivityJob through t8.v_2.q. Both branches return
 * Unit.
 */
package app.music.ui;

import com.daldafen.emo.ui.screen.AboutActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AboutActivityCallback implements Function0
{
    public final int caseIndex;
    public final AboutActivity activity;

    public AboutActivityCallback(AboutActivity activity, int caseInt)
    {
        this.caseIndex = caseInt;
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        Unit o = Unit.INSTANCE;
        AboutActivity act = activity;
        switch (caseIndex)
        {
            case 0:
                act.finish();
                return o;
            default:
                // Every nonzero caseIndex reaches this branch, not only 1.
                t8.v_2.q(androidx.lifecycle.o0_2.f(act), null, new AboutActivityJob(act, null), 3);
                return o;
        }
    }
}
