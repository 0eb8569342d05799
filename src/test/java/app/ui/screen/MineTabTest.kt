/*
 * Starts MainActivity, accepts its privacy dialog, opens the 我的 tab and clicks each listed entry
 * in turn, checking that the activity it launches is the named class in
 * com.daldafen.emo.ui.screen.
 */
package app.ui.screen

import android.app.AlertDialog
import android.content.DialogInterface
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.LocalProxy

/** The 我的 tab's entries open the app's other screens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun entriesOpenTheirScreens() {
        LocalProxy().install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ComposeScreen.idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ComposeScreen.idle()

        ComposeScreen.click("我的")
        val entries = mapOf(
            "我的收藏" to "FavoriteMusicActivity", "我的歌单" to "MyPlaylistActivity", "最近播放" to "RecentPlayActivity",
            "下载管理" to "DownloadManageActivity", "下载设置" to "DownloadSettingsActivity",
            "主题设置" to "ThemeSettingsActivity", "关于" to "AboutActivity",
        )
        // mapOf keeps insertion order, and each pass consumes one started activity, so every check
        // sees only that entry's launch.
        for ((title, screen) in entries) {
            assertTrue(ComposeScreen.texts().toString(), title in ComposeScreen.texts())
            ComposeScreen.click(title)
            val started = shadowOf(activity).nextStartedActivity
            // Compares the component's class name, so an entry must launch its activity by
            // explicit component.
            assertEquals("com.daldafen.emo.ui.screen.$screen", started.component!!.className)
        }
        controller.pause().stop().destroy()
    }
}
