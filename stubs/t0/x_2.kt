// Type name: t0.x_2 is R8's name for androidx.compose.material3.ButtonColors.
package t0

typealias x_2 = androidx.compose.material3.ButtonColors
