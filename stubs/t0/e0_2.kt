// Type name: t0.e0_2 is R8's name for androidx.compose.material3.CardColors.
package t0

typealias e0_2 = androidx.compose.material3.CardColors
