// Adapter: app.graphics.j_2 is another name of androidx.activity.compose.ManagedActivityResultLauncher.
package app.graphics

typealias j_2<I, O> = androidx.activity.compose.ManagedActivityResultLauncher<I, O>
