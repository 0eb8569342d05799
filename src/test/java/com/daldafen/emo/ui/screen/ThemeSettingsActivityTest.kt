/*
 * Drives the app from MainActivity to the theme settings screen and checks that each choice lands
 * in the theme_prefs store. The test installs the local proxy and stores privacy_agreed before
 * launching. It then clicks 我的 and 主题设置, takes the intent the main activity started, stops the
 * main activity and builds ThemeSettingsActivity from that intent. After that, each click goes
 * straight to SharedPreferences and is read back at once.
 */
package com.daldafen.emo.ui.screen

import android.content.Context
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.LocalProxy

/**
 * From MainActivity: 我的 → 主题设置 opens ThemeSettingsActivity (UiComponents.SettingsScreen with the
 * first commit's texts; a tall screen composes every row of its list); a theme card and 深色模式 are stored by ThemeSettingsHandler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ThemeSettingsActivityTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun choosingAThemeAndDarkModeStoresThem() {
        LocalProxy().install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("我的")
        ComposeScreen.click("主题设置")
        // Robolectric records a started activity rather than launching it; nextStartedActivity
        // takes that recorded intent so it can be handed to buildActivity below.
        val intent = shadowOf(main.get()).nextStartedActivity
        main.pause().stop()
        Robolectric.buildActivity(ThemeSettingsActivity::class.java, intent).setup()
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(),
            ComposeScreen.texts().containsAll(listOf("主题设置", "选择主色调", "DEFAULT", "已选中", "BLUE", "外观模式", "浅色模式", "深色模式")))

        ComposeScreen.click("BLUE")
        val prefs = app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        assertEquals("BLUE", prefs.getString("current_theme", null))
        // Choosing a theme raises theme_changed as well as storing current_theme.
        assertTrue(prefs.getBoolean("theme_changed", false))
        ComposeScreen.click("深色模式")
        assertTrue(prefs.getBoolean("dark_mode", false))
    }
}
