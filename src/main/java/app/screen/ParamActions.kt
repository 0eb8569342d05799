/*
 * Adapts two-argument callbacks either into writes to three MutableState values or into a call to
 * one of several composables, chosen by a fixed index. The three captures are stored untyped and
 * cast back in invoke according to the index. The capture order given to the constructor must
 * therefore match the parameter order of the target composable. In the rendering branches p1 is
 * the Composer, p2 is not read, and each call ends with updateChangedFlags applied to its own
 * constant. Every branch returns Unit.
 */
package app.screen

import w0.p_2 as Composer
import androidx.compose.runtime.MutableState
import composablelambda.ComposableBlock as ComposableLambda
import w0.d_2.Y as updateChangedFlags
import androidx.compose.ui.Modifier
import com.daldafen.emo.data.model.UserPlaylistInfo
import app.ui.screen.AppScreens.FeedbackDialog
import app.ui.screen.ComposeComponents.Companion.FilenamePatternDialog
import app.ui.screen.MusicScreens.SearchScreen
import app.ui.screen.AppScreens.SearchChip
import app.ui.screen.AppScreens.SearchHistoryItem
import app.ui.screen.UiComponents.Companion.ThemeDialog as ThemePickerDialog
import app.ui.screen.UiComponents.Companion.SectionCard
import app.ui.screen.AppScreens.playlistRow
import app.player2.MusicPlayerViewModel
import app.data.FolderFilter

class ParamActions : Function2<Any?, Any?, Any?> {
    private val index: Int
    private val firstCapture: Any?
    private val secondCapture: Any?
    private val thirdCapture: Any?

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Function<*>, changedFlags: Int, index: Int) {
        this.index = index
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Shortcut for index 0. The two string states receive the two invoke arguments, and the
     * boolean state is set to true.
     */
    constructor(b1: MutableState<String>, b2: MutableState<String>, b3: MutableState<Boolean>) {
        index = 0
        firstCapture = b1
        secondCapture = b2
        thirdCapture = b3
    }

    /**
     * A cast to a generic type such as MutableState<String> checks only the raw class. A state
     * with another value type passes here and fails only where its value is read as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index other than 0..7, including a negative one, falls to the final SectionCard
        // branch, which needs a String, a Modifier and a ComposableLambda as its captures.
        when (index) {
            // Platform and id are both written before the boolean flag is set to true.
            0 -> {
                val platform = p1 as String
                val id = p2 as String
                (firstCapture as MutableState<String>).value = platform
                (secondCapture as MutableState<String>).value = id
                (thirdCapture as MutableState<Boolean>).value = true
            }

            1 -> FeedbackDialog(
                firstCapture as () -> Unit,
                secondCapture as () -> Unit,
                thirdCapture as () -> Unit,
                p1 as Composer,
                updateChangedFlags(7),
            )

            2 -> FilenamePatternDialog(
                firstCapture as String,
                secondCapture as (Any?) -> Unit,
                thirdCapture as () -> Unit,
                p1 as Composer,
                updateChangedFlags(385),
            )

            3 -> SearchScreen(
                firstCapture as MusicPlayerViewModel,
                secondCapture as (Any?, Any?) -> Unit,
                thirdCapture as () -> Unit,
                p1 as Composer,
                updateChangedFlags(441),
            )

            4 -> playlistRow(
                firstCapture as UserPlaylistInfo,
                secondCapture as () -> Unit,
                thirdCapture as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )

            5 -> SearchChip(
                firstCapture as String,
                secondCapture as Modifier,
                thirdCapture as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )

            6 -> SearchHistoryItem(
                firstCapture as String,
                secondCapture as () -> Unit,
                thirdCapture as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )

            7 -> ThemePickerDialog(
                firstCapture as FolderFilter,
                secondCapture as () -> Unit,
                thirdCapture as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(49),
            )

            else -> SectionCard(
                firstCapture as String,
                secondCapture as Modifier,
                thirdCapture as ComposableLambda,
                p1 as Composer,
                updateChangedFlags(439),
            )
        }
        return Unit
    }
}
