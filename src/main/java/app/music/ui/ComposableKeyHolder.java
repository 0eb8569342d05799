/*
 * Builds four static b_2 values at class initialization, each from a distinct integer key, a
 * ScreenItemLambda constant and false.
 */
package app.music.ui;

import e1.b_2;

public abstract class ComposableKeyHolder {
    public static final b_2 keyA;
    public static final b_2 keyB;
    public static final b_2 keyC;
    public static final b_2 keyD;

    static {
        // The fields are assigned in declaration order, keyA through keyD, from the download
        // manager, back, clear and retry items.
        ScreenItemLambda downloadManagerItem = ScreenItemLambda.downloadManagerItem;
        keyA = new b_2(-591689324, downloadManagerItem, false);

        ScreenItemLambda navBackItem = ScreenItemLambda.navBackItem;
        keyB = new b_2(730949461, navBackItem, false);

        ScreenItemLambda clearItem = ScreenItemLambda.clearItem;
        keyC = new b_2(-597215423, clearItem, false);

        ScreenItemLambda retryItem = ScreenItemLambda.retryItem;
        keyD = new b_2(-483743470, retryItem, false);
    }
}
