package app.screen

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import standin.LocalProxy

/**
 * From the program's start: MainActivity's 搜索 tab, with kw and wy chosen, searches the stand-in
 * server as the user types, lists the songs of both platforms, keeps the query in the history, and gives
 * the code's own empty-result text for a query that matches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Types [text] into the (one) text field on screen, as the keyboard would. */
    private fun type(activity: MainActivity, text: String) {
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Idles with layout passes (a LazyColumn composes its rows only when measured) until [done]. */
    private fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean) {
        ComposeScreen.idleLaidOut(activity, 1920, done)
    }

    @Test
    fun searchTabSearchesBothPlatformsAndKeepsHistory() {
        // The platform menu is a DropdownMenu (this class runs in its own JVM, so the policy is not undone).
        ComposeScreen.holdInfiniteAnimations()
        LocalProxy().install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        app.getSharedPreferences("search_prefs", 0).edit().putString("search_platforms", "[\"kw\",\"wy\"]").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ComposeScreen.idle()

        ComposeScreen.click("搜索")
        assertTrue(ComposeScreen.texts().toString(), "平台(2)" in ComposeScreen.texts())

        type(activity, "星河")
        // Each result's SongCard shows its platform's code.
        idleUntil(activity) { texts -> "wy" in texts }
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), "kw" in texts && "wy" in texts)
        assertTrue(app.getSharedPreferences("search_prefs", 0).getString("search_history", "")!!.startsWith("[\"星河\""))

        type(activity, "没有这首歌")
        idleUntil(activity) { "没有找到相关歌曲" in it }
        assertTrue(ComposeScreen.texts().toString(), "没有找到相关歌曲" in ComposeScreen.texts())
        assertEquals("[\"没有这首歌\",\"星河\"]", app.getSharedPreferences("search_prefs", 0).getString("search_history", ""))

        // The search bar: 清除 (SearchScreenBlock kind 10) empties the field and shows the history; 平台(n)
        // (kind 11) opens the platform menu, where a row toggles its platform and 清空 clears the choice.
        ComposeScreen.click("清除")
        idleUntil(activity) { "没有这首歌" in it }
        assertTrue(ComposeScreen.texts().toString(), "没有找到相关歌曲" !in ComposeScreen.texts())
        // A history row (StringCallbackAction): its 删除 drops the keyword, a tap searches it again.
        ComposeScreen.click("删除", first = true)
        assertEquals("[\"星河\"]", app.getSharedPreferences("search_prefs", 0).getString("search_history", ""))
        ComposeScreen.click("星河")
        idleUntil(activity) { texts -> "wy" in texts }
        ComposeScreen.click("平台(2)")
        ComposeScreen.click("小易")
        assertTrue(ComposeScreen.texts().toString(), "平台(1)" in ComposeScreen.texts())
        ComposeScreen.click("清空", first = false)
        assertTrue(ComposeScreen.texts().toString(), "平台(0)" in ComposeScreen.texts())
        assertEquals("[]", app.getSharedPreferences("search_prefs", 0).getString("search_platforms", ""))
        controller.pause().stop().destroy()
    }
}
