/*
 * Click handler that either runs a callback or clears a selection held in Compose state, depending
 * on whether a RankingCategory is selected and on a captured flag.
 */
package app.music.ui;

import com.daldafen.emo.data.model.RankingCategory;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConditionalSelectionAction implements Function0 {
    public final MutableState playerState;
    public final MutableState selectionState;
    public final Function0 action;
    public final boolean clearOnEmpty;

    public ConditionalSelectionAction(boolean z, Function0 action, MutableState mutableState, MutableState mutableState2) {
        this.clearOnEmpty = z;
        this.action = action;
        this.selectionState = mutableState;
        this.playerState = mutableState2;
    }

    @Override // k8.Function0
    public final Object invoke() {
        // With no selection the action always runs; with a selection it runs only when
        // clearOnEmpty is true, and otherwise the selection is reset to null and playerState is
        // set to y7.s_2.a.
        if (((RankingCategory) this.selectionState.getValue()) != null) {
            if (this.clearOnEmpty) {
                this.action.invoke();
            } else {
                this.selectionState.setValue(null);
                this.playerState.setValue(y7.s_2.a);
            }
        } else {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
