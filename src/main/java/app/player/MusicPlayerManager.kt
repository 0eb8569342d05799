package app.player

import android.content.Context
import android.util.Log
import app.player2.MusicPlayerViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Singleton manager for music player functionality.
 * Manages the global MusicPlayerViewModel and callback system for showing the full player.
 */
object MusicPlayerManager {

    lateinit var playerViewModel: MusicPlayerViewModel

    // Callback management for showing full player
    @JvmField
    val callbacks = ConcurrentHashMap<String, () -> Unit>()
    private var callbackCounter = 0

    /** Emits on every showFullPlayer, for screens that open the full player as an overlay. */
    val showFullPlayerRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Gets or creates the global MusicPlayerViewModel instance.
     */
    @JvmStatic
    fun getPlayerViewModel(context: Context): MusicPlayerViewModel {
        // Only the first call's context is used; later calls get the same instance.
        if (!::playerViewModel.isInitialized) {
            // The application context is kept so this process-wide instance does not hold an
            // Activity.
            val appContext = context.applicationContext
            playerViewModel = MusicPlayerViewModel(appContext)
            Log.d("MusicPlayerManager", "Created new MusicPlayerViewModel instance")
        }
        return playerViewModel
    }

    /**
     * Registers a callback for showing the full player.
     * @return Unique identifier for the callback
     */
    @JvmStatic
    fun registerCallback(callback: () -> Unit): String {
        // Example: the third registration at time 1000 ms gets "callback_3_1000".
        val callbackId = "callback_${++callbackCounter}_${System.currentTimeMillis()}"
        callbacks[callbackId] = callback
        Log.d("MusicPlayerManager", "Registered callback: $callbackId, total: ${callbacks.size}")
        return callbackId
    }

    /**
     * Unregisters a previously registered full player callback.
     */
    @JvmStatic
    fun unregisterCallback(callbackId: String) {
        // Removing an unknown or already removed id changes nothing.
        callbacks.remove(callbackId)
        Log.d("MusicPlayerManager", "Unregistered callback: $callbackId, remaining: ${callbacks.size}")
    }

    /**
     * Triggers all registered full player callbacks.
     */
    @JvmStatic
    fun showFullPlayer(context: Context) {
        Log.d("MusicPlayerManager", "showFullPlayer called, callbacks count: ${callbacks.size}")
        showFullPlayerRequests.tryEmit(Unit)
        if (callbacks.isEmpty()) {
            Log.w("MusicPlayerManager", "No callbacks registered for full player")
            return
        }
        // Each callback has its own try, so one failure does not stop the rest; map order, not
        // registration order, decides the sequence.
        callbacks.values.forEach { callback ->
            try {
                callback()
                Log.d("MusicPlayerManager", "Successfully invoked full player callback")
            } catch (e: Exception) {
                Log.e("MusicPlayerManager", "Error invoking full player callback", e)
            }
        }
    }

}
