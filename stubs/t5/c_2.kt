// Adapter: t5.c_2 is R8's name for accompanist's MultiplePermissionsState; wraps the real state
// (from rememberMultiplePermissionsState): a() = allPermissionsGranted, b() = launchMultiplePermissionRequest.
@file:OptIn(ExperimentalPermissionsApi::class)

package t5

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

class c_2(val real: MultiplePermissionsState) : MultiplePermissionsState by real {
    fun a(): Boolean = real.allPermissionsGranted

    fun b() = real.launchMultiplePermissionRequest()
}
