// Adapter: androidx.core.app.i_2 is R8's name for AppOpsManagerCompat.Api29Impl; a = checkOpNoThrow,
// b = getOpPackageName, c = getSystemService(AppOpsManager). Hands on to the platform AppOpsManager.
package androidx.core.app

import android.app.AppOpsManager
import android.content.Context

object i_2 {
    @JvmStatic
    fun a(appOps: AppOpsManager?, op: String, uid: Int, packageName: String): Int =
        appOps?.checkOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun b(context: Context): String = context.opPackageName

    @JvmStatic
    fun c(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
}
