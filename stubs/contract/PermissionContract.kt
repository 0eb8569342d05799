// Adapter: contract.PermissionContract is R8's merge of androidx.activity.result.contract.ActivityResultContracts;
// kind 1 = RequestMultiplePermissions, kind 3 = StartActivityForResult. Hands on to the real contract.
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class PermissionContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Only kinds 1 and 3 give a contract and any other kind throws, whereas
     * ActivityResultContracts offers further contracts.
     */
    val real: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("PermissionContract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = real.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        real.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = real.parseResult(resultCode, intent)
}
