// Adapter: x7.n_2 is R8's name for kotlin.Unit; its field a is Unit.INSTANCE.
package x7

object n_2 {
    @JvmField
    val a: Unit = Unit
}
