// Adapter: x.t_2 is R8's name for animation-core ArcSpline's companion, whose s is the lazily made
// 91-entry float table shared by its callers.
package x

object t_2 {
    @JvmField var s: FloatArray? = null
}
