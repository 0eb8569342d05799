/*
 * Six e1.b_2 instances are created once at class initialization, each binding a fixed integer key
 * to one lambda from MenuActionLambda or ButtonLambdas. Every read of a field yields the same
 * instance.
 */
package app.music.ui;

public abstract class ComposeLambdaHolder
{
    public static final e1.b_2 lambda1;
    public static final e1.b_2 lambda2;
    public static final e1.b_2 lambda3;
    public static final e1.b_2 lambda4;
    public static final e1.b_2 lambda5;
    public static final e1.b_2 lambda6;

    static
    {
        lambda1 = new e1.b_2(378012983, MenuActionLambda.GoBackBottom, false);
        lambda2 = new e1.b_2(2051588562, MenuActionLambda.ClearRecent, false);
        lambda3 = new e1.b_2(709120488, ButtonLambdas.SELECT_ALL_ALT, false);
        lambda4 = new e1.b_2(168690982, ButtonLambdas.CANCEL, false);
        lambda5 = new e1.b_2(533407937, MenuActionLambda.ClearRecentPlayed, false);
        lambda6 = new e1.b_2(-1458555504, MenuActionLambda.DeleteSong, false);
    }
}
