/*
 * Acts as a song callback that reloads the whole favourites list from FavoriteManager and writes
 * it into the shared state each time it is invoked.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.OnlineSong

class FavoritesLoader(
    private val context: Context,
    private val favoritesState: MutableState<List<OnlineSong>>
) : (OnlineSong) -> Unit {
    override fun invoke(it: OnlineSong) {
        // 从 FavoriteManager 加载收藏列表
        val favorites = FavoriteManager.getFavorites(context)
        favoritesState.value = favorites
    }
}
