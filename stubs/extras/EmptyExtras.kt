// Adapter: extras.EmptyExtras is an invented name of androidx.lifecycle.viewmodel.CreationExtras.Empty.
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
