// Invented name for androidx.compose.ui.graphics.drawscope.ContentDrawScope.
package node

typealias NodeDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
