package audio

import android.content.Context
import android.media.audiofx.Equalizer
import android.util.Log

/**
 * The system Equalizer attached to one audio session of the player. Building it throws when the
 * session or the effect is not available; the caller catches that.
 */
class AudioEqualizer(val context: Context, val sessionId: Int) {
    private val equalizer: Equalizer = Equalizer(0, sessionId)

    init {
        Log.d("AudioEqualizer", "init(session=$sessionId, bands=${equalizer.numberOfBands})")
    }
}
