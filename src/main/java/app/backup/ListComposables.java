/*
 * Holds one shared e1.b_2, built once at class load around IconLambda's next icon function.
 */
package app.backup;

public abstract class ListComposables {
    public static final e1.b_2 nextLambda;

    static {
        IconLambda next = IconLambda.nextLambda;
        nextLambda = new e1.b_2(-1909946939, next, false);
    }
}
