// Invented name for androidx.compose.ui.text.font.FontWeight.Companion: a typealias of the adapter u2.k.
package fonts

typealias FontWeightValue = u2.k
