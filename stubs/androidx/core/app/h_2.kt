// Adapter: androidx.core.app.h_2 is R8's name for AppOpsManagerCompat.Api23Impl; a = getSystemService,
// c = noteProxyOpNoThrow, d = permissionToOp. Hands on to the platform AppOpsManager.
package androidx.core.app

import android.app.AppOpsManager
import android.content.Context

object h_2 {
    @JvmStatic
    fun <T> a(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)

    @JvmStatic
    fun c(appOps: AppOpsManager?, op: String, proxiedPackageName: String): Int =
        appOps?.noteProxyOpNoThrow(op, proxiedPackageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun d(permission: String): String? = AppOpsManager.permissionToOp(permission)
}
