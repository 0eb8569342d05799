package app.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.utils.DataSyncManager.ImportResult

/**
 * Bodies of the data sync card, each reading [state]: 0 the export success card (the state holds the
 * exported JSON until the picker saves it), 1 the import result with its counts and errors, 2 the error
 * card, 3 the export button label (the state is isExporting), 4 the import button label (isImporting).
 * Called as a lowered block (scope, composer, changed); the body is a real composable run with that composer.
 */
class StateContent(private val kind: Int, private val state: MutableState<*>) : Function3<Any?, Any?, Any?, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
    }

    @Composable
    fun Content() {
        when (kind) {
            0 -> Text("导出成功，请选择备份文件的保存位置", modifier = Modifier.padding(16.dp))
            1 -> {
                val result = state.value as ImportResult? ?: return
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("导入完成", fontSize = 16.sp)
                    Text("共 ${result.totalCount} 项，成功 ${result.successCount} 项，失败 ${result.failCount} 项", fontSize = 14.sp)
                    for (error in result.errors) {
                        Text(error, fontSize = 12.sp)
                    }
                }
            }
            2 -> Text((state.value as String?) ?: "", modifier = Modifier.padding(16.dp))
            else -> {
                val busy = state.value as Boolean
                if (busy) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    when {
                        kind == 3 && busy -> "导出中..."
                        kind == 3 -> "导出数据"
                        busy -> "导入中..."
                        else -> "导入数据"
                    }
                )
            }
        }
    }
}
