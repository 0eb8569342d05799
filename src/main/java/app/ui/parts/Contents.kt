package app.ui.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screen.ComposeComponents
import com.daldafen.emo.data.model.RankingCategory

// Content lambdas of the ComposeComponents composables (lowered blocks: composer, changed; with a
// leading scope where the host passes one).

/** Kind 5 / 8: the dialog's 取消 button; kind 7: the download settings title bar. */
class CallbackContent(val callback: Function0<Any?>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind == 7) {
            ComposeComponents.TitleBar("下载设置", callback, composer as w0.m_2, 0)
        } else {
            LoweredContent.show(composer) {
                TextButton(onClick = { callback() }) { Text("取消") }
            }
        }
        return Unit
    }
}

/** A plain text block (dialog titles). */
class TitleText(val text: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) { Text(text) }
        return Unit
    }
}

object DialogTitles {
    @JvmField
    val colorPicker = e1.b_2(-1102653104, TitleText("选择歌词颜色"), false)

    @JvmField
    val filenamePattern = e1.b_2(-1531207519, TitleText("文件名格式"), false)
}

/** Kind 0: the back arrow of a title bar (white on the primary bar); kind 1: the 重试 button label. */
class ButtonContent(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White)
        }
        return Unit
    }
}

/** A button label: runs in the button's RowScope. */
class LabelContent(val label: String, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) { Text(label) }
        return Unit
    }
}

object ButtonContents {
    @JvmField
    val back = e1.b_2(1286422010, ButtonContent(0), false)

    @JvmField
    val retry = e1.b_2(-1862301381, LabelContent("重试", 1), false)
}

/**
 * The swatches of the colour picker: the first commit's SongGridContent; a tap hands the colour (a boxed
 * p1.x_2) to onColorSelected.
 */
class ColorPickerContent(
    val colors: List<p1.x_2>,
    val selectedColor: Long,
    val onColorSelected: Function1<Any?, Any?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            app.music.ui.SongGridContent(colors.map { it.toColor() }, Color(selectedColor.toULong())) {
                onColorSelected(p1.x_2(it.value.toLong()))
            }
        }
        return Unit
    }
}

/** The file name patterns, one radio row each: a tap selects the pattern and closes the dialog. */
class PatternPickerContent(
    val patterns: List<Pair<String, String>>,
    val onPatternSelected: Function1<Any?, Any?>,
    val onDismiss: Function0<Any?>,
    val currentPattern: String
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Column {
                for ((pattern, label) in patterns) {
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            onPatternSelected(pattern)
                            onDismiss()
                        }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = pattern == currentPattern, onClick = null)
                        Column(Modifier.padding(start = 8.dp)) {
                            Text(label)
                            Text(pattern, fontSize = 12.sp, color = Color.Gray)
                        }
                    }
                }
            }
        }
        return Unit
    }
}

/** Kind 1: the inside of a ranking category card: name, then description or update frequency. */
class RankingCategoryContent(val category: RankingCategory, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(category.name, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                val detail = category.description.ifBlank { category.updateFrequency }
                if (detail.isNotBlank()) {
                    Text(detail, fontSize = 12.sp, color = Color.Gray, maxLines = 2)
                }
            }
        }
        return Unit
    }
}

/** Kind 1: the inside of a settings section card: the section's own content. */
class SectionContent(val content: e1.b_2, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val real = (composer as? w0.p_2)?.real ?: composer
        // Called as the ComposableLambda it is (a cast to Function3 checks the arity, which is 2 for it).
        content.invoke(scope as ColumnScope, real as androidx.compose.runtime.Composer, 6)
        return Unit
    }
}

/** A no-op action. */
typealias EmptyAction = app.music.ui.NoOpAction

/** Kind 0 selects "kw", kind 1 "wy". */
class PlatformSelectAction(val onPlatformChange: Function1<Any?, Any?>, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        onPlatformChange(if (kind == 0) "kw" else "wy")
        return Unit
    }
}
