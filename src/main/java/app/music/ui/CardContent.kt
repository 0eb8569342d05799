/*
 * Renders the inner layout of one selectable card, using the kind integer to choose between two
 * layouts. Kind 0 draws an icon above a label. Any other kind draws a theme preview filled with
 * the scheme's primary colour. The content and text fields are typed Any and are cast while the
 * card is drawn, so the caller must pair them with the kind: an ImageVector and a String for 0, or
 * a ThemeColorScheme and a SongSource otherwise. A mismatched pair throws ClassCastException
 * during composition. The selected flag only changes tints and whether the check mark is shown.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.SongSource
import app.data.ThemeColorScheme
import app.ui.icons.checkIcon
import app.ui.screen.UiComponents

/**
 * 卡片内容：类型 0 为图标加文字，其他为主题预览
 */
class CardContent(
    private val kind: Int,
    private val content: Any,
    private val text: Any,
    private val selected: Boolean
) {
    /**
     * The ColumnScope argument is never read, because each branch lays out its own Column.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        when (this.kind) {
            0 -> { // 图标加文字，纵向居中
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An unselected icon uses onSurface at 60% alpha, so it looks dimmer than the
                    // unselected label, which uses full onSurface.
                    val iconColor = if (this@CardContent.selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    }
                    // Cast once and reused, both as the icon's content description and as the
                    // visible label.
                    val label = this@CardContent.text as String
                    Icon(
                        imageVector = this@CardContent.content as ImageVector,
                        contentDescription = label,
                        modifier = Modifier.size(32.dp),
                        tint = iconColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val color = if (this@CardContent.selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    }
                    Text(
                        text = label,
                        color = color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            else -> { // 主题预览：名称、配色和选中标记
                // Throws ClassCastException if a non-zero kind is given content that is not a
                // ThemeColorScheme.
                val colors = this.content as ThemeColorScheme
                val primaryColor = colors.primary
                // fillMaxSize together with SpaceBetween pins the name to the top and the check
                // slot to the bottom, with the colour dots in between.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(primaryColor.toULong()))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = (this@CardContent.text as SongSource).name,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Shows the scheme's colours in primary, secondary, tertiary order, spaced 8dp
                    // apart.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        UiComponents.ColorDot(primaryColor)
                        UiComponents.ColorDot(colors.secondary)
                        UiComponents.ColorDot(colors.tertiary)
                    }
                    if (this@CardContent.selected) {
                        Icon(
                            imageVector = checkIcon(),
                            contentDescription = "已选中",
                            modifier = Modifier.size(24.dp),
                            tint = Color.White
                        )
                    } else {
                        // Keeps an empty 24dp slot when unselected, so the SpaceBetween spacing,
                        // and with it the position of the dots, does not shift when selection
                        // toggles.
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                }
            }
        }
    }
}
