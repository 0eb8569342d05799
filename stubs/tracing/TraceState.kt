// Invented name for the API-level read that androidx.core's TraceCompat does before android.os.Trace calls
// (level = Build.VERSION.SDK_INT).
package tracing

import android.os.Build

object TraceState {
    @JvmField
    val level: Int = Build.VERSION.SDK_INT
}
