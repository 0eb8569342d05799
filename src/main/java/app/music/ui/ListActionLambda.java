/*
 * Replays one of three UI composable calls with arguments captured at construction, run later as a
 * Function2 of a composer and a changed value. The kind field picks the target: 0 calls
 * UiComponents.SongList, 1 calls UiComponents.SettingsScreen, and any other value calls
 * UiComponents.IconOptionCard. The four generic fields hold different types for each kind and are
 * cast only inside invoke. So the constructor that built the object decides which casts must
 * succeed.
 */
package app.music.ui;

import app.data.FolderFilter;
import app.ui.screen.UiComponents;
import com.daldafen.emo.ui.screen.LocalSong;
import java.util.List;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class ListActionLambda implements Function2 {
    /**
     * Holds a LocalSong for kind 0, a Function0 for kind 1 and an ImageVector for any other kind.
     * A value of the wrong type only fails, with ClassCastException, when invoke runs.
     */
    public final Object action;
    public final kotlin.Function callback;
    public final Object handler;
    /**
     * Only 0 and 1 are matched explicitly, so 2, -1 or any other value reaches the IconOptionCard
     * branch.
     */
    public final int kind;
    public final boolean flag;
    public final Object payload;

    public ListActionLambda(Object payload, Object action, boolean flag, kotlin.Function callback, Object handler, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.action = action;
        this.flag = flag;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument of invoke is never read. Each branch instead passes w0.d_2.Y of its
        // own fixed constant (24577, 1 or 7).
        Composer $composer = (Composer) composer;
        int $dirty;
        switch (this.kind) {
            // Expects action as LocalSong, payload as a List of LocalSong, and callback and
            // handler as Function1.
            case 0:
                $dirty = w0.d_2.Y(24577);
                LocalSong song = (LocalSong) this.action;
                boolean songFlag = this.flag;
                kotlin.jvm.functions.Function1 songCallback = (kotlin.jvm.functions.Function1) this.callback;
                kotlin.jvm.functions.Function1 songHandler = (kotlin.jvm.functions.Function1) this.handler;
                List<LocalSong> list = (List) this.payload;
                UiComponents.SongList(list, song, songFlag, songCallback, songHandler, $composer, $dirty);
                return Unit.INSTANCE;
            // Expects payload as FolderFilter, callback and handler as Function1, and action as
            // Function0. These are the parameter types of the second constructor.
            case 1:
                $dirty = w0.d_2.Y(1);
                boolean editable = this.flag;
                kotlin.jvm.functions.Function1 folderCallback = (kotlin.jvm.functions.Function1) this.callback;
                kotlin.jvm.functions.Function1 folderHandler = (kotlin.jvm.functions.Function1) this.handler;
                kotlin.jvm.functions.Function0 folderAction = (kotlin.jvm.functions.Function0) this.action;
                FolderFilter folderToEdit = (FolderFilter) this.payload;
                UiComponents.SettingsScreen(folderToEdit, editable, folderCallback, folderHandler, folderAction, $composer, $dirty);
                return Unit.INSTANCE;
            // Expects payload as String, action as ImageVector, callback as Function0 and handler as
            // Modifier.
            default:
                $dirty = w0.d_2.Y(7);
                String value = (String) this.payload;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.action;
                boolean selected = this.flag;
                kotlin.jvm.functions.Function0 optionAction = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.ui.Modifier iconModifier = (androidx.compose.ui.Modifier) this.handler;
                UiComponents.IconOptionCard(value, icon, selected, optionAction, iconModifier, $composer, $dirty);
                return Unit.INSTANCE;
        }
    }

    /**
     * Typed entry point that sets kind to 1, so the casts in case 1 match its parameters. Like the
     * generic constructor, it does not store changed.
     */
    public ListActionLambda(FolderFilter payload, boolean flag, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function0 action, int changed) {
        this.kind = 1;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
        this.handler = handler;
        this.action = action;
    }
}
