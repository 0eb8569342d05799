/*
 * Builds three shared e1.b_2 values once at class load: two wrap ActionButton constants and one
 * wraps IconLambda's notifications function. Each one gets its own fixed integer.
 */
package app.backup;

public abstract class PlayerComposables {
    public static final e1.b_2 firstLambda;
    public static final e1.b_2 secondLambda;
    public static final e1.b_2 thirdLambda;

    static {
        ActionButton viewDetails = ActionButton.VIEW_DETAILS_BUTTON;
        firstLambda = new e1.b_2(1140980901, viewDetails, false);
        ActionButton gotIt = ActionButton.GOT_IT_BUTTON;
        secondLambda = new e1.b_2(2042347234, gotIt, false);
        IconLambda notifications = IconLambda.notificationsLambda;
        thirdLambda = new e1.b_2(-1661064892, notifications, false);
    }
}
