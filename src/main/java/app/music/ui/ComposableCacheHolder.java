/*
 * Holds seven static b_2 values, each built once at class initialization from an integer key, a
 * lambda constant and false.
 */
package app.music.ui;

import e1.b_2;

public abstract class ComposableCacheHolder {
    public static final b_2 toggleOnCache;
    public static final b_2 toggleOffCache;
    public static final b_2 dialogCache;
    public static final b_2 sheetCache;
    public static final b_2 menuCache;
    public static final b_2 listCache;
    public static final b_2 footerCache;

    static {
        // Each pair of lines reads a lambda constant first, so ScreenItemLambda or ComposeLambda
        // is initialized before the matching field. The integer keys are all distinct, and the
        // field names do not follow the lambda names: for example, footerCache wraps EMAIL_BUTTON.
        ScreenItemLambda aboutAppItem = ScreenItemLambda.aboutAppItem;
        toggleOnCache = new b_2(267881001, aboutAppItem, false);

        ScreenItemLambda backItem = ScreenItemLambda.backItem;
        toggleOffCache = new b_2(-293870550, backItem, false);

        ComposeLambda footerText = ComposeLambda.FOOTER_TEXT;
        dialogCache = new b_2(2117465801, footerText, false);

        ComposeLambda cancelButton = ComposeLambda.CANCEL_BUTTON;
        sheetCache = new b_2(713897291, cancelButton, false);

        ScreenItemLambda feedbackItem = ScreenItemLambda.feedbackItem;
        menuCache = new b_2(-1002618780, feedbackItem, false);

        ComposeLambda feedbackButton = ComposeLambda.FEEDBACK_BUTTON;
        listCache = new b_2(1431221277, feedbackButton, false);

        ComposeLambda emailButton = ComposeLambda.EMAIL_BUTTON;
        footerCache = new b_2(871428315, emailButton, false);
    }
}
