/*
 * Holds ten static composable-lambda wrappers for the recent-play dialog. Nine are built in the
 * static initializer from ButtonLambdas and MenuActionLambda constants, each with a fixed integer
 * key and false as the third argument. firstItem's initializer appears before the static block, so
 * it is assigned first. The other nine follow the order of the block, not the order of the field
 * declarations.
 */
package app.music.ui;

import e1.b_2;

public abstract class RecentPlayDialogComposables {

    public static final b_2 loadingContent;
    public static final b_2 listContent;
    public static final b_2 itemContent;
    public static final b_2 footerContent;
    public static final b_2 emptyContent;
    public static final b_2 sheetContent;
    public static final b_2 errorContent;
    public static final b_2 bannerContent;
    public static final b_2 toolbarContent;
    /** The fixed first row of ImportStateCallbacks kind 4's list; no file says what it shows, so it shows nothing. */
    public static final b_2 firstItem = new b_2(-1303514112,
            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, c, changed) -> kotlin.Unit.INSTANCE, false);

    static {
        ButtonLambdas buttonLambdas = ButtonLambdas.ITEM;
        toolbarContent = new b_2(-1092752838, buttonLambdas, false);
        // The local buttonLambdas is reused for each ButtonLambdas constant. Each wrapper already
        // received the value the local held when that wrapper was constructed, so reassigning the
        // local leaves earlier wrappers unchanged.
        buttonLambdas = ButtonLambdas.CONFIRM;
        emptyContent = new b_2(1331688806, buttonLambdas, false);
        buttonLambdas = ButtonLambdas.RETRY;
        loadingContent = new b_2(641857316, buttonLambdas, false);
        MenuActionLambda menuActionLambda1 = MenuActionLambda.ClearCache;
        errorContent = new b_2(589201151, menuActionLambda1, false);
        buttonLambdas = ButtonLambdas.SELECT_ALL_ALT;
        listContent = new b_2(158102749, buttonLambdas, false);
        buttonLambdas = ButtonLambdas.CLEAR;
        itemContent = new b_2(1368177399, buttonLambdas, false);
        buttonLambdas = ButtonLambdas.USAGE_HELP;
        footerContent = new b_2(-1117349536, buttonLambdas, false);
        menuActionLambda1 = MenuActionLambda.ImportAudio;
        bannerContent = new b_2(-407962570, menuActionLambda1, false);
        menuActionLambda1 = MenuActionLambda.AudioJsonImport;
        sheetContent = new b_2(1298053601, menuActionLambda1, false);

    }
}
