/*
 * Draws one of three pieces of text content from a single message string, picked by classType.
 * invoke is the only entry point: 0 gives a scanning-progress row, 1 gives a bare button label,
 * and any other value gives a padded message line. The scanning row always shows its fixed heading
 * and adds the message under it only when the message is not empty.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 扫描提示卡片、按钮文字与消息卡片的内容
class MessageCardLambda(
    val message: String,
    val classType: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched exactly, so for example 2, 5 or -1 all end up as the message
        // card.
        when (classType) {
            0 -> ScanningCardContent()
            1 -> ButtonText()
            else -> MessageCardContent()
        }
    }

    // 正在扫描本地音乐时的卡片内容
    @Composable
    private fun ScanningCardContent() {
        // Vertical centering lines the 24dp spinner up with the middle of the one- or two-line
        // text column beside it.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No progress value is passed, so the indicator spins without showing how far the scan
            // has got.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(12.dp))

            Column {
                Text(
                    text = "正在扫描本地音乐...",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Medium,
                )
                // With an empty message only the heading is drawn, so the row does not show a
                // blank second line.
                if (message.isNotEmpty()) {
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    @Composable
    private fun ButtonText() {
        // No color is set, so the text takes the content color of whatever button holds it.
        Text(
            text = message,
            fontSize = 14.sp,
        )
    }

    @Composable
    private fun MessageCardContent() {
        // Unlike the button label, this text has its own padding and color, so it can sit directly
        // inside a card.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
        )
    }
}
