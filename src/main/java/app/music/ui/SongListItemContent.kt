/*
 * Renders one LazyColumn row by index: mode 0 shows a ranking category from categories, and any
 * other mode shows a song from currentSongs. Each branch builds its click action with remember,
 * rebuilt only when that branch's keys change, then hands it to RankingCategoryItem or SongRow.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.player2.MusicPlayerViewModel
import app.ui.screen.RankingCategoryItem
import app.ui.screen.SongRow
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import music.repository.CategoryStore
import music.repository.SongRepository

/**
 * 分类/歌曲列表项的 LazyColumn itemContent
 * 根据 mode 参数显示排行榜分类或歌曲
 */
@Composable
fun SongListItemContent(
    index: Int,
    mode: Int,
    scope: CoroutineScope,
    playerController: MusicPlayerViewModel? = null,
    songStore: SongRepository? = null,
    categories: MutableState<List<RankingCategory>>? = null,
    selectedCategory: MutableState<RankingCategory?>? = null,
    lastVisitedItemTitle: MutableState<String?>? = null,
    isPlayListMode: MutableState<Boolean>? = null,
    currentRankingSource: MutableState<String>? = null,
    categoryStore: CategoryStore? = null,
    context: Context? = null,
    currentSongs: MutableState<List<OnlineSong>>? = null,
) {
    if (mode == 0) {
        // Mode 0 requires categories, selectedCategory, isPlayListMode, categoryStore,
        // currentRankingSource and currentSongs to be non-null and index to be inside categories,
        // or the !! or the list access throws.
        val category = categories!!.value[index]
        // Only category, scope and categoryStore are keys; the other states are captured when this
        // item's action is first built.
        val action = remember(category, scope, categoryStore) {
            CategoryClickAction(
                category,
                scope,
                selectedCategory!!,
                isPlayListMode!!,
                categoryStore!!,
                currentRankingSource!!,
                currentSongs!!,
            )
        }
        RankingCategoryItem(
            category = category,
            onClick = action,
        )
    } else {
        // Song mode instead needs currentSongs, selectedCategory, currentRankingSource,
        // playerController, songStore and context to be non-null, with index inside currentSongs.
        val item = currentSongs!!.value[index]
        // 来源优先取选中分类的，否则取当前来源；为空白时记为 unknown
        val source = (selectedCategory!!.value?.source ?: currentRankingSource!!.value)
            .takeUnless { it.isBlank() } ?: "unknown"
        // Nulls in the list item become empty strings or an empty list, and platform is
        // overwritten with the resolved source whatever the item held.
        val song = OnlineSong(
            ridRaw = item.ridRaw ?: "",
            name = item.name ?: "",
            artist = item.artist ?: "",
            album = item.album ?: "",
            pic = item.pic ?: "",
            durationRaw = item.durationRaw,
            platform = source,
            qualities = item.qualities ?: emptyList(),
            playUrl = item.playUrl ?: "",
            lyrics = item.lyrics,
        )
        val action = remember(song, scope, playerController, songStore, context) {
            RankingSongClickAction(
                song = song,
                scope = scope,
                selectedCategory = selectedCategory,
                currentRankingSource = currentRankingSource,
                playerController = playerController!!,
                songStore = songStore!!,
                currentSongs = currentSongs,
                context = context!!,
            )
        }
        SongRow(
            song = song,
            onClick = action,
        )
    }
}
