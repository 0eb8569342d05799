// Adapter: base.Result is an invented name for kotlin.Result; box(value) = Result.box-impl(value), which Java
// cannot spell.
package base

object Result {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)
}
