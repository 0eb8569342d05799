/*
 * A (composer, changed) lambda that draws a full-width column with a bold title over a smaller
 * grey detail line, through LoweredContent.show on the composer it is given.
 */
package app.ui.widgets

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.parts.LoweredContent

/** Kind 4: the status panel's text (title and detail), tappable. */
class PanelContent(
    val context: Context,
    val primaryText: String,
    val secondaryText: String,
    val onClick: Function0<Any?>,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            // clickable comes before padding, so the whole padded area reacts to a tap, not only
            // the text; whatever onClick returns is dropped.
            Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp)) {
                Text(primaryText, fontWeight = FontWeight.Bold)
                Text(secondaryText, fontSize = 13.sp, color = Color.Gray)
            }
        }
        return Unit
    }
}
