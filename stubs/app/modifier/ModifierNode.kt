// Invented name for androidx.compose.ui.Modifier.Node.
package app.modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
