/*
 * Draws a QualityInfo option in one of three forms picked by classType. 0 gives a select card, 1
 * gives only the quality name for use inside a button, and any other value gives a download card.
 * Both card forms use the same layout. The quality name and info.size are stacked on the left, and
 * trailingIcon sits at the right edge. The two cards differ only in the icon's content
 * description, so a change to one layout has to be copied into the other to keep them alike.
 */
package app.music.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.trailingIcon
import com.daldafen.emo.data.model.QualityInfo

// 音质选项卡片与按钮的内容
class QualityCardLambda(
    val info: QualityInfo,
    val classType: Int,
) {
    @Composable
    operator fun invoke() {
        // For example, classType 2 or -1 both reach the download card, because only 0 and 1 are
        // matched.
        when (classType) {
            0 -> SelectCardContent()
            1 -> ButtonText()
            else -> DownloadCardContent()
        }
    }

    @Composable
    private fun SelectCardContent() {
        // fillMaxWidth together with SpaceBetween pushes the icon to the far edge. Without the
        // full width the Row would wrap its content and the icon would sit right after the text.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = info.quality,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The size string is shown as given, at 60% alpha so it reads as secondary to the
                // quality name.
                val source = info.size
                Text(
                    text = source,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                )
            }
            // The content description is what accessibility services announce for this icon. It
            // marks the card as a selection.
            Icon(
                imageVector = trailingIcon(),
                contentDescription = "选择",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }

    @Composable
    private fun ButtonText() {
        // No size or color is set, so the enclosing button's text style applies.
        Text(text = info.quality)
    }

    @Composable
    private fun DownloadCardContent() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = info.quality,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                val source = info.size
                Text(
                    text = source,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                )
            }
            // Same icon as the select card, but announced as a download action.
            Icon(
                imageVector = trailingIcon(),
                contentDescription = "下载",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
