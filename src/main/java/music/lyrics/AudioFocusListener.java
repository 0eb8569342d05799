/*
 * Logs audio focus changes for the music service under the "MusicService" tag. What it logs
 * depends on the variant passed to the constructor. Variant 0 logs the raw change code, then one
 * message each for loss, transient loss, duck and gain. Any other variant logs only the raw code
 * with a legacy prefix.
 */
package music.lyrics;

import android.media.AudioManager;
import android.util.Log;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int variant;

    public AudioFocusListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only 0 gets the detailed messages; every other value falls through to the default
        // branch.
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder("Audio focus change: ");
                sb.append(focusChange);
                Log.d("MusicService", sb.toString());
                // The codes checked are the AudioManager focus constants. Any other code, such as
                // a transient gain, leaves only the raw line logged above. Every branch only logs;
                // no playback state is touched here.
                if (focusChange != -3) {
                    if (focusChange != -2) {
                        if (focusChange != -1) {
                            if (focusChange == 1) {
                                Log.d("MusicService", "Audio focus gained, resuming playback");
                            }
                        } else {
                            Log.d("MusicService", "Audio focus lost, pausing playback");
                        }
                    } else {
                        Log.d("MusicService", "Audio focus loss transient, pausing playback");
                    }
                } else {
                    Log.d("MusicService", "Audio focus loss can duck");
                }
                break;
            default:
                StringBuilder sb2 = new StringBuilder("Audio focus change (legacy): ");
                sb2.append(focusChange);
                Log.d("MusicService", sb2.toString());
                break;
        }
    }
}
