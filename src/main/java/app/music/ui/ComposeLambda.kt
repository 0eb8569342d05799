/*
 * Renders one of thirty fixed pieces of Compose UI content, chosen by an integer index, through a
 * single class that implements a one-argument composable function type. The companion object holds
 * one shared instance per index, and an instance can be passed wherever such a composable is
 * expected; when Compose calls invoke, the when block picks the branch for that index and emits
 * its texts, icons, spacers or cards. The argument is read only by indices 23 through 28, which
 * cast it to RowScope and hand off to small private helpers. Any index without its own branch
 * renders the retry content.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ComposeLambda(@JvmField val index: Int) : @Composable (Any?) -> Unit {

    /**
     * One preallocated instance per index from 0 to 29, so call sites reuse the same object.
     * Several constants produce identical output: indices 1, 5, 6, 15 and 22 all show the same
     * single cancel label, as do 23 and 27 through their helpers, and 12 and 13 are the same
     * text-plus-icon pair. They differ only by index.
     */
    companion object {
        @JvmField val FOOTER_TEXT = ComposeLambda(0)
        @JvmField val CANCEL_BUTTON = ComposeLambda(1)
        @JvmField val FEEDBACK_BUTTON = ComposeLambda(2)
        @JvmField val EMAIL_BUTTON = ComposeLambda(3)
        @JvmField val CHOOSE_FOLDER_BUTTON = ComposeLambda(4)
        @JvmField val CANCEL_BUTTON_2 = ComposeLambda(5)
        @JvmField val CANCEL_BUTTON_3 = ComposeLambda(6)
        @JvmField val START_TIMER_BUTTON = ComposeLambda(7)
        @JvmField val CLOSE_BUTTON = ComposeLambda(8)
        @JvmField val CLEAR_BUTTON = ComposeLambda(9)
        @JvmField val CANCEL_TIMER_BUTTON = ComposeLambda(10)
        @JvmField val FOLDER_ITEM = ComposeLambda(11)
        @JvmField val MORE_BUTTON = ComposeLambda(12)
        @JvmField val MORE_BUTTON_2 = ComposeLambda(13)
        @JvmField val GRANT_PERMISSION_BUTTON = ComposeLambda(14)
        @JvmField val CANCEL_BUTTON_4 = ComposeLambda(15)
        @JvmField val CUSTOM_FOLDER_HEADER = ComposeLambda(16)
        @JvmField val EMPTY_FOLDER_CARD = ComposeLambda(17)
        @JvmField val DIVIDER = ComposeLambda(18)
        @JvmField val ADD_FOLDER_CARD = ComposeLambda(19)
        @JvmField val PLAY_ALL_BUTTON = ComposeLambda(20)
        @JvmField val REMOVE_BUTTON = ComposeLambda(21)
        @JvmField val CANCEL_BUTTON_5 = ComposeLambda(22)
        @JvmField val CANCEL_TEXT_BUTTON = ComposeLambda(23)
        @JvmField val IMPORT_PLAYLIST_BUTTON = ComposeLambda(24)
        @JvmField val CONFIRM_BUTTON = ComposeLambda(25)
        @JvmField val DELETE_BUTTON = ComposeLambda(26)
        @JvmField val DISMISS_BUTTON = ComposeLambda(27)
        @JvmField val IMPORT_BUTTON = ComposeLambda(28)
        @JvmField val RETRY_BUTTON = ComposeLambda(29)
    }

    @Composable
    override fun invoke(scope: Any?) {
        // The branch depends on index alone. For example, ComposeLambda(7) emits only its single
        // label, while ComposeLambda(29) or an out-of-range value such as -1 or 40 falls through
        // to else.
        when (index) {
            0 -> {
                // Lazy list item
                Spacer(Modifier.height(32.dp))
                // Full width with 16 dp side padding and centered text makes the line wrap within
                // the screen margins. The 50% alpha on onBackground keeps it visually secondary.
                Text(
                    "EMO音乐仅供学习使用，请于24小时内从你手机卸载。",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                // The 8 dp vertical padding adds to the 8 dp spacer above, so the gap between the
                // two lines is 16 dp.
                Text(
                    "© 2024 Acme Works. All rights reserved.",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(16.dp))
            }
            1 -> {
                // TextButton content
                Text("取消")
            }
            2 -> {
                // Button content
                Icon(Icons.Filled.Chat, contentDescription = null)
                // This width spacer only separates items when the slot lays its children out in a
                // row, as button content does. There it leaves an 8 dp gap between icon and label.
                Spacer(Modifier.width(8.dp))
                Text("加入QQ频道反馈")
            }
            3 -> {
                // OutlinedButton content
                Icon(Icons.Filled.Email, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("发送邮件反馈")
            }
            4 -> {
                // Button content
                Icon(r0.a_2.B(), contentDescription = "选择文件夹", modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text("选择路径")
            }
            5 -> {
                // TextButton content
                Text("取消")
            }
            6 -> {
                // TextButton content
                Text("取消")
            }
            7 -> {
                // TextButton content
                Text("开始定时")
            }
            8 -> {
                // TextButton content
                Text("关闭")
            }
            9 -> {
                // TextButton content
                Text("清空", color = androidx.compose.ui.graphics.Color.White, fontSize = 12.sp)
            }
            10 -> {
                // TextButton content
                Text("取消定时")
            }
            11 -> {
                // Lazy list item
                SongListScreen.FolderDetailScreen()
            }
            12 -> {
                // TextButton content
                Text(
                    "更多",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )
                Icon(
                    m8.a_2.s(),
                    contentDescription = "更多",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                )
            }
            13 -> {
                // TextButton content
                Text(
                    "更多",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )
                Icon(
                    m8.a_2.s(),
                    contentDescription = "更多",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                )
            }
            14 -> {
                // Button content
                Text("授予权限")
            }
            15 -> {
                // TextButton content
                Text("取消")
            }
            16 -> {
                // Lazy list item
                Text(
                    "自定义音乐文件夹:",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    fontSize = 14.sp
                )
            }
            17 -> {
                // Card content shown when no custom folder exists
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Filled.FolderOff,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                    )
                    Spacer(Modifier.height(8.dp))
                    // The title uses 80% alpha at 14 sp and the subtitle 60% at 12 sp, giving the
                    // first line the stronger emphasis.
                    Text(
                        "暂无自定义文件夹",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                        fontSize = 14.sp
                    )
                    Text(
                        "请添加包含音乐的文件夹",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
            }
            18 -> {
                // Lazy list item
                Card(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    content = CardContentLambdas.ITEM_CARD_CONTENT
                )
            }
            19 -> {
                // Card content for adding a folder
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        r0.a_2.B(),
                        contentDescription = "添加文件夹",
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(
                            "添加音乐文件夹...",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = u2.k.d
                        )
                        Text(
                            "选择包含音乐的文件夹并添加到列表",
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            20 -> {
                // Button content
                Icon(r0.b_2.w(), contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text("播放全部")
            }
            21 -> {
                // TextButton content
                Text("移除")
            }
            22 -> {
                // TextButton content
                Text("取消")
            }
            23 -> {
                // TextButton content
                renderCancelButton(scope as RowScope)
            }
            24 -> {
                // TextButton content
                renderImportPlaylistButton(scope as RowScope)
            }
            25 -> {
                // TextButton content
                renderConfirmButton(scope as RowScope)
            }
            26 -> {
                // TextButton content
                renderDeleteButton(scope as RowScope)
            }
            27 -> {
                // TextButton content
                renderDismissButton(scope as RowScope)
            }
            28 -> {
                // TextButton content
                renderImportButton(scope as RowScope)
            }

                else -> {
                    // Button content
                    Icon(r0.e_2.B(), contentDescription = "重试")
                    // This branch is reached by index 29 and by every index outside 0 to 28; the 8
                    // dp gap separates the icon from its label.
                    Spacer(Modifier.width(8.dp))
                    Text("重试")
                }
            }
    }

    /**
     * Each helper for indices 23 to 28 emits a single Text and receives the argument already cast
     * by invoke.
     */
    @Composable
    private fun renderCancelButton(scope: RowScope) {
        Text("取消")
    }

    @Composable
    private fun renderImportPlaylistButton(scope: RowScope) {
        // The fixed white color ignores the theme, like branch 9.
        Text("导入歌单", color = androidx.compose.ui.graphics.Color.White)
    }

    @Composable
    private fun renderConfirmButton(scope: RowScope) {
        Text("确定")
    }

    @Composable
    private fun renderDeleteButton(scope: RowScope) {
        Text("删除", fontWeight = u2.k.f)
    }

    @Composable
    private fun renderDismissButton(scope: RowScope) {
        Text("取消")
    }

    @Composable
    private fun renderImportButton(scope: RowScope) {
        Text("导入")
    }
}
