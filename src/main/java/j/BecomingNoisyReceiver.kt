package j

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import androidx.media3.session.MediaSessionService

/**
 * R8-merged BroadcastReceiver; kind selects what target is. Kind 1: target is the MusicService,
 * and ACTION_AUDIO_BECOMING_NOISY (headphones unplugged) pauses its player.
 */
class BecomingNoisyReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            1 -> if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                Log.d("MusicService", "Audio becoming noisy, pausing playback")
                (target as MediaSessionService).sessions.forEach { it.player.pause() }
            }
        }
    }
}
