// Invented name for androidx.compose.ui.node.ComposeUiNode.Companion: a typealias of g2.i_2.
package nodes

typealias NodeOps = g2.i_2
