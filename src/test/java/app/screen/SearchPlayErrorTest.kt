package app.screen

import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.MusicScreens
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import org.junit.Assert.assertEquals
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
 * From MainActivity's 搜索 tab: a result that cannot be resolved, with no 音源 and again with the server
 * down, shows the search screen's own dialog (提示, 播放失败: …, 确定) and 确定 closes it; the app lives on.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPlayErrorTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Taps the kw result and returns the dialog's message once 确定 has closed the dialog. */
    private fun tapResultAndConfirm(): String? {
        ComposeScreen.click("kw")
        ComposeScreen.idleUntil { "提示" in ComposeScreen.texts() }
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), "确定" in texts)
        val message = texts.firstOrNull { it.startsWith("播放失败") }
        ComposeScreen.click("确定")
        assertFalse(ComposeScreen.texts().toString(), "提示" in ComposeScreen.texts())
        return message
    }

    @Test
    fun unresolvableResultShowsTheErrorDialog() {
        val proxy = LocalProxy().install()
        val app = RuntimeEnvironment.getApplication()
        MusicScreens.sourceConfig = null
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        app.getSharedPreferences("search_prefs", 0).edit().putString("search_platforms", "[\"kw\"]").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        ComposeScreen.click("搜索")
        ComposeScreen.type("星河")
        ComposeScreen.idleLaidOut(controller.get(), 1920) { it.any { it == "kw" } }

        assertEquals("播放失败: 请在我的页面导入音源再解析音乐", tapResultAndConfirm())

        importConfig(app, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        proxy.close()
        assertEquals("播放失败: 所有平台都无法解析此歌曲", tapResultAndConfirm())
        controller.pause().stop().destroy()
    }
}
