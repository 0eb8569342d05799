@file:JvmName("MainScreenKt")

package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.data.ThemeManager
import app.layout.ListenerRemover
import app.ui.theme.AppTheme
import com.daldafen.emo.MainActivity

/** The four bottom tabs, in the order of their indexes (0 首页, 1 搜索, 2 本地音乐, 3 我的). */
val mainTabs: List<TabItem> = listOf(HomeTab.INSTANCE, SearchTab.INSTANCE, LocalMusicTab.INSTANCE, MyTab.INSTANCE)

/**
 * The outer main screen of MainActivity: remembers [themeManager], collects its theme and dark mode,
 * keeps MainActivity registered as its listener (index 0) while shown, wraps AppTheme and hosts the bottom
 * tab row with the selected tab's body. Back goes through MainBackPressHandler on the activity's
 * dispatcher. A tab whose body is not in the build yet shows nothing.
 */
@Composable
fun MainScreen(themeManager: ThemeManager, activity: MainActivity) {
    val manager = remember { themeManager }
    val theme = manager.currentTheme.collectAsState()
    val darkMode = manager.darkModeFlow.collectAsState()
    // The listener entry is added on entry and taken out by ListenerRemover (kind 5) on leaving.
    DisposableEffect(manager, activity) {
        val listener = ActivityWithIndex(activity, 0)
        manager.listeners.add(listener)
        ListenerRemover(manager, listener, 5)
    }
    val selectedTab = remember { mutableIntStateOf(0) }
    val panelOpen = remember { mutableStateOf(false) }
    val menuOpen = remember { mutableStateOf(false) }
    val dialogOpen = remember { mutableStateOf(false) }
    DisposableEffect(activity) {
        val handler = MainBackPressHandler(activity, panelOpen, menuOpen, dialogOpen, selectedTab)
        activity.onBackPressedDispatcher.addCallback(activity, handler)
        onDispose { handler.remove() }
    }
    // onResume and the theme listener flip needsRefresh; the themed content is rebuilt on each flip.
    key(activity.getNeedsRefresh()) {
        AppTheme(theme.value, darkMode.value) {
            Scaffold(
                bottomBar = {
                    TabRow(selectedTabIndex = selectedTab.intValue) {
                        mainTabs.forEachIndexed { index, tab ->
                            val onClick = remember(index) { TabClickAction(index, selectedTab, 1) }
                            Tab(
                                selected = selectedTab.intValue == index,
                                onClick = { onClick.invoke() },
                                icon = { Icon(tab.icon, contentDescription = null) },
                                text = { Text(tab.label) }
                            )
                        }
                    }
                }
            ) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    TabBody(selectedTab.intValue)
                }
            }
        }
    }
}

/** The body of tab [index]; none of the four bodies (首页, 搜索, 本地音乐, 我的) is in the build yet. */
@Composable
fun TabBody(@Suppress("UNUSED_PARAMETER") index: Int) {
    if (index == 3) app.ui.screen.MineTab()
}
