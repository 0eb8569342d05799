// Invented name for the androidx.compose.ui.graphics.drawscope.DrawScope statics: a typealias of the adapter r1.e_2.
package drawing

typealias DrawScope = r1.e_2
