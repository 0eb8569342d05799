/*
 * Renders one of two input widgets chosen by mode. One is a small clickable colour swatch. The
 * other is a field for pasting source JSON, with an optional message line beneath it. Both read
 * and write the caller's untyped state holders instead of keeping their own state.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.StateSetterAction as StateAction

@Composable
fun SourceInputContent(
    mode: Int,
    valueState: MutableState<Any?>,
    messageState: MutableState<Any?>
) {
    // Mode 0 needs a Color (or its p1.x_2 box) in valueState. Other modes need a TextFieldValue in valueState and a
    // String or null in messageState. Any other content throws ClassCastException during
    // composition.
    when (mode) {
        0 -> {
            // clickable colour circle showing the current colour
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(p1.x_2.toColor(valueState.value), CircleShape)
                    .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
                    .clickable(onClick = remember { StateAction(14, messageState as MutableState<Boolean>) as () -> Unit })
            )
        }
        else -> {
            // A minimum height of 140 dp leaves room for the prompt above the 120 dp field.
            Row(modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "请粘贴音源JSON内容：")
                    TextField(
                        value = valueState.value as TextFieldValue,
                        onValueChange = { valueState.value = it },
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        placeholder = { Text("JSON") }
                    )
                    // A non-null message appears in small red text under the field; null hides it.
                    val msg = messageState.value as String?
                    if (msg != null) {
                        Text(text = msg, color = Color.Red, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
