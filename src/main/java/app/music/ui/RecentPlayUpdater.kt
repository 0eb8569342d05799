/*
 * Runs AlbumArtLoader on the IO dispatcher and publishes its result as the produceState value, so
 * readers of that state see the loaded entries.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateRecentPlay(
	state: ProduceStateScope<Any?>,
	context: Context,
	entry: RecentPlayEntry
): Unit {
	val dispatcher = Dispatchers.IO
	val task: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { AlbumArtLoader(context, entry).load() }
	// Suspends until loading finishes. The assignment below runs back on the caller's dispatcher.
	val updatedEntries = withContext(dispatcher, task)
	state.value = updatedEntries
	return Unit
}
