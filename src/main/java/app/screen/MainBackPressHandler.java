/*
 * Back-navigation callback for the main screen that reads four Compose states shared with the UI
 * and changes at most one of them per press. When none of them applies, it falls back to the
 * activity itself.
 */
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
    public final MutableIntState selectedTabState;

    public MainBackPressHandler(ComponentActivity activity, MutableState<Boolean> panelOpenState, MutableState<Boolean> menuOpenState, MutableState<Boolean> dialogOpenState, MutableIntState selectedTabState) {
        super(true);
        this.activity = activity;
        this.panelOpenState = panelOpenState;
        this.menuOpenState = menuOpenState;
        this.dialogOpenState = dialogOpenState;
        this.selectedTabState = selectedTabState;
    }

    // Closes the topmost open overlay first, then returns to the first tab, else moves the task to the back.
    @Override
    public final void a() {
        // Each branch returns after one change, so with both the panel and the menu open the first
        // press closes only the panel and the second closes the menu.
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
        MutableIntState selectedTab = (MutableIntState) this.selectedTabState;
        // Any nonzero tab index goes back to 0; for example, from tab 2 one press lands on tab 0
        // and the activity stays in front.
        if (selectedTab.getIntValue() != 0) {
            selectedTab.setIntValue(0);
            return;
        }
        // moveTaskToBack(true) sends the whole task to the background without finishing the
        // activity, so it resumes in the same state.
        this.activity.moveTaskToBack(true);
    }
}
