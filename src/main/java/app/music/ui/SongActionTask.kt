/*
 * Packs five unrelated UI actions into one zero-argument callback. Each public constructor fixes a
 * case id and stores its arguments in the same six generic slots, and invoke switches on the id
 * and casts the slots back. Case 0 toggles a song's favorite flag, case 1 shows or loads the
 * announcement, and case 2 removes a local song from the cached list and the view model. Case 3
 * loads quality options when there are temporary rules, and case 4 imports a pasted config. The
 * primary constructor is private, so the slot order each secondary constructor picks is the one
 * invoke relies on, and changing one side without the other makes the casts fail at run time.
 */
package app.music.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.common.hasEnabledSourceRule
import app.common.importConfig
import com.daldafen.emo.utils.SourceRule
import music.repository.RemoteConfigManager
import music.repository.SongRepository
import app.player2.LocalMusicViewModel
import app.player2.MusicPlayerViewModel
import app.player2.SongsLoader
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots hold different things in each case. In case 2, for example, state is the scan error,
 * target is the song, data is the song list and callback is the view model.
 */
class SongActionTask private constructor(
    private val caseId: Int,
    private val state: Any?,
    private val target: Any?,
    private val context: Context?,
    private val data: Any?,
    private val callback: Any?,
) : Function0<Unit> {
    constructor(
        ctx: Context,
        data: OnlineSong,
        callback: ((OnlineSong) -> Unit)?,
        favoriteState: MutableState<Boolean>,
        favoriteChecked: MutableState<Boolean>,
    ) : this(0, favoriteState, favoriteChecked, ctx, data, callback)
    constructor(
        scope: CoroutineScope,
        announcement: MutableState<Announcement?>,
        announcementLoaded: MutableState<Boolean>,
        manager: RemoteConfigManager,
        ctx: Context,
    ) : this(1, announcement, announcementLoaded, ctx, scope, manager)
    constructor(
        ctx: Context,
        song: LocalSong,
        songs: List<LocalSong>,
        scanError: MutableState<Any?>,
        viewModel: LocalMusicViewModel,
    ) : this(2, scanError, song, ctx, songs, viewModel)
    constructor(
        ctx: Context,
        repositoryHolder: SongRepository,
        tempRules: MutableState<List<SourceRule>>,
        viewModel: MusicPlayerViewModel,
        scope: CoroutineScope,
    ) : this(3, tempRules, repositoryHolder, ctx, scope, viewModel)
    constructor(
        ctx: Context,
        importText: MutableState<TextFieldValue>,
        rules: MutableState<Boolean>,
        importError: MutableState<String?>,
        showImportDialog: MutableState<Boolean>,
    ) : this(4, importText, rules, ctx, importError, showImportDialog)
    override fun invoke() {
        when (caseId) {
            0 -> {
                // The flag is read before anything is written, so both the add/remove choice and
                // the flip below use the old value. True means the song is currently a favorite.
                val favoriteValue = (state as MutableState<Boolean>).value
                val ctx = context!!
                val data = data as OnlineSong
                if (favoriteValue) {
                    FavoriteManager.removeFromFavorites(ctx, data.rid)
                } else {
                    FavoriteManager.addToFavorites(ctx, data.rid, data.name, data.artist, data.pic, data.platform)
                }
                (state as MutableState<Boolean>).value = !state.value
                (callback as ((OnlineSong) -> Unit)?)?.invoke(data)
                (target as MutableState<Boolean>).value = false
            }
            1 -> {
                // An announcement that is already held only sets the loaded flag to true.
                // Otherwise loading is launched in the caller's scope and the method returns at
                // once.
                if ((state as MutableState<Announcement?>).value != null) {
                    (target as MutableState<Boolean>).value = true
                } else {
                    val ctx = context!!
                    val callback = callback as RemoteConfigManager
                    val announcement = state as MutableState<Announcement?>
                    val announcementLoaded = target as MutableState<Boolean>
                    (data as CoroutineScope).launch {
                        AnnouncementLoader2(callback, ctx, announcement, announcementLoaded)
                    }
                    return
                }
            }
            2 -> {
                val songs = data as List<LocalSong>
                val ctx = context!!
                val data = callback as LocalMusicViewModel
                val song = target as LocalSong
                try {
                    // Works on a copy, so the list passed in is left as it is. The remaining list
                    // is saved to the cache only when at least one entry matched.
                    songs.toMutableList().apply {
                        val removed = removeAll(SongIdMatcher(song, 0))
                        if (removed) {
                            LocalMusicCache.saveSongs(ctx, this)
                            val songsFlow = data.songs
                            // The view model's own list is filtered apart from the passed list,
                            // then published, reloaded through SongsLoader in the view model
                            // scope, and a rescan is started.
                            val oldList = data.songs.value.toMutableList()
                            oldList.removeAll(SongIdMatcher(song, 1))
                            songsFlow.value = oldList
                            data.viewModelScope.launch {
                                SongsLoader(data, oldList).invoke()
                            }
                            data.startScan()
                            // A toast duration of 0 is Toast.LENGTH_SHORT, and the message
                            // includes the song's title.
                            Toast.makeText(ctx, "已从列表中移除「${song.title}」", 0).show()
                        } else {
                            val toastText = "歌曲未找到，移除失败"
                            Toast.makeText(ctx, toastText, 0).show()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception raised during the removal shows its message in a toast. The
                    // scan error state is set to null afterwards on every path.
                    Toast.makeText(context!!, "移除失败：${e.message}", 0).show()
                }
                (state as MutableState<Any?>).value = null
            }
            3 -> {
                // With an empty rule list this case does nothing.
                if ((state as MutableState<List<SourceRule>>).value.isNotEmpty()) {
                    val callback = callback as MusicPlayerViewModel
                    val ctx = context!!
                    val target = target as SongRepository
                    val tempRules = state as MutableState<List<SourceRule>>
                    (data as CoroutineScope).launch {
                        LoadQualityOptions(callback, target, ctx, tempRules).invoke()
                    }
                }
            }
            else -> {
                // The constructors only ever produce caseId 4 here, so this branch handles the
                // config import.
                val ctx = context!!
                val importText = state as State<TextFieldValue>
                val rules = target as MutableState<Boolean>
                val importError = data as MutableState<String?>
                val showImportDialog = callback as MutableState<Boolean>
                try {
                    importConfig(ctx, importText.value.text)
                    // On success the rules flag is worked out again from the imported config, the
                    // error is cleared and the dialog is closed, all before the toast.
                    rules.value = hasEnabledSourceRule()
                    importError.value = null
                    showImportDialog.value = false
                    Toast.makeText(ctx, "导入成功", 0).show()
                } catch (e: Exception) {
                    val text = e.message
                    // A failure leaves the dialog open and shows the exception message, or a fixed
                    // fallback text when the message is null.
                    importError.value = text ?: "导入失败，请检查JSON格式和规则内容"
                }
            }
        }
    }
}
