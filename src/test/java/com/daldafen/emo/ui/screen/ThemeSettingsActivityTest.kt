package com.daldafen.emo.ui.screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.daldafen.emo.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J43: on the theme settings screen a chosen colour theme and dark mode are stored and applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeSettingsActivityTest {
    @Test
    fun choosingAThemeAndDarkModeStoresAndShowsThem() {
        val controller = Robolectric.buildActivity(ThemeSettingsActivity::class.java).setup()
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), "✓ DEFAULT" in ComposeScreen.texts())

        ComposeScreen.click("BLUE")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        assertEquals("BLUE", prefs.getString("current_theme", null))
        assertTrue(prefs.getBoolean("theme_changed", false))
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), "✓ BLUE" in ComposeScreen.texts())

        darkModeSwitch(controller.get()).config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
        assertTrue(prefs.getBoolean("dark_mode", false))
    }

    /** The one switch on screen (the dark-mode row's). */
    private fun darkModeSwitch(activity: ThemeSettingsActivity): SemanticsNode {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out.first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
    }
}
