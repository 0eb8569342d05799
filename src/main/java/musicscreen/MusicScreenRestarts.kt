/*
 * Holds nine restart objects, each a Function2 that the composition runtime can call again to
 * recompose one UiComponents composable. Each one stores the arguments and changed bits from the
 * original call. On invoke it casts the first argument to ComposerApi, passes the stored values
 * back unchanged and returns Unit, ignoring the second argument. No object shares state with
 * another, and none changes its own fields, so any instance can be invoked repeatedly with
 * identical inputs. ItemRestart alone picks among three composables by a kind number.
 */
package musicscreen

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.data.FolderFilter
import app.ui.screen.UiComponents
import com.daldafen.emo.ui.screen.LocalSong
import runtime.ComposerApi

// Restart lambdas of UiComponents: each reruns its composable with the captured arguments and the
// caller's changed bits (updateChangedFlags(changed | 1)), with the composer the restart scope gives.

/** Reruns ColorDot(color). */
class ColorDotRestart(private val color: Long, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The cast throws ClassCastException if the runtime hands over anything but a ComposerApi;
        // every restart in this file casts the same way.
        UiComponents.ColorDot(color, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns SongCountCard(totalCount, shownCount, onPlayAllClick). */
class CountCardRestart(private val totalCount: Int, private val shownCount: Int, private val onPlayAllClick: Function0<Any?>,
                       private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Both counts are Int, so swapping totalCount and shownCount when constructing this would
        // compile and silently swap them on screen.
        UiComponents.SongCountCard(totalCount, shownCount, onPlayAllClick, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns EmptyState(searching, hasCache, cacheExpired, onScanClick, onSelectFolderClick). */
class EmptyStateRestart(private val searching: Boolean, private val hasCache: Boolean, private val cacheExpired: Boolean,
                        private val onScanClick: Function0<Any?>, private val onSelectFolderClick: Function0<Any?>,
                        private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The three Booleans are passed by position, so the constructor's argument order must
        // match EmptyState's parameters or the flags get mixed up without a compile error.
        UiComponents.EmptyState(searching, hasCache, cacheExpired, onScanClick, onSelectFolderClick, composer as ComposerApi,
            Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns FolderSelectDialog(...). */
class FolderDialogRestart(private val selectedFolders: Set<*>?, private val availableFolders: List<*>,
                          private val onDismiss: Function0<Any?>, private val onFoldersSelected: Function1<Any?, Any?>,
                          private val onCustomFolderClick: Function0<Any?>, private val onRemoveFolder: Function1<Any?, Any?>,
                          private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // selectedFolders may be null and is forwarded as is, while availableFolders is always
        // non-null.
        UiComponents.FolderSelectDialog(selectedFolders, availableFolders, onDismiss, onFoldersSelected, onCustomFolderClick,
            onRemoveFolder, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns LocalMusicHeader(...). */
class HeaderRestart(private val searchText: String, private val searching: Boolean,
                    private val onSearchTextChange: Function1<Any?, Any?>, private val onSearchToggle: Function0<Any?>,
                    private val onSortClick: Function0<Any?>, private val onScanClick: Function0<Any?>,
                    private val onFolderClick: Function0<Any?>, private val onSortButtonPositioned: Function1<Any?, Any?>,
                    private val scanning: Boolean, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // scanning is passed last, after all the callbacks, matching LocalMusicHeader's parameter
        // order rather than sitting beside the other Boolean.
        UiComponents.LocalMusicHeader(searchText, searching, onSearchTextChange, onSearchToggle, onSortClick, onScanClick,
            onFolderClick, onSortButtonPositioned, scanning, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/**
 * Reruns, by kind: 0 SongList(songs, currentSong, isPlaying, onSongClick, onMoreClick); 2
 * IconOptionCard(title, icon, selected, onClick, modifier); 1 (the six-argument form)
 * SettingsScreen(theme, darkMode, onThemeChange, onDarkModeChange, onBackClick).
 */
class ItemRestart(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?,
                  private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * This six-argument constructor fixes kind to 1, so it always selects the SettingsScreen
     * branch; kinds 0 and 2 need the seven-argument form.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, changed: Int) : this(a, b, c, d, e, changed, 1)

    /**
     * The suppression covers the casts to generic Function types, whose type arguments cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Flags are computed once before the dispatch, so every branch receives the same value.
        val flags = Lowered.restartFlags(changed)
        val cc = composer as ComposerApi
        // Any kind other than 0 or 2 falls into the else branch, so kind 1 and an out-of-range
        // value such as 5 both run SettingsScreen.
        when (kind) {
            // For kind 0, a and b may be null, but c must be a non-null Boolean; a null or wrongly
            // typed value throws only here, at recomposition, not when the object is built.
            0 -> UiComponents.SongList(a as List<*>?, b as LocalSong?, c as Boolean, d as Function1<Any?, Any?>,
                e as Function1<Any?, Any?>, cc, flags)
            // For kind 2, title, icon and modifier may be null; the Function0 cast checks only the
            // interface, not its type arguments.
            2 -> UiComponents.IconOptionCard(a as String?, b as androidx.compose.ui.graphics.vector.ImageVector?, c as Boolean,
                d as Function0<Any?>, e as Modifier?, cc, flags)
            else -> UiComponents.SettingsScreen(a as FolderFilter, b as Boolean, c as Function1<Any?, Any?>,
                d as Function1<Any?, Any?>, e as Function0<Any?>, cc, flags)
        }
        return Unit
    }
}

/** Reruns MessageCard(message). */
class MessageRestart(private val message: String?, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // message may be null and is forwarded unchanged to MessageCard.
        UiComponents.MessageCard(message, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns SortModeMenu(currentMode, onModeSelected, onDismiss, anchorBounds). */
class ModeMenuRestart(private val currentMode: SortMode, private val onModeSelected: Function1<Any?, Any?>,
                      private val onDismiss: Function0<Any?>, private val anchorBounds: Rect?, private val changed: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // anchorBounds is nullable and forwarded as is; currentMode is a SortMode, which is the
        // alias of app.music.ui.SortOrder.
        UiComponents.SortModeMenu(currentMode, onModeSelected, onDismiss, anchorBounds, composer as ComposerApi,
            Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns SongRow(song, isCurrent, isPlaying, onClick, onDeleteClick). */
class SongRowRestart(private val song: LocalSong, private val isCurrent: Boolean, private val isPlaying: Boolean,
                     private val onClick: Function0<Any?>, private val onDeleteClick: Function0<Any?>, private val changed: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // song is a non-null LocalSong here, unlike SongList's current song in ItemRestart, which
        // may be null.
        UiComponents.SongRow(song, isCurrent, isPlaying, onClick, onDeleteClick, composer as ComposerApi,
            Lowered.restartFlags(changed))
        return Unit
    }
}
