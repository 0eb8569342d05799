/*
 * Builds twelve static e1.b_2 wrappers once, at class initialization. Each pairs a distinct
 * integer key with a MenuActionLambda or ComposeLambda constant and false. All readers share these
 * instances.
 */
package app.music.ui;

// Shared composable lambda instances.
public abstract class AppLocalsExtra {
    /**
     * The slot number gives no hint of its content. Check the initializer to see which constant a
     * slot holds.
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

    static {
        MenuActionLambda storageAccess = MenuActionLambda.StorageAccess;
        slot1 = new e1.b_2(-1558702368, storageAccess, false);

        ComposeLambda importPlaylistButton = ComposeLambda.IMPORT_PLAYLIST_BUTTON;
        slot2 = new e1.b_2(256559839, importPlaylistButton, false);

        ComposeLambda confirmButton = ComposeLambda.CONFIRM_BUTTON;
        slot3 = new e1.b_2(-1221901140, confirmButton, false);

        MenuActionLambda importFailed = MenuActionLambda.ImportFailed;
        slot4 = new e1.b_2(865130565, importFailed, false);

        ComposeLambda deleteButton = ComposeLambda.DELETE_BUTTON;
        slot5 = new e1.b_2(-980293832, deleteButton, false);

        ComposeLambda dismissButton = ComposeLambda.DISMISS_BUTTON;
        slot6 = new e1.b_2(-1312936970, dismissButton, false);

        MenuActionLambda deletePlaylist = MenuActionLambda.DeletePlaylist;
        slot7 = new e1.b_2(1124539217, deletePlaylist, false);

        MenuActionLambda deletePlaylistAction = MenuActionLambda.DeletePlaylistAction;
        // DeletePlaylist and DeletePlaylistAction are two different constants, kept in separate
        // slots: slot7 and slot8.
        slot8 = new e1.b_2(-580010627, deletePlaylistAction, false);

        ComposeLambda importButton = ComposeLambda.IMPORT_BUTTON;
        slot9 = new e1.b_2(-1362230334, importButton, false);

        ComposeLambda cancelTextButton = ComposeLambda.CANCEL_TEXT_BUTTON;
        slot10 = new e1.b_2(1984684996, cancelTextButton, false);

        MenuActionLambda importPlaylist = MenuActionLambda.ImportPlaylist;
        slot11 = new e1.b_2(-1827274679, importPlaylist, false);

        MenuActionLambda playlistLink = MenuActionLambda.PlaylistLink;
        // A new slot needs both a field above and an assignment in this block. Otherwise the
        // static final field fails to compile.
        slot12 = new e1.b_2(1685509850, playlistLink, false);
    }
}
