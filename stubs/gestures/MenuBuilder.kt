// Stand-in: gestures.MenuBuilder is the content of a context menu (foundation's internal ContextMenuScope
// builder, as UiComponents.ContextMenuHost takes it): the items, as composable content.
package gestures

import androidx.compose.runtime.Composable

class MenuBuilder(@JvmField val content: @Composable () -> Unit)
