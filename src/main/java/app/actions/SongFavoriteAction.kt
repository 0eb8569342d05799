package app.actions

import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.player.MusicPlayerManager
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.ui.screen.LocalSong

/**
 * Click handler of a local song row's heart: [kind] 4 toggles [song] in the favourites (as
 * PlayerActionLambda action 2 keys it: the online song's rid, an online entry's path id, or the
 * song id) and writes the new flag into [favoriteState].
 */
class SongFavoriteAction(
    private val song: LocalSong,
    private val favoriteState: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = MusicPlayerManager.playerViewModel
        val context = viewModel.context
        val online = viewModel.getOnlineSong(song.id)
        val rid = online?.rid ?: if (song.format == "在线") song.filePath.removePrefix("online://") else song.id.toString()
        if (FavoriteManager.isFavorite(context, rid)) {
            FavoriteManager.removeFromFavorites(context, rid)
            favoriteState.value = false
            Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show()
        } else {
            FavoriteManager.addToFavorites(context, rid, online?.name ?: song.title, online?.artist ?: song.artist,
                online?.pic ?: song.onlineMetadata?.albumArtUrl, online?.platform ?: song.onlineMetadata?.platform)
            favoriteState.value = true
            Toast.makeText(context, "已添加到我喜欢的音乐", Toast.LENGTH_SHORT).show()
        }
    }
}
