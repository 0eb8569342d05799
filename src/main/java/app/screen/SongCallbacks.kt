/*
 * Serves several unrelated one-argument callbacks selected by index. They log a ranking click,
 * draw two circular overlays into a DrawScope, derive item keys for downloads, online songs and
 * playlists, and return CacheDisposer instances. The secondary constructor also stores a
 * controller and three states that are used only for index 4. With those present, index 4 plays
 * the tapped online song and opens an error dialog if that fails. Without them, index 4 returns
 * CacheDisposer(0).
 */
package app.screen

import android.util.Log
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.daldafen.emo.data.model.DownloadItem
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.UserPlaylistInfo
import com.daldafen.emo.ui.screen.LocalSong
import app.music.ui.CacheDisposer

class SongCallbacks(private val index: Int) : Function1<Any?, Any?> {
    /**
     * Non-null only when the secondary constructor was used; invoke uses this to choose the
     * search-play path.
     */
    private var controller: app.music.PlaybackController? = null
    private var results: androidx.compose.runtime.State<*>? = null
    private var dialogText: androidx.compose.runtime.MutableState<*>? = null
    private var dialogVisible: androidx.compose.runtime.MutableState<*>? = null

    /** 4 with these values: a search result tapped: its list becomes the queue, the tapped song plays. */
    constructor(controller: app.music.PlaybackController, viewModel: app.player2.SearchViewModel,
            results: androidx.compose.runtime.State<*>, dialogText: androidx.compose.runtime.MutableState<*>,
            dialogVisible: androidx.compose.runtime.MutableState<*>, index: Int) : this(index) {
        this.controller = controller
        this.results = results
        this.dialogText = dialogText
        this.dialogVisible = dialogVisible
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Copied into a local so that the null check smart-casts it, which a mutable field would
        // not allow.
        val searchController = controller
        if (index == 4 && searchController != null) {
            try {
                // results!! relies on the states that come with the controller. The List cast is
                // unchecked, so a wrong element type fails only when an element is used as
                // OnlineSong.
                searchController.playOnline(results!!.value as List<OnlineSong>, p1 as OnlineSong)
            } catch (e: Exception) {
                // The message is written into dialogText before dialogVisible becomes true, so the
                // dialog opens with its text already set.
                Log.e("SearchScreen", "Play failed", e)
                (dialogText as androidx.compose.runtime.MutableState<String>).value = "播放失败: ${e.message}"
                (dialogVisible as androidx.compose.runtime.MutableState<Boolean>).value = true
            }
            return Unit
        }
        when (index) {
            0 -> {
                val song = p1 as OnlineSong
                Log.d("MainActivity", "Ranking song clicked: ${song.name}")
                return Unit
            }

            1 -> {
                val scope = p1 as DrawScope
                // The radius is 65% of half the smaller side, so a 200x300 area gives 100 and then
                // 65. The gradient fades from translucent white at the centre to transparent at
                // that radius.
                val group = scope.size.minDimension / 2f
                val palette = listOf(Color.White.copy(alpha = 0.4f), Color.Transparent)
                val ringRadius = group * 0.65f
                // Soft radial glow filling the inner ring.
                scope.drawCircle(
                    brush = Brush.radialGradient(palette, radius = ringRadius),
                    radius = ringRadius,
                )
                return Unit
            }

            2 -> {
                val scope = p1 as DrawScope
                // On a 200-wide square, half is 100. That gives a dark dot of radius 7.5 with a
                // white dot of radius 3.5 drawn over it, both centred.
                val halfMin = scope.size.minDimension / 2f

                scope.drawCircle(
                    color = Color.Black.copy(alpha = 0.55f),
                    radius = 0.075f * halfMin,
                )
                scope.drawCircle(
                    color = Color.White.copy(alpha = 0.85f),
                    radius = 0.035f * halfMin,
                )
                return Unit
            }

            3 -> {
                val item = p1 as DownloadItem
                // The key joins rid and quality with an underscore, so rid 42 at quality 320 gives
                // "42_320". The same song in two qualities therefore gets two distinct keys.
                return "${item.song.rid}_${item.quality.quality}"
            }
            4 -> return CacheDisposer(0)
            5 -> return (p1 as OnlineSong).rid
            6 -> {
                // Only checks that the argument is a LocalSong; any other type throws
                // ClassCastException.
                p1 as LocalSong
                return Unit
            }
            7 -> return (p1 as UserPlaylistInfo).id
        }
        // Reached for any index outside 0..7, and also for index 4 when the controller is absent.
        return CacheDisposer(1)
    }
}
