/*
 * Composable content lambda that forwards its captured title, flags, callbacks and enabled value
 * unchanged to UiComponents.LocalMusicHeader.
 */
package app.music.ui;

import app.ui.screen.UiComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class SongListContent2 implements Function2 {
    public final String title;
    public final boolean expanded;
    public final Function1 onItemClick;
    public final Function0 onBack;
    public final Function0 onPlay;
    public final Function0 onDelete;
    public final Function0 onClear;

    public final Function1 onSelect;
    public final boolean enabled;


    /**
     * Parameters are stored under different names: onSearch becomes onItemClick, onSettings
     * becomes onBack, onSyncClick becomes onPlay, onExportClick becomes onDelete, onClearClick
     * becomes onClear, onBack becomes onSelect and exportInProgress becomes enabled.
     */
    public SongListContent2(String query, boolean expanded, Function1 onSearch, Function0 onSettings, Function0 onSyncClick, Function0 onExportClick, Function0 onClearClick, Function1 onBack, boolean exportInProgress, int p12) {
        this.title = query;
        this.expanded = expanded;
        this.onItemClick = onSearch;
        this.onBack = onSettings;
        this.onPlay = onSyncClick;
        this.onDelete = onExportClick;
        this.onClear = onClearClick;
        this.onSelect = onBack;
        this.enabled = exportInProgress;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The changed value is only unboxed. The last argument is always the constant 14183425
        // passed through w0.d_2.Y, whatever the caller supplies.
        UiComponents.LocalMusicHeader(title, expanded, onItemClick, onBack, onPlay, onDelete, onClear, onSelect, enabled, (Composer) composer, w0.d_2.Y(14183425));
        return Unit.INSTANCE;
    }
}
