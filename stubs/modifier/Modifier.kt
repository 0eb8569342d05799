// Invented names for androidx.compose.ui modifier types: ModifierNode = Modifier.Node, ModifierPart =
// Modifier.Element, LocalConsumer / LocalReadScope = ModifierLocalConsumer / ModifierLocalReadScope.
package modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
typealias ModifierPart = androidx.compose.ui.Modifier.Element
typealias LocalConsumer = androidx.compose.ui.modifier.ModifierLocalConsumer
typealias LocalReadScope = androidx.compose.ui.modifier.ModifierLocalReadScope
