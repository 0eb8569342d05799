// Adapter: w0.l_2 is R8's name for androidx.compose.runtime.Composer.Companion; `a` is Empty as the
// lowered code of the R8 names sees it: the value w0.p_2.M() returns for an empty slot (typed w0.q0).
package w0

object l_2 {
    @JvmField
    val a: q0 = q0.Empty
}
