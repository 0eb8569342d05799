/*
 * Compose disposal hook that unregisters a player callback from MusicPlayerManager when its effect
 * is disposed. The callback ID is read from the shared state only at dispose time, so it must
 * already hold the ID written by the registering code, such as the one RegisterCallbackJob stores.
 * A null ID means nothing was registered, and then no unregister call is made.
 */
package app.screen;

import android.util.Log;
import app.player.MusicPlayerManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class CallbackDisposable implements DisposableEffectResult {
    public final int kind;
    public final MutableState<String> callbackIdState;

    public CallbackDisposable(int kind, MutableState callbackIdState) {
        this.kind = kind;
        this.callbackIdState = callbackIdState;
    }

    @Override
    public final void dispose() {
        // Kind 0 and every other kind do the same unregistration and differ only in the log tag
        // and message.
        switch (this.kind) {
            case 0: {
                String value = this.callbackIdState.getValue();
                if (value != null) {
                    MusicPlayerManager.unregisterCallback(value);
                    Log.d("MainActivity", "Unregistered main full player callback: " + value);
                }
                return;
            }
            default: {
                String value = this.callbackIdState.getValue();
                if (value != null) {
                    MusicPlayerManager.unregisterCallback(value);
                    Log.d("RankingScreen", "Unregistered full player callback: " + value);
                }
                return;
            }
        }
    }
}
