// Adapter: t5.j_2 is R8's name for accompanist-permissions' lifecycle observer of
// PermissionsLifecycleCheckerEffect: on the given event, every permission state that is not granted
// refreshes its status (refreshPermissionStatus is internal in the library, so it is found by name).
@file:OptIn(ExperimentalPermissionsApi::class)

package t5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

class j_2(val event: Lifecycle.Event, val states: List<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != this.event) {
            return
        }
        for (state in states) {
            if (state is PermissionState && !state.status.isGranted) {
                state.javaClass.methods.firstOrNull { it.name.startsWith("refreshPermissionStatus") && it.parameterCount == 0 }
                    ?.invoke(state)
            }
        }
    }
}
