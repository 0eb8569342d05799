/*
 * Lays out one settings row. A 24 dp icon tinted in the primary colour comes first, then a title
 * over a muted description, and the caller's trailing content sits at the end of the row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One settings row as Kotlin callers write it: icon, title over description, and trailing content at
 * the end (the same row that ComposeComponents.SettingRow draws for the lowered callers).
 */
@Composable
fun SettingItem(title: String, description: String, icon: ImageVector, trailing: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so the icon is decorative and accessibility services read
        // only the texts beside it.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column whatever width the icon, spacer and trailing content
        // leave. Long titles therefore wrap instead of pushing the trailing content out of the
        // row.
        Column(Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            Text(text = description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // trailing is called inside the Row scope, so it is placed at the end and centred
        // vertically like the icon.
        trailing()
    }
}
