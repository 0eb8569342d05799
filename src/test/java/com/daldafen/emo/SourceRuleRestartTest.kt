package com.daldafen.emo

import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.MusicScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.LocalProxy

/**
 * A 音源 rule imported before a restart is in force from the program's start: straight from
 * MainActivity's 搜索 tab, without opening 我的, a result plays.
 */
@RunWith(RobolectricTestRunner::class)
class SourceRuleRestartTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun importedRulePlaysAfterARestart() {
        val proxy = LocalProxy().install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        app.getSharedPreferences("search_prefs", 0).edit().putString("search_platforms", "[\"kw\"]").commit()
        // 导入成功 stored the rule; the restart's new process has none in memory and starts the Application again.
        importConfig(app, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        MusicScreens.sourceConfig = null
        app.onCreate()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        ComposeScreen.click("搜索")
        ComposeScreen.type("星河")
        ComposeScreen.idleLaidOut(controller.get(), 1920) { it.any { it == "kw" } }
        ComposeScreen.click("kw")
        ComposeScreen.idleUntil { proxy.requests.any { "/audio/kw/100105/" in it } || "提示" in ComposeScreen.texts() }
        assertFalse(ComposeScreen.texts().toString(), "提示" in ComposeScreen.texts())
        assertTrue(proxy.requests.any { "/audio/kw/100105/" in it })
        controller.pause().stop().destroy()
    }
}
