// Adapter: y4.a_2 is R8's name for androidx.lifecycle.viewmodel.CreationExtras.Empty; b = the instance.
package y4

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
