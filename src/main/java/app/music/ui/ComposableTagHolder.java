/*
 * Builds ten static b_2 values at class initialization, each pairing a distinct integer key with a
 * ScreenItemLambda or ComposeLambda constant and false.
 */
package app.music.ui;

import e1.b_2;

public abstract class ComposableTagHolder {
    public static final b_2 keyE;
    public static final b_2 keyF;
    public static final b_2 keyG;
    public static final b_2 keyH;
    public static final b_2 keyI;
    public static final b_2 keyJ;
    public static final b_2 keyK;
    public static final b_2 keyL;
    public static final b_2 keyM;
    public static final b_2 keyN;

    static {
        // Fields keyE through keyN are filled in declaration order; seven come from
        // ScreenItemLambda and three from ComposeLambda.
        ScreenItemLambda moreSettingsItem = ScreenItemLambda.moreSettingsItem;
        keyE = new b_2(1597256583, moreSettingsItem, false);

        ScreenItemLambda editItem = ScreenItemLambda.editItem;
        keyF = new b_2(-1017241818, editItem, false);

        // The lambda constant is read into a local first, which initializes its holding class
        // before the b_2 is built.
        ComposeLambda chooseFolderButton = ComposeLambda.CHOOSE_FOLDER_BUTTON;
        keyG = new b_2(-579614260, chooseFolderButton, false);

        ScreenItemLambda selectSongsItem = ScreenItemLambda.selectSongsItem;
        keyH = new b_2(646980087, selectSongsItem, false);

        ScreenItemLambda selectPlaylistItem = ScreenItemLambda.selectPlaylistItem;
        keyI = new b_2(501073242, selectPlaylistItem, false);

        ScreenItemLambda selectLyricItem = ScreenItemLambda.selectLyricItem;
        keyJ = new b_2(92368718, selectLyricItem, false);

        // CANCEL_BUTTON_2 and CANCEL_BUTTON_3 are separate constants with separate keys, so keyK
        // and keyM are distinct values.
        ComposeLambda cancelButton2 = ComposeLambda.CANCEL_BUTTON_2;
        keyK = new b_2(-1911373767, cancelButton2, false);

        ScreenItemLambda fileNameFormatItem = ScreenItemLambda.fileNameFormatItem;
        keyL = new b_2(-1440088064, fileNameFormatItem, false);

        ComposeLambda cancelButton3 = ComposeLambda.CANCEL_BUTTON_3;
        keyM = new b_2(1064307037, cancelButton3, false);

        ScreenItemLambda lyricColorItem = ScreenItemLambda.lyricColorItem;
        keyN = new b_2(2048036580, lyricColorItem, false);
    }
}
