// Adapter: extras.ViewModelExtras is an invented name of androidx.lifecycle.viewmodel.CreationExtras.
package extras

typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
