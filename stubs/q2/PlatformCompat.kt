// Adapter: q2.PlatformCompat is the invented name of R8's API-level outlines (AudioFocusRequest.Builder,
// AudioManager.abandonAudioFocusRequest, Context.registerReceiver with flags); hands on to the platform.
package q2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.core.content.ContextCompat

object PlatformCompat {
    @JvmStatic
    fun newFocusRequestBuilder(): AudioFocusRequest.Builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)

    // The outlined settings are not known; the builder goes on as the caller configured it.
    @JvmStatic
    fun configureFocusBuilder(builder: AudioFocusRequest.Builder): AudioFocusRequest.Builder = builder

    @JvmStatic
    fun abandonFocusRequest(audioManager: AudioManager, request: AudioFocusRequest): Int =
        audioManager.abandonAudioFocusRequest(request)

    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}
