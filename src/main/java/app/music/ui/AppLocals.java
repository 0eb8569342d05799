/*
 * Holds nineteen static e1.b_2 wrappers. Each is built once in the static initializer from a fixed
 * integer key, a singleton constant of ComposeLambda, MenuActionLambda or ScreenItemLambda, and
 * false. The fields are final and assigned at class initialization, so every reader of a slot gets
 * the same instance.
 */
package app.music.ui;

// Shared composable lambda instances.
public abstract class AppLocals {
    /**
     * A slot number only reflects declaration order and says nothing about which lambda the slot
     * holds. Check the initializer below before using a slot.
     */
    public static final e1.b_2 slot1;
    public static final e1.b_2 slot2;
    public static final e1.b_2 slot3;
    public static final e1.b_2 slot4;
    public static final e1.b_2 slot5;
    public static final e1.b_2 slot6;
    public static final e1.b_2 slot7;
    public static final e1.b_2 slot8;
    public static final e1.b_2 slot9;
    public static final e1.b_2 slot10;
    public static final e1.b_2 slot11;
    public static final e1.b_2 slot12;
    public static final e1.b_2 slot13;
    public static final e1.b_2 slot14;
    public static final e1.b_2 slot15;
    public static final e1.b_2 slot16;
    public static final e1.b_2 slot17;
    public static final e1.b_2 slot18;
    public static final e1.b_2 slot19;

    static {
        ComposeLambda grantPermissionButton = ComposeLambda.GRANT_PERMISSION_BUTTON;
        // Each slot pairs its own integer key with one lambda, and all nineteen keys here are
        // different. If you copy a line to add a slot, change the number.
        slot1 = new e1.b_2(464908653, grantPermissionButton, false);

        ComposeLambda removeButton = ComposeLambda.REMOVE_BUTTON;
        slot2 = new e1.b_2(2092475065, removeButton, false);

        ComposeLambda cancelButton5 = ComposeLambda.CANCEL_BUTTON_5;
        slot3 = new e1.b_2(97172343, cancelButton5, false);

        MenuActionLambda removeFromList = MenuActionLambda.RemoveFromList;
        slot4 = new e1.b_2(-645972782, removeFromList, false);

        MenuActionLambda removeItem = MenuActionLambda.RemoveItem;
        slot5 = new e1.b_2(705110745, removeItem, false);

        MenuActionLambda search = MenuActionLambda.Search;
        slot6 = new e1.b_2(-1159930651, search, false);

        MenuActionLambda sort = MenuActionLambda.Sort;
        slot7 = new e1.b_2(-2146218453, sort, false);

        MenuActionLambda scan = MenuActionLambda.Scan;
        slot8 = new e1.b_2(-1038548004, scan, false);

        MenuActionLambda folderList = MenuActionLambda.FolderList;
        slot9 = new e1.b_2(1100291869, folderList, false);

        ScreenItemLambda searchItem = ScreenItemLambda.searchItem;
        slot10 = new e1.b_2(179972728, searchItem, false);

        ScreenItemLambda cacheExpiredItem = ScreenItemLambda.cacheExpiredItem;
        slot11 = new e1.b_2(-1888078255, cacheExpiredItem, false);

        // CANCEL_BUTTON_4 goes into slot12, while CANCEL_BUTTON_5 is in slot3. Slot order does not
        // follow the constant names.
        ComposeLambda cancelButton4 = ComposeLambda.CANCEL_BUTTON_4;
        slot12 = new e1.b_2(1967582570, cancelButton4, false);

        ScreenItemLambda chooseMusicFolderItem = ScreenItemLambda.chooseMusicFolderItem;
        slot13 = new e1.b_2(1234504431, chooseMusicFolderItem, false);

        ComposeLambda customFolderHeader = ComposeLambda.CUSTOM_FOLDER_HEADER;
        slot14 = new e1.b_2(1335025540, customFolderHeader, false);

        ComposeLambda emptyFolderCard = ComposeLambda.EMPTY_FOLDER_CARD;
        slot15 = new e1.b_2(-1608523631, emptyFolderCard, false);

        ComposeLambda divider = ComposeLambda.DIVIDER;
        slot16 = new e1.b_2(-208898657, divider, false);

        MenuActionLambda deleteFolder = MenuActionLambda.DeleteFolder;
        slot17 = new e1.b_2(957585202, deleteFolder, false);

        ComposeLambda addFolderCard = ComposeLambda.ADD_FOLDER_CARD;
        slot18 = new e1.b_2(511657837, addFolderCard, false);

        ComposeLambda playAllButton = ComposeLambda.PLAY_ALL_BUTTON;
        // This is the last slot. A new entry needs both a field declaration above and an
        // assignment here, because a static final field that is left unassigned will not compile.
        slot19 = new e1.b_2(549929002, playAllButton, false);
    }
}
