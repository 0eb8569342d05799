package app.music.ui.common

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import musicscreen.Lowered

/**
 * The tab row's tabs (kind 2, PlayerScreenContent kind 0): one Tab per title; a tap selects its
 * index in the selected-tab state.
 */
class TabRowContent(private val titles: List<*>, private val selectedTab: MutableIntState, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Lowered.compose(composer) {
            titles.forEachIndexed { index, title ->
                Tab(selected = selectedTab.intValue == index, onClick = { selectedTab.intValue = index },
                    text = { Text(title.toString()) })
            }
        }
        return Unit
    }
}
