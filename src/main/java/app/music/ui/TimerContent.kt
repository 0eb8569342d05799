/*
 * Shows either the remaining sleep-timer time or a slider for choosing a new duration. The
 * countdown appears only while the timer runs with time left; otherwise the picker appears. It
 * holds no state. minutes comes from the caller, and each slider move reports a whole-minute value
 * through onMinutesChange, which must feed it back for the slider to move.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun TimerContent(
    isSleepTimerRunning: Boolean,
    sleepTimerRemainingMillis: Long,
    minutes: Int,
    onMinutesChange: (Int) -> Unit
) {
    if (isSleepTimerRunning && sleepTimerRemainingMillis > 0) {
        // Integer division: 125000 ms gives 2 min and 5 s, and leftover milliseconds are dropped.
        val min = sleepTimerRemainingMillis / 60000
        val sec = (sleepTimerRemainingMillis % 60000) / 1000
        Text(text = "剩余时间：${min} 分 ${sec} 秒")
    } else {
        Column(modifier = Modifier) {
            Text(text = "选择定时时长（分钟）")
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                // steps = 16 gives 18 stop positions across 5..90 in 5-minute steps; roundToInt
                // rounds the snapped value.
                Slider(value = minutes.toFloat(), onValueChange = { onMinutesChange(it.roundToInt()) }, modifier = Modifier.weight(1f), valueRange = 5f..90f, steps = 16)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "$minutes 分钟")
            }
        }
    }
}
