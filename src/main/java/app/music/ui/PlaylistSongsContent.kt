/*
 * Fills a lazy list with five fixed items that share the state holders given at construction. The
 * order of the scope.item calls is the on-screen order: settings header, two header sections, the
 * playlist section, then the settings section. Because the content is a plain Function1 over
 * LazyListScope, the caller passes it as the builder of a lazy list.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.backup.SettingsComposables
import app.data.DownloadSettings
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.RecentPlayManager

class PlaylistSongsContent(
	val context: Context,
	val items: List<OnlineSong>,
	val onBack: (Any?) -> Unit,
	val settings: DownloadSettings,
	val topBarState: MutableState<Boolean>,
	val songsState: MutableState<List<OnlineSong>?>,
	val loadingState: MutableState<Boolean>,
	val errorState: MutableState<String?>,
	val selectedIdState: MutableState<String?>,
	val playlistsState: MutableState<List<OnlinePlaylist>?>,
	val categoryState: MutableState<PlaylistCategoryState?>,
	val pageState: MutableState<Int>,
	val filterState: MutableState<CharSequence?>,
	val downloadState: MutableState<CharSequence?>,
	val queueState: MutableState<List<PlaylistCategoryState>?>,
	val recentState: MutableState<List<RecentPlayManager.RecentPlayEntry?>?>,
	val scrollState: MutableState<Boolean>,
	val progressState: MutableState<Float>,
	val visibleState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
	override fun invoke(scope: LazyListScope) {
		// SettingsComposables is built with topBarState, onBack, settings and 3. The result is
		// then invoked with this item scope as its argument.
		scope.item {
			SettingsComposables(
					topBarState,
					onBack,
					settings,
			3)(this)
		}
		scope.item {
			PlaylistHeaderSection(
					settings,
					songsState,
					loadingState,
					errorState,
					selectedIdState,
			)
		}
		scope.item {
			// This is the same function name as the item above with a different argument list, so
			// it resolves to another overload. It is driven by the playlist, category, page and
			// filter state.
			PlaylistHeaderSection(
					playlistsState,
					categoryState,
					pageState,
					filterState,
					settings,
			)
		}
		scope.item {
			PlaylistSection(
					downloadState,
					queueState,
					items,
					settings,
			)
		}
		scope.item {
			SettingsSection(
					recentState,
					settings,
					context,
					scrollState,
					progressState,
					visibleState,
			)
		}
	}
}
