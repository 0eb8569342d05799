/*
 * Holds two e1.b_2 instances created once at class initialization, each pairing a fixed integer
 * key with one lambda.
 */
package app.music.ui;

public abstract class AboutLambdas
{
    public static final e1.b_2 firstLambda;
    public static final e1.b_2 secondLambda;

    static
    {
        firstLambda = new e1.b_2(1649957487, MenuActionLambda.GoBackTop, false);
        secondLambda = new e1.b_2(-1940532764, ButtonLambdas.CLOSE_ALT, false);
    }
}
