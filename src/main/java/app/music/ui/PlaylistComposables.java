/*
 * Holds three composable lambdas built once in the static initializer, with keys 1148044986,
 * -97283438 and -1780002197 and contents from SectionLambdas and ScreenLambdas.
 */
package app.music.ui;

import lambdas.ComposableLambda;

public abstract class PlaylistComposables {
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda lambdaMinus97283438;
    public static final ComposableLambda footerLambda;

    static {
        headerLambda = new ComposableLambda(1148044986, SectionLambdas.content1148044986, false);
        lambdaMinus97283438 = new ComposableLambda(-97283438, ScreenLambdas.contentMinus97283438, false);
        footerLambda = new ComposableLambda(-1780002197, SectionLambdas.contentMinus1780002197, false);
    }
}
