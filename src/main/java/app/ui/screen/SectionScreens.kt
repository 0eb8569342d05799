@file:JvmName("SectionScreens")

package app.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.utils.SourceRule

/**
 * A titled list section (BackupScreenContent kind 1, AppScreens.ItemListSection): title, subtitle and item
 * count, one line per item (a source rule shows its name and whether it is enabled), and a button [label]
 * that runs [onAction].
 */
@Composable
fun ItemListSection(title: String, subtitle: String, count: Int, label: String, items: List<*>, onAction: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Text(subtitle, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text("共 $count 项", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(modifier = Modifier.height(8.dp))
        for (item in items) {
            val line = if (item is SourceRule) item.name + if (item.enabled) "（已启用）" else "" else item.toString()
            Text(line, fontSize = 14.sp, modifier = Modifier.padding(vertical = 2.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
        Button(onClick = onAction, modifier = Modifier.fillMaxWidth()) {
            Text(label)
        }
    }
}
