/*
 * Renders one of six Compose UI pieces from a single function object: an equalizer sheet, an icon
 * row with two texts, an about list, a download-location section, an audio-quality menu and a
 * generic option menu. Three untyped fields carry each piece's inputs, and the integer kind picks
 * which private composable reads them. Each composable casts the fields to the types it needs, so
 * a caller must pair kind with matching values, or composition fails with a ClassCastException.
 */
package app.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.data.model.UpdateInfo
import app.music.ui.DownloadPathContent
import app.data.DownloadSettings
import app.ui.screen.SectionHeader
import app.ui.screen.IconListItem as TitledDialog
import app.ui.screen.UiComponents
import app.ui.screen.developerIcon
import app.player2.MusicPlayerViewModel

/**
 * The fields have no fixed meaning: state, content and callback are reused with different types
 * for each kind. The class is itself a composable (Any?) -> Unit, so it can be passed wherever a
 * one-argument composable lambda is expected, and the argument is ignored.
 */
class SettingsComposables(
    @JvmField val state: Any?,
    @JvmField val content: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : @Composable (Any?) -> Unit {

    /**
     * Maps the update info to content and the check callback to callback, and always uses kind 2.
     * Note that state comes last here but first in the primary constructor.
     */
    constructor(updateInfo: UpdateInfo, onCheckUpdate: () -> Unit, state: MutableState<*>) :
        this(state, updateInfo, onCheckUpdate, 2)

    /**
     * Reorders its arguments into the primary order (state, content, callback, kind). It also
     * narrows state and callback to MutableState.
     */
    constructor(content: Any?, state: MutableState<*>, callback: MutableState<*>, kind: Int) :
        this(state, content, callback, kind)

    // Selects which composable body this instance renders.
    @Composable
    override fun invoke(scope: Any?) {
        // Kinds 0 to 4 each choose a body. Every other value, negative ones included, falls
        // through to the generic option menu.
        when (kind) {
            0 -> equalizerSheet()
            1 -> settingsCard()
            2 -> aboutItems()
            3 -> downloadLocation()
            4 -> qualityOptions()
            else -> menuOptions()
        }
    }

    @Composable
    private fun equalizerSheet() {
        // The unchecked casts succeed at runtime even for the wrong generic type, so a bad
        // EqualizerState only fails later, when .value is read.
        val equalizerState = state as MutableState<EqualizerState>
        val handler = content as MusicPlayerViewModel
        val onClose = callback as () -> Unit
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "\u97f3\u6548\u8c03\u8282",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("\u5747\u8861\u5668", color = Color.White, fontSize = 16.sp)
                val enabled = equalizerState.value.enabled
                // The switch position is read from the state and is never set directly. A toggle
                // only calls setEqualizerEnabled, so the switch moves only when that state's
                // enabled value changes.
                Switch(
                    checked = enabled,
                    onCheckedChange = { isChecked -> handler.setEqualizerEnabled(isChecked) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color(0xFFE72D2D),
                        checkedTrackColor = Color(0xFFE72D2D).copy(alpha = 0.5f)
                    )
                )
            }
            // The presets, the sliders and the spacing above them are composed only while the
            // equalizer is enabled. When it is off, only the header, the switch row and the bottom
            // spacer remain.
            if (equalizerState.value.enabled) {
                Spacer(Modifier.height(16.dp))
                // \u5747\u8861\u5668\u9884\u8bbe
                Text(
                    "\u9884\u8bbe",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp
                )
                // equalizerPresetItems adds its items within this row's lazy list scope. It gets
                // both the view model and the state.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    equalizerPresetItems(handler, equalizerState)
                }
                Spacer(Modifier.height(24.dp))
                // With an empty band list the custom section is skipped entirely, heading
                // included.
                if (equalizerState.value.bands.isNotEmpty()) {
                    Text(
                        "\u81ea\u5b9a\u4e49\u8c03\u8282",
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 14.sp
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // The list index is the band number sent to the view model, so the third
                        // slider calls setBandLevel(2, level). The sliders must therefore stay in
                        // the same order as the bands.
                        equalizerState.value.bands.forEachIndexed { index, band ->
                            EqualizerBandSlider(
                                band = band,
                                onLevelChange = { level -> handler.setBandLevel(index, level) }
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    @Composable
    private fun settingsCard() {
        val icon = state as ImageVector
        val playlist = content as String
        val count = callback as String
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(16.dp))
            // A weight of 1 makes the text column take all the row width left after the two icons
            // and the spacer, which pushes the trailing icon to the far end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    playlist,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    count,
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
            Icon(
                UiComponents.searchIcon(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        }
    }

    @Composable
    private fun aboutItems() {
        val updateChecking = state as MutableState<Any?>
        val updateInfo = content as UpdateInfo
        // Three items appear in a fixed order. The first runs the callback passed in as callback,
        // and its subtitle shows updateInfo.versionName.
        TitledDialog(
            Icons.Filled.Update,
            "\u68c0\u67e5\u66f4\u65b0",
            "\u5f53\u524d\u7248\u672c ${updateInfo.versionName}",
            callback as () -> Unit
        )
        // A click here does not call a callback; it sets the state passed in as state to true. The
        // caller watches that state to react.
        TitledDialog(
            Icons.Filled.Feedback,
            "\u95ee\u9898\u53cd\u9988",
            "\u6709\u95ee\u9898\u6216\u5efa\u8bae\u53ef\u4ee5\u544a\u8bc9\u6211\u4eec",
            { updateChecking.value = true }
        )
        // The last item's click handler is empty, so it only displays text.
        TitledDialog(developerIcon, "\u5f00\u53d1\u8005", "Example Studio", {})
    }

    @Composable
    private fun downloadLocation() {
        val pathState = state as MutableState<Any?>
        val onPathChange = content as (Any?) -> Unit
        val settings = callback as DownloadSettings
        // The section body renders DownloadPathContent with the same path state, change handler
        // and settings this instance received.
        SectionHeader("\u4e0b\u8f7d\u4f4d\u7f6e") {
            DownloadPathContent(pathState, onPathChange, settings).invoke(w0.p_2.wrap(currentComposer), 0)
        }
    }

    @Composable
    private fun qualityOptions() {
        val settings = content as DownloadSettings
        val expanded = state as MutableState<Boolean>
        val selectedQuality = callback as MutableState<String>
        val qualities = listOf(
            "\u6807\u51c6",
            "\u9ad8\u8d28\u91cf",
            "\u6781\u9ad8\u8d28\u91cf",
            "\u65e0\u635f\u8d28\u91cf",
            "Hi-Res"
        )
        // Each click does three things in order: it stores the quality in the settings, copies the
        // same label into selectedQuality, and closes the menu by setting expanded to false. The
        // string saved is exactly the displayed label.
        qualities.forEach { quality ->
            DropdownMenuItem(
                text = { Text(quality) },
                onClick = {
                    settings.setAudioQuality(quality)
                    selectedQuality.value = quality
                    expanded.value = false
                }
            )
        }
    }

    @Composable
    private fun menuOptions() {
        // content must be a list of (value, label) pairs. Only the label is shown, and only the
        // value is stored. For example, the pair ("a", "Alpha") shows "Alpha" and sets selection
        // to "a". Duplicate pairs produce duplicate menu items, and an empty list produces no
        // items.
        val expanded = state as MutableState<Boolean>
        val selection = callback as MutableState<String>
        (content as List<Pair<String, String>>).forEach { (value, label) ->
            DropdownMenuItem(
                text = { Text(label) },
                onClick = {
                    selection.value = value
                    expanded.value = false
                }
            )
        }
    }
}
