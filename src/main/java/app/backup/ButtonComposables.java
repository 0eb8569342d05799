/*
 * Holds one shared e1.b_2, built once at class load around IconLambda's close icon function.
 */
package app.backup;

public abstract class ButtonComposables {
    public static final e1.b_2 cancelLambda;

    static {
        IconLambda close = IconLambda.closeLambda;
        cancelLambda = new e1.b_2(-71604118, close, false);
    }
}
