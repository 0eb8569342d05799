package app.music.ui

import android.content.Context
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo

// The labels and the quality click that QualityPanel's four modes call by name.

/** Mode 0's button text: the button runs SongActionTask case 2 (remove the song from the local list). */
@Composable
internal fun SongActionLabel() {
    Text("从列表中移除")
}

/** Mode 1's dropdown button text: the selected option, or a prompt while none is selected. */
@Composable
internal fun OptionButtonLabel(options: List<*>, selectedOption: MutableState<*>) {
    Text(selectedOption.value?.toString() ?: "请选择")
}

/** Mode 1's dropdown items: one per option; a tap selects it and closes the menu. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun OptionMenuItems(options: List<*>, selectedOption: MutableState<*>, expanded: MutableState<Boolean>) {
    for (option in options) {
        DropdownMenuItem(
            text = { Text(option.toString()) },
            onClick = {
                (selectedOption as MutableState<Any?>).value = option
                expanded.value = false
            }
        )
    }
}

/** Mode 1's text field label. */
@Composable
internal fun InputFieldLabel() {
    Text("请输入")
}

/** Mode 2's confirm button text. */
@Composable
internal fun ConfirmButtonLabel() {
    Text("确定")
}

/** Mode 3's text of one quality button. */
@Composable
internal fun QualityOptionLabel(quality: QualityInfo) {
    Text(quality.displayName)
}

/** Mode 3's click on a quality: queues the song's download at it and closes the dialog (PlayerActionLambda 7). */
@Suppress("UNCHECKED_CAST")
internal fun QualitySelectAction(context: Context, song: OnlineSong, quality: QualityInfo, dialogVisible: MutableState<*>) =
    PlayerActionLambda(context, song, quality, dialogVisible as MutableState<Boolean>)
