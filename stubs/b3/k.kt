// Adapter: b3.e_2 is R8's name for Dp (a = equals-impl0 on two raw dp floats).
package b3

object e_2 {
    @JvmStatic
    fun a(first: Float, second: Float): Boolean = first == second
}
