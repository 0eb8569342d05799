/*
 * Renders download text for a song count as a composable that is called like a function, with both
 * values fixed at construction.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// id 0 shows the bare song count; any other id shows the batch download quality header.
class DownloadLambda(private val count: Int, private val id: Int) {
  @Composable
  operator fun invoke() {
    when(id) {
      0 -> {
        Text(count.toString())
      }
      else -> {
        Column {
          Text("批量下载音质选择")
          // The line under the header tells the user all count songs will be saved to local
          // storage, for example "…全部 12 首…" for count 12.
          Text(
            "将下载全部 $count 首歌曲到本地存储",
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7F),
            fontSize = 14.sp
          )
        }
      }
    }
  }
}
