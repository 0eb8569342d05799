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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.ControllerFactory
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
                    MainPlayerOverlay()
                }
            }
        }
    }
}

/**
 * The body of tab [index]: 1 (搜索) is SearchScreenBlock's search body (default kind) for this context and a
 * PlaybackController; the other bodies (首页, 本地音乐, 我的) are not in the build yet.
 */
@Composable
fun TabBody(index: Int) {
    val context = LocalContext.current
    when (index) {
        1 -> {
            val controller = remember(context) { ControllerFactory.create(context) }
            val body = remember(context, controller) { e1.b_2(-1499742652, SearchScreenBlock(context, controller, 12), true) }
            body.invoke(currentComposer, 0)
        }
    }
    if (index == 0) app.ui.screen.HomeTab()
    if (index == 2) app.ui.screen.LocalMusicTab()
    if (index == 3) app.ui.screen.MineTab()
}
