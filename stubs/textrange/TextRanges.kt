// Invented name for the androidx.compose.ui.text.TextRange statics: a typealias of the adapter p2.h0_2.
package textrange

typealias TextRanges = p2.h0_2
