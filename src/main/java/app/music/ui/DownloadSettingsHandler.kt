/*
 * Serves as a settings callback that saves one download preference and mirrors the new value into
 * valueState. The preference is chosen by the kind passed at construction. Each call opens its own
 * SharedPreferences edit and applies it asynchronously, so callers do not wait for disk.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.data.DownloadSettings

class DownloadSettingsHandler(
	val settings: DownloadSettings,
	val valueState: MutableState<Any?>,
	val kind: Int
) : Function1<Any?, Unit> {

	// kind selects which download setting is stored; the new value is mirrored into valueState
	override fun invoke(p1: Any?) {
		// Kind 0 takes a String pattern, 1 takes a String path, and 2 to 4 take Booleans. p1 must
		// match the type for its kind, or the cast throws ClassCastException.
		when(kind){
			0->{
				val newPattern = p1 as String
				valueState.value = newPattern
				settings.prefs.edit().putString("filename_pattern", newPattern).apply()
			}

			1->{
				val newPath = p1 as String
				settings.prefs.edit().putString("download_path", newPath).apply()
				Log.d("DownloadSettings", "Download path set to: " + newPath)
				// Unlike the other kinds, the state gets getDisplayPath() rather than the raw
				// argument, and it is read only after the new path has been written.
				valueState.value = settings.getDisplayPath()
			}
			2->{
				val downloadLyrics = p1 as Boolean
				valueState.value = downloadLyrics
				settings.prefs.edit().putBoolean("download_lyrics", downloadLyrics).apply()
			}
			3->{
				val downloadAlbumArt = p1 as Boolean
				valueState.value = downloadAlbumArt
				settings.prefs.edit().putBoolean("download_album_art", downloadAlbumArt).apply()
			}
			4->{
				val autoCache = p1 as Boolean
				valueState.value = autoCache
				settings.prefs.edit().putBoolean("auto_cache_next_songs", autoCache).apply()
				Log.d("DownloadSettings", "Auto cache next songs: " + autoCache)
			}
			else->{
				val wifiOnly = p1 as Boolean
				valueState.value = wifiOnly
				settings.prefs.edit().putBoolean("wifi_only", wifiOnly).apply()
			}
		}

	}
}
