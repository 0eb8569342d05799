/*
 * Handles a quality picked for a batch download. It closes the picker, shows a toast with the song
 * count, marks downloading and sets the pending count to the number of songs. Then it starts the
 * preparation in the background.
 */
package app.music.ui

import android.widget.Toast
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import kotlinx.coroutines.launch

internal class QualityDownloadAction(
    private val context: android.content.Context,
    private val songs: List<OnlineSong>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
    private val downloading: androidx.compose.runtime.MutableState<Boolean>,
    private val pendingCount: androidx.compose.runtime.MutableState<Int>,
    private val sourceName: String,
    private val notice: androidx.compose.runtime.MutableState<Int>,
) : (QualityInfo) -> Unit {
    override fun invoke(quality: QualityInfo) {
        visible.value = false
        Toast.makeText(context, "\u6b63\u5728\u51c6\u5907\u4e0b\u8f7d ${songs.size} \u9996\u6b4c\u66f2...", Toast.LENGTH_SHORT).show()
        downloading.value = true
        pendingCount.value = songs.size
        // The states are set before the launch so the UI shows the download at once;
        // batchDownloadPrepare runs on the Default dispatcher and receives the notice and
        // downloading states.
        scope.launch(kotlinx.coroutines.Dispatchers.Default) {
            batchDownloadPrepare(
                songs,
                sourceName,
                quality,
                context,
                notice,
                downloading,
            )
        }
    }
}
