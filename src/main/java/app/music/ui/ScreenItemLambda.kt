/*
 * Supplies small, fixed pieces of the music screens as function objects chosen by an integer
 * index: text labels, toolbar and playback icons, a small rounded bar and a cache warning row.
 * Each instance stores its index. Its invoke passes the composer to a stored composable lambda
 * that calls Content, and Content switches on the index to emit one piece. The companion builds
 * one shared instance for each index from 0 to 29, so callers can pass these fields wherever a
 * function taking a Composer and an Int is expected.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import editing.EditIcons
import icons.MenuIcons
import icons.PlaybackIcons
import icons.QueueIcons
import icons.RetryIcons
import icons.TrackIcons
import lists.ListIcons
import navigation.NavIcons
import toolbar.ToolbarIcons

// Composable content for screen items, selected by index
class ScreenItemLambda(val index: Int) : Function2<Composer, Int, Unit> {
    // Runs Content, a real composable, with the composer that the lowered caller passes.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)

    /**
     * Each instance creates this lambda once, and invoke casts and calls it. It takes no arguments
     * in source, but the Compose runtime calls composable lambdas with a Composer and change
     * flags. Forwarding both arguments lets Content run in the caller's composition.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Emits one piece of UI per call, chosen only by index. Besides index it reads only the
     * current theme, so an instance draws the same content for a given theme.
     */
    @Composable
    fun Content() {
        // Indexes 0 to 28 each have their own branch. Any other value, including 29, negative
        // numbers and anything above 29, falls to the else branch, so ScreenItemLambda(-1) and
        // ScreenItemLambda(99) draw the same as chooseMusicFolderItem.
        when (index) {
            0 -> { // aboutAppItem
                Text("关于应用", color = Color.White, fontWeight = FontWeight.Medium)
            }
            1 -> { // backItem
                // Back icon from NavIcons with a white tint. Indexes 9 and 14 reuse this icon and
                // description, and differ only in tint and size.
                Icon(NavIcons.back(), "返回", tint = Color.White)
            }
            2 -> { // feedbackItem
                Text("问题反馈")
            }
            3 -> { // downloadManagerItem
                Text("下载管理")
            }
            4 -> { // navBackItem
                // This back icon comes from ToolbarIcons instead of NavIcons. It keeps the default
                // tint, so it follows the surrounding content color.
                Icon(ToolbarIcons.back(), "返回")
            }
            5 -> { // clearItem
                Icon(Icons.Filled.DeleteForever, "清空")
            }
            6 -> { // retryItem
                // The tint is read from MaterialTheme during composition, so it changes with the
                // active color scheme. Index 26 follows the same rule.
                Icon(RetryIcons.retry(), "重试", tint = MaterialTheme.colorScheme.primary)
            }
            7 -> { // moreSettingsItem
                Text("更多设置")
            }
            8 -> { // lyricColorItem
                Text("选择歌词颜色")
            }
            9 -> { // editItem
                // Draws the same icon and description as index 1 but without the white tint.
                Icon(NavIcons.back(), "返回")
            }
            10 -> { // selectSongsItem
                // This branch shows the edit icon from EditIcons.
                Icon(EditIcons.edit(), "编辑")
            }
            11 -> { // selectPlaylistItem
                // Indexes 11 and 12 render identical content. They remain separate instances, so
                // callers can tell them apart only by object or index.
                Icon(ToolbarIcons.select(), "选择")
            }
            12 -> { // selectLyricItem
                Icon(ToolbarIcons.select(), "选择")
            }
            13 -> { // fileNameFormatItem
                Text("选择文件名格式")
            }
            14 -> { // backIconButton
                // Same icon, description and tint as index 1, with an explicit 24dp size.
                Icon(NavIcons.back(), "返回", modifier = Modifier.size(24.dp), tint = Color.White)
            }
            15 -> { // playNextItem
                Text("下一曲播放")
            }
            16 -> { // backFromPlaylist
                // With a null content description, this icon has no accessibility label, unlike
                // the other back icons here.
                Icon(TrackIcons.navigateBack(), null)
            }
            17 -> { // backFromSettings
                // A larger 28dp back icon, taken from PlaybackIcons.
                Icon(PlaybackIcons.back(), "返回", modifier = Modifier.size(28.dp), tint = Color.White)
            }
            18 -> { // timerCloseItem
                Text("定时关闭")
            }
            19 -> { // removeItem
                // White at 60% alpha dims this icon compared with the full white that moreItem
                // uses.
                Icon(ListIcons.remove(), "移除", tint = Color.White.copy(alpha = 0.6f))
            }
            20 -> { // moreItem
                Icon(MenuIcons.more(), "更多", tint = Color.White)
            }
            21 -> { // previousTrackItem
                // Previous and next share a 32dp size and a white tint, but come from different
                // sources: the built-in SkipPrevious icon here and TrackIcons for next.
                Icon(Icons.Filled.SkipPrevious, "上一首", modifier = Modifier.size(32.dp), tint = Color.White)
            }
            22 -> { // nextTrackItem
                Icon(TrackIcons.next(), "下一首", modifier = Modifier.size(32.dp), tint = Color.White)
            }
            23 -> { // queueItem
                Icon(QueueIcons.queue(), "队列", tint = Color.White.copy(alpha = 0.85f))
            }
            24 -> { // dividerItem
                // The outer box spans the full width, adds 4dp above and below, and centers the
                // bar. The item is therefore 12dp tall: 4 + 4dp bar + 4.
                Box(
                    Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A bar 34dp wide and 4dp high. The 2dp corner radius is half its height, so
                    // both ends are fully round. Clipping before background keeps the fill inside
                    // the rounded shape.
                    Box(
                        Modifier.width(34.dp).height(4.dp).clip(RoundedCornerShape(2.dp))
                            .background(Color.White.copy(alpha = 0.25f))
                    )
                }
            }
            25 -> { // locateItem
                Icon(Icons.Filled.MyLocation, "定位")
            }
            26 -> { // playItem
                Icon(PlaybackIcons.play(), "播放", tint = MaterialTheme.colorScheme.primary)
            }
            27 -> { // searchItem
                // Text at 70% white, the only Text here with reduced alpha.
                Text("搜索歌曲、艺术家、专辑", color = Color.White.copy(alpha = 0.7f))
            }
            28 -> { // cacheExpiredItem
                // A centered row holds a 16dp warning icon, an 8dp gap and then 14sp text. The
                // icon uses the theme error color and the text uses onErrorContainer.
                Row(
                    Modifier.padding(8.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        PlaybackIcons.warning(),
                        null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "缓存数据已过期，请重新扫描",
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        fontSize = 14.sp
                    )
                }
            }
            else -> { // chooseMusicFolderItem
                Text("选择音乐文件夹")
            }
        }
    }

    companion object {
        @JvmField val aboutAppItem = ScreenItemLambda(0)
        @JvmField val backItem = ScreenItemLambda(1)
        @JvmField val feedbackItem = ScreenItemLambda(2)
        @JvmField val downloadManagerItem = ScreenItemLambda(3)
        @JvmField val navBackItem = ScreenItemLambda(4)
        @JvmField val clearItem = ScreenItemLambda(5)
        @JvmField val retryItem = ScreenItemLambda(6)
        @JvmField val moreSettingsItem = ScreenItemLambda(7)
        @JvmField val lyricColorItem = ScreenItemLambda(8)
        @JvmField val editItem = ScreenItemLambda(9)
        @JvmField val selectSongsItem = ScreenItemLambda(10)
        @JvmField val selectPlaylistItem = ScreenItemLambda(11)
        @JvmField val selectLyricItem = ScreenItemLambda(12)
        @JvmField val fileNameFormatItem = ScreenItemLambda(13)
        @JvmField val backIconButton = ScreenItemLambda(14)
        @JvmField val playNextItem = ScreenItemLambda(15)
        @JvmField val backFromPlaylist = ScreenItemLambda(16)
        @JvmField val backFromSettings = ScreenItemLambda(17)
        @JvmField val timerCloseItem = ScreenItemLambda(18)
        @JvmField val removeItem = ScreenItemLambda(19)
        @JvmField val moreItem = ScreenItemLambda(20)
        @JvmField val previousTrackItem = ScreenItemLambda(21)
        @JvmField val nextTrackItem = ScreenItemLambda(22)
        @JvmField val queueItem = ScreenItemLambda(23)
        @JvmField val dividerItem = ScreenItemLambda(24)
        @JvmField val locateItem = ScreenItemLambda(25)
        @JvmField val playItem = ScreenItemLambda(26)
        @JvmField val searchItem = ScreenItemLambda(27)
        @JvmField val cacheExpiredItem = ScreenItemLambda(28)
        /**
         * Index 29 is drawn by the else branch of Content.
         */
        @JvmField val chooseMusicFolderItem = ScreenItemLambda(29)
    }
}
