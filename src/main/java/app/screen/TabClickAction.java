package app.screen;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click of one main-screen tab: selects tab [index] in the selected-tab state. Kind 1 is the tab
 * row's (SearchScreenBlock kind 2 and the main screen).
 */
public final class TabClickAction implements Function0 {
    public final int index;
    public final MutableIntState selectedTabState;
    public final int kind;

    public TabClickAction(int index, Object selectedTabState, int kind) {
        this.index = index;
        this.selectedTabState = (MutableIntState) selectedTabState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.selectedTabState.setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("TabClickAction kind " + this.kind);
        }
    }
}
