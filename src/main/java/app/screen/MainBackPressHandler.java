package app.screen;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

public final class MainBackPressHandler extends c.m_2 {
    public final ComponentActivity activity;
    public final MutableState<Boolean> panelOpenState;
    public final MutableState<Boolean> menuOpenState;
    public final MutableState<Boolean> dialogOpenState;
    public final MutableIntState backStack;

    public MainBackPressHandler(ComponentActivity componentActivity, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, MutableIntState selectedTabState) {
        super(true);
        this.activity = componentActivity;
        this.panelOpenState = mutableState;
        this.menuOpenState = mutableState2;
        this.dialogOpenState = mutableState3;
        this.backStack = selectedTabState;
    }

    // Closes the topmost open overlay first, then returns to the first tab, else moves the task to the back.
    @Override
    public final void a() {
        // Each press closes at most one overlay, because every branch returns. The panel is
        // checked before the menu, and the menu before the dialog.
        if (this.panelOpenState.getValue()) {
            this.panelOpenState.setValue(Boolean.FALSE);
            return;
        }
        if (this.menuOpenState.getValue()) {
            this.menuOpenState.setValue(Boolean.FALSE);
            return;
        }
        if (this.dialogOpenState.getValue()) {
            this.dialogOpenState.setValue(Boolean.FALSE);
            return;
        }
        // The cast needs a b1_2; any other v0_2 throws ClassCastException here.
        MutableIntState selectedTab = (MutableIntState) this.backStack;
        // A non-zero value is reset to 0 first, so with no overlay open, leaving from another tab
        // takes two presses.
        if (selectedTab.getIntValue() != 0) {
            selectedTab.setIntValue(0);
            return;
        }
        // The task is sent to the background, not finished.
        this.activity.moveTaskToBack(true);
    }
}
