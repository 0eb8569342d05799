package app.music.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import music.repository.CategoryStore
import music.repository.SongRepository

// The list items of the ranking screen's LazyColumn (MusicScreenContent modes 1 and 2): both are
// SongListItemContent, in category mode (0) or song mode (1).

/**
 * A category of the current platform; a tap selects it and loads its songs (the ranking screen hands
 * MusicScreenContent mode 1 its songs' loading flag, platform and songs in this order).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupListItemContent(
    index: Int,
    scope: CoroutineScope,
    categories: MutableState<Any?>,
    selectedCategory: MutableState<Any?>,
    loading: MutableState<Any?>,
    platform: MutableState<Any?>,
    repository: CategoryStore,
    songs: MutableState<Any?>
) = SongListItemContent(
    index, 0, scope,
    categories = categories as MutableState<List<RankingCategory>>,
    selectedCategory = selectedCategory as MutableState<RankingCategory?>,
    isPlayListMode = loading as MutableState<Boolean>,
    currentRankingSource = platform as MutableState<String>,
    categoryStore = repository,
    currentSongs = songs as MutableState<List<OnlineSong>>,
)

/** A song of the selected category; a tap plays the list from it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupListItemContent(
    index: Int,
    context: Context,
    repository: SongRepository,
    scope: CoroutineScope,
    songs: MutableState<Any?>,
    selectedCategory: MutableState<Any?>,
    platform: MutableState<Any?>,
    player: MusicPlayerViewModel
) = SongListItemContent(
    index, 1, scope,
    playerController = player,
    songStore = repository,
    selectedCategory = selectedCategory as MutableState<RankingCategory?>,
    currentRankingSource = platform as MutableState<String>,
    context = context,
    currentSongs = songs as MutableState<List<OnlineSong>>,
)
