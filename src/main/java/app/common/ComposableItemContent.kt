package app.common

import androidx.compose.runtime.Composable

/**
 * Item content of a lazy list or pager: (scope, position). Composable, so the runtime hands it the
 * composer and the changed bits (compiled as a Function4 that e1.b_2 can wrap).
 */
interface ComposableItemContent : @Composable (Any?, Any?) -> Unit
