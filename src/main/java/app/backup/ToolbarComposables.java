/*
 * Builds two shared e1.b_2 values once at class load. They wrap IconLambda's divider function and
 * its fixed-color close function; the field named backLambda holds the close one.
 */
package app.backup;

public abstract class ToolbarComposables {
    public static final e1.b_2 dividerLambda;
    public static final e1.b_2 backLambda;

    static {
        IconLambda divider = IconLambda.dividerLambda;
        dividerLambda = new e1.b_2(423244385, divider, false);
        IconLambda closeText = IconLambda.closeTextLambda;
        backLambda = new e1.b_2(-1360046696, closeText, false);
    }
}
