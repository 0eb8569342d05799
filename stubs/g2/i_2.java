// Adapter: g2.i_2 is R8's name for androidx.compose.ui.node.ComposeUiNode.Companion (b Constructor,
// c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash), typed as the
// Kotlin function types () -> Any? / (Any?, Any?) -> Unit so that one type holds all setters. In Java because ComposeUiNode is a
// published-internal API that Kotlin source cannot name. nodes.NodeOps is a typealias of it; Kotlin lowered
// code imports it `as ComposeUiNode` and reads the real names (Constructor, SetModifier, ...).
package g2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 {
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> c = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function0<Object> nodeFactory = b;
    public static final Function2<Object, Object, Unit> setModifier = c;
    public static final Function2<Object, Object, Unit> setLocals = d;
    public static final Function2<Object, Object, Unit> setMeasurePolicy = e;
    public static final Function2<Object, Object, Unit> setKeyHash = f;

    // The real Companion's names, for Kotlin lowered code that imports this class as ComposeUiNode.
    public static final Function0<Object> Constructor = b;
    public static final Function2<Object, Object, Unit> SetModifier = c;
    public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals = d;
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = e;
    public static final Function2<Object, Object, Unit> SetCompositeKeyHash = f;

    private i_2() {
    }
}
