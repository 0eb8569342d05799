package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark of a selected card (CardContent's theme preview). */
fun checkIcon(): ImageVector = Icons.Filled.Check
