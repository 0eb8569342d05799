package com.daldafen.emo

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.LocalProxy

/**
 * The program's start (README): Android's way under Robolectric. The manifest's Application
 * (EMOApplication) is created and run by Robolectric before the test body; then MainActivity is
 * started as the launcher would, and the texts of the Compose semantics tree are printed.
 * `-Demo.tab=搜索` (首页, 搜索, 本地音乐, 我的) clicks that bottom tab first.
 *
 * Not named *Test: `mvn test` does not run it; `mvn -B test -Dtest=AppStart
 * -Dsurefire.failIfNoSpecifiedTests=false` does.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        /**
         * EMOApplication.onCreate builds the player's MediaController before any test code runs, so the
         * service binder cannot be registered by hand in time. Robolectric binds real services when this
         * property is set: bindService then creates the manifest's MusicService, calls its onBind and
         * connects the controller, as Android would. @BeforeClass runs before Robolectric sets up the
         * Application for the first test.
         */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun start() {
        LocalProxy().install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        val tab = System.getProperty("emo.tab")
        if (!tab.isNullOrEmpty()) ComposeScreen.click(tab)
        println("---- screen ----")
        ComposeScreen.texts().forEach { println(it) }
        println("----------------")
        activity.pause().stop().destroy()
    }
}
