/*
 * Holds one static wrapper, built at class load from a fixed key and MenuActionLambda.GoBack.
 */
package app.music.ui;

// Shared composable lambda instance.
public abstract class AppLocalsDefault {
    public static final e1.b_2 slot1;

    static {
        MenuActionLambda goBack = MenuActionLambda.GoBack;
        slot1 = new e1.b_2(564206086, goBack, false);
    }
}
