// Adapter: u5.a_2 is R8's name for material's R.styleable (d0 = TextAppearance, J = MaterialTextAppearance);
// hands on to the real attribute arrays.
package u5

object a_2 {
    @JvmField
    val d0: IntArray = com.google.android.material.R.styleable.TextAppearance

    @JvmField
    val J: IntArray = com.google.android.material.R.styleable.MaterialTextAppearance
}
