package app.ui.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * From the program's start: MainActivity opens on the 首页 tab (ComposeLambda (app/backup) branch 1);
 * the bell (UiComponents.BadgeIconButton) shows the red dot for an unseen announcement and opens
 * UiComponents.AnnouncementDialog (its image too), and closing it stores the version; closing an older
 * announcement (PlayerActionLambda action 3) keeps the newer version.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAnnouncementTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Idles with layout passes (a LazyColumn composes its rows only when measured) until [done]. */
    private fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean) {
        ComposeScreen.idleLaidOut(activity, 6000, done)
    }

    /** Whether the bell's box holds BadgeIconButton's red dot beside the button (a node with no semantics). */
    private fun hasBadge(): Boolean {
        val icon = ComposeScreen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("公告") }
        var button = icon
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        val box = button.layoutInfo.parentInfo!!
        return (box.javaClass.getMethod("getChildren\$ui_release").invoke(box) as List<*>).size == 2
    }

    private fun start(announcementVersion: Int = 1): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, LocalProxy> {
        val proxy = LocalProxy().install()
        proxy.server.announcementVersion = announcementVersion
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup() to proxy
    }

    @Test
    fun announcementBadgeDialogAndMarkAsSeen() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("announcement_prefs", 0).edit().putInt("last_seen_version", 1).commit()
        val (controller, proxy) = start(announcementVersion = 3)
        val activity = controller.get()
        idleUntil(activity) { "公告" in it && hasBadge() }
        assertTrue(ComposeScreen.texts().toString(), hasBadge())
        assertFalse("欢迎使用" in ComposeScreen.texts())

        ComposeScreen.click("公告")
        idleUntil(activity) { "发布日期: 2026-12-01" in it }
        assertTrue(ComposeScreen.texts().toString(),
            ComposeScreen.texts().containsAll(listOf("欢迎使用", "发布日期: 2026-12-01", "公告图片", "新版本上线，欢迎体验。")))
        ComposeScreen.click("关闭")
        idleUntil(activity) { "欢迎使用" !in it }
        assertEquals(3, app.getSharedPreferences("announcement_prefs", 0).getInt("last_seen_version", 0))
        assertFalse(hasBadge())

        // The server goes back to version 2: Home loads it again when its tab comes back, and closing it keeps 3.
        proxy.server.announcementVersion = 2
        proxy.server.announcementTitle = "旧公告"
        ComposeScreen.click("搜索")
        ComposeScreen.click("首页")
        idleUntil(activity) { "公告" in it }
        ComposeScreen.click("公告")
        idleUntil(activity) { "旧公告" in it }
        assertTrue(ComposeScreen.texts().toString(), "旧公告" in ComposeScreen.texts())
        ComposeScreen.click("关闭")
        idleUntil(activity) { "旧公告" !in it }
        assertEquals(3, app.getSharedPreferences("announcement_prefs", 0).getInt("last_seen_version", 0))
        assertFalse(hasBadge())
        controller.pause().stop().destroy()
    }
}
