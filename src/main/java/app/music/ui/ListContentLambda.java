/*
 * Composable content with two layouts, chosen by which constructor built it. The SortOrder
 * constructor sets mode 0, and invoke passes the options, action, followUp and Rect to
 * UiComponents.SortModeMenu. The List constructor sets mode 1, and invoke passes the list, action,
 * the delete callback held in extra, and followUp to MusicScreens.SearchHistorySection. items and
 * extra are typed Object and cast back in invoke according to mode.
 */
package app.music.ui;

import app.ui.screen.MusicScreens;
import app.ui.screen.UiComponents;

import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Field meaning depends on mode. In mode 0, items is ModeOptions and extra is a Rect;
     * otherwise items is a List and extra is the delete callback.
     */
    public final Object items;
    public final Object extra;
    public final kotlin.jvm.functions.Function1 action;
    public final kotlin.jvm.functions.Function0 followUp;
    /**
     * Set by whichever constructor runs. The trailing int parameter of both constructors plays no
     * part in it.
     */
    public final int mode;

    /**
     * Search-history form: onDelete is stored in extra, and onConfirm in followUp, which
     * SearchHistorySection receives in its fourth position.
     */
    public ListContentLambda(List list, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function0 onConfirm, int i) {
        this.mode = 1;
        this.items = list;
        this.action = onSelect;
        this.extra = onDelete;
        this.followUp = onConfirm;
    }

    /**
     * Sort-menu form: modeState is a Rect kept in extra.
     */
    public ListContentLambda(SortOrder options, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.geometry.Rect modeState, int i) {
        this.mode = 0;
        this.items = options;
        this.action = onSelect;
        this.followUp = onDismiss;
        this.extra = modeState;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        switch (this.mode) {
            case 0: {
                w0.m_2 c = (w0.m_2) composer;
                ((Integer) int1).getClass();
                // Mode 0 feeds 385 to w0.d_2.Y, and mode 1 feeds 1.
                int i = w0.d_2.Y(385);
                kotlin.jvm.functions.Function0 onDismiss = this.followUp;
                // These casts rely on mode matching the constructor that ran. All four fields are
                // final and set together, so they do.
                androidx.compose.ui.geometry.Rect modeState = (androidx.compose.ui.geometry.Rect) this.extra;
                UiComponents.SortModeMenu((SortOrder) this.items, this.action, onDismiss, modeState, c, i);
                return x7.n_2.a;
            }
            default: {
                w0.m_2 c = (w0.m_2) composer;
                ((Integer) int1).getClass();
                int i = w0.d_2.Y(1);
                kotlin.jvm.functions.Function1 onDelete = (kotlin.jvm.functions.Function1) this.extra;
                kotlin.jvm.functions.Function0 onClear = this.followUp;
                MusicScreens.SearchHistorySection((List) this.items, this.action, onDelete, onClear, c, i);
                return x7.n_2.a;
            }
        }
    }
}
