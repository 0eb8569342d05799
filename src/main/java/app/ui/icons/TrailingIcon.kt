package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The trailing arrow of a selectable card (the quality cards' "选择"). */
fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
