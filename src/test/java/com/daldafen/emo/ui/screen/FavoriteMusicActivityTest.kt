package com.daldafen.emo.ui.screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.FavoriteManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J24: the favourites screen (FavoriteMusicActivity) lists the stored favourites, its heart removes one
 * from the store, and with none left it says "还没有喜欢的歌曲".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoriteMusicActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun stored(): JSONArray = JSONArray(
        context.getSharedPreferences("favorite_songs_pref", Context.MODE_PRIVATE).getString("favorites_json", "[]")
    )

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the heart (the clickable inside the row) of the row that shows [name]. */
    private fun clickHeart(activity: FavoriteMusicActivity, name: String) {
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach { walk(it) } }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        var row: SemanticsNode? = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }
        while (row!!.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        fun inner(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { c -> if (c.config.getOrNull(SemanticsActions.OnClick) != null) c else inner(c) }
        inner(row)!!.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }

    @Test
    fun listsFavouritesAndTheHeartRemovesOne() {
        FavoriteManager.addToFavorites(context, "kw-101", "晴空", "林海", null, "kw")
        FavoriteManager.addToFavorites(context, "kw-102", "夏夜", "林海", null, "kw")
        assertEquals(2, stored().length())
        // the screen's mini player reads the process-wide player, whose controller binds MusicService
        val service = ComposeScreen.bindMusicService()

        val activity = Robolectric.buildActivity(FavoriteMusicActivity::class.java).setup().get()
        ComposeScreen.idle()
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("我喜欢的音乐", "晴空", "夏夜")))

        clickHeart(activity, "晴空")
        assertEquals(1, stored().length())
        assertEquals("kw-102", stored().getJSONObject(0).getString("rid"))
        assertFalse(ComposeScreen.texts().contains("晴空"))

        clickHeart(activity, "夏夜")
        assertEquals(0, stored().length())
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().contains("还没有喜欢的歌曲"))
        service.destroy()
    }
}
