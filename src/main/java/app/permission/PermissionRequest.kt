package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The outcome of one runtime permission: Granted.INSTANCE, or Denied(shouldShowRationale). */
interface PermissionResult

/**
 * One runtime permission and its status, as PermissionLauncher requests it; [status] is state, so
 * readers recompose when [refreshStatus] finds it changed (after the launcher's result).
 */
class PermissionRequest(@JvmField val permission: String, private val context: Context, private val activity: Activity) {
    var status: PermissionResult by mutableStateOf(currentStatus())

    fun refreshStatus() {
        status = currentStatus()
    }

    private fun currentStatus(): PermissionResult =
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            Granted.INSTANCE
        } else {
            Denied(activity.shouldShowRequestPermissionRationale(permission))
        }
}

/**
 * The derived states of PermissionLauncher: kind 0 all granted, kind 1 some denied permission wants
 * a rationale, kind 2 the permissions not granted yet (in list order).
 */
class PermissionStateCalc(private val launcher: PermissionLauncher, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val requests = launcher.permissions.map { it as PermissionRequest }
        return when (kind) {
            0 -> requests.all { it.status === Granted.INSTANCE }
            1 -> requests.any { (it.status as? Denied)?.shouldShowRationale == true }
            else -> requests.filter { it.status !== Granted.INSTANCE }
        }
    }
}
