/*
 * Builds a download list that pairs every song with the single chosen quality and hands it to a
 * main-thread job. Failures are logged and shown through an error toast job, and the loading flag
 * is reset whether the preparation succeeds or fails.
 */
package app.music.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun batchDownloadPrepare(
	songs: List<OnlineSong>,
	platform: String,
	quality: QualityInfo,
	context: Context,
	progressState: MutableState<Int>,
	downloadState: MutableState<Boolean>
): Unit {
	try {
		// The list is sized to songs.size because it gets exactly one pair per input song, in
		// input order.
		val pairs = ArrayList<Pair<OnlineSong, QualityInfo>>(songs.size)
		// Each song is copied with null text fields turned into empty strings and null qualities
		// into an empty list. The song's platform is replaced by the platform argument.
		songs.forEach { song ->
			val onlineSong = OnlineSong(
				song.ridRaw ?: "",
				song.name ?: "",
				song.artist ?: "",
				song.album ?: "",
				song.pic ?: "",
				song.durationRaw,
				platform,
				song.qualities ?: emptyList<QualityInfo>(),
				song.playUrl,
				song.lyrics
			)
			val pair = Pair(onlineSong, quality)
			pairs.add(pair)
		}
		withContext(
			Dispatchers.Main,
			AddSongsToDownloadJob(songs, context, pairs, progressState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
		)
	} catch (e: Exception) {
		Log.e("PlaylistHeaderSection", "批量下载准备失败", e)
		withContext(Dispatchers.Main, BatchDownloadErrorToast(context, e, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
	} finally {
		// This sits in finally, so downloadState is reset on both the success path and the error
		// path.
		withContext(Dispatchers.Main, ResetLoadingJob(downloadState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
	}
}
