/*
 * Holds six shared composable-lambda wrappers, built once in the static initializer. Each pairs a
 * fixed integer key with a MenuActionLambda or ButtonLambdas constant and passes false as the
 * third argument. The fields are static final, so every caller shares the same wrapper instances,
 * created when the class is first initialized.
 */
package app.music.ui;

import e1.b_2;

public abstract class RecentPlayComposables {

    public static final b_2 emptyStateContent;
    public static final b_2 listItemContent;
    public static final b_2 headerContent;
    public static final b_2 footerContent;
    public static final b_2 dialogContent;
    public static final b_2 bottomBarContent;

    static {
        MenuActionLambda menuActionLambda = MenuActionLambda.GoBackWithIcon;

        emptyStateContent = new b_2(1543716516, menuActionLambda, false);
        ComposeLambda composeLambda = ComposeLambda.RETRY_BUTTON;
        listItemContent = new b_2(2051036423, composeLambda, false);
        ButtonLambdas buttonLambdas = ButtonLambdas.LOAD_MORE;
        headerContent = new b_2(-1605706771, buttonLambdas, false);
        ButtonLambdas buttonLambdas1 = ButtonLambdas.PLAY_ALL;
        footerContent = new b_2(-519717160, buttonLambdas1, false);
        ButtonLambdas buttonLambdas2 = ButtonLambdas.DOWNLOAD_ALL;
        dialogContent = new b_2(-2136367526, buttonLambdas2, false);
        ButtonLambdas buttonLambdas3 = ButtonLambdas.CANCEL_DIALOG;
        bottomBarContent = new b_2(1754923980, buttonLambdas3, false);
    }
}
