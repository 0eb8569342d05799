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
        // The view model marks the equalizer enabled once it is built (EqualizerState.enabled), so
        // the effect starts enabled too.
        equalizer.enabled = true
        Log.d("AudioEqualizer", "init(session=$sessionId, bands=${equalizer.numberOfBands})")
    }

    /** Whether the session's Equalizer is applied. */
    var enabled: Boolean
        get() = equalizer.enabled
        set(value) { equalizer.enabled = value }

    /** The band gains in dB; writing one sets that band's level (millibels) on the Equalizer. */
    val bandGains = BandGains()

    inner class BandGains {
        val size: Int get() = equalizer.numberOfBands.toInt()
        operator fun get(band: Int): Float = equalizer.getBandLevel(band.toShort()) / 100f
        operator fun set(band: Int, dB: Float) = equalizer.setBandLevel(band.toShort(), (dB * 100).toInt().toShort())
    }
}
