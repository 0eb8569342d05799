/*
 * Composable lambda that captures a selected name, a selected index, a list of categories and two
 * callbacks, and on each invoke passes them unchanged, in that order, to
 * AppComposablesKt.QualitySelectionSheet together with the Composer.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class ComposeCallAction implements Function2 {
    public final List $categories;
    public final Function0 $onCategoryClick;
    public final Function1 $onCategorySelect;
    public final int $selectedCategoryIndex;
    public final String $selectedCategoryName;
    /**
     * Integer supplied at construction; it is read only to build the value passed to
     * updateChangedFlags.
     */
    public final int $$changed;

    public ComposeCallAction(String str, int i, List list, Function0 onCategoryClick, Function1 function1, int i2) {
        this.$selectedCategoryName = str;
        this.$selectedCategoryIndex = i;
        this.$categories = list;
        this.$onCategoryClick = onCategoryClick;
        this.$onCategorySelect = function1;
        this.$$changed = i2;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the stored value before it goes to
        // updateChangedFlags: 0 becomes 1, 6 becomes 7, and 1 stays 1.
        int updateChangedFlags = w0.d_2.updateChangedFlags(this.$$changed | 1);
        String str = this.$selectedCategoryName;
        int i2 = this.$selectedCategoryIndex;
        List list = this.$categories;
        Function0 onCategoryClick = this.$onCategoryClick;
        Function1 function1 = this.$onCategorySelect;
        AppComposablesKt.QualitySelectionSheet(str, i2, list, onCategoryClick, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
