// Adapter: d.j_2 is R8's name for androidx.activity.compose.ManagedActivityResultLauncher.
package d

typealias j_2<I, O> = androidx.activity.compose.ManagedActivityResultLauncher<I, O>
