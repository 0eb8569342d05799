/*
 * Runs FavoriteMusicActivity against favourites kept in the favorite_songs_pref preferences under
 * favorites_json. Two songs from LocalProxy's catalog, fetched through SongRepository, are added
 * with FavoriteManager. The screen must list both, play the tapped one with the whole list as the
 * queue, and drop each song when its heart is clicked, until the empty-state text shows. stored()
 * reads the JSON array back after each step. clickHeart walks the unmerged semantics tree to find
 * the heart, because a click on the row itself plays the song.
 */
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
import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.MusicScreens
import kotlinx.coroutines.runBlocking
import music.repository.SongRepository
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
 * The favourites screen (FavoriteMusicActivity) lists the stored favourites, a tap plays one with the
 * whole list as the queue, its heart removes one from the store, and with none left it says "还没有喜欢的歌曲".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoriteMusicActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Reads the raw store, defaulting to an empty array when the key is absent, so length() gives
     * 0 rather than an error.
     */
    private fun stored(): JSONArray = JSONArray(
        context.getSharedPreferences("favorite_songs_pref", Context.MODE_PRIVATE).getString("favorites_json", "[]")
    )

    /**
     * Depth-first search of the view tree for the first view that implements ViewRootForTest,
     * whose semantics owner clickHeart reads; null when there is none.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the heart (the clickable inside the row) of the row that shows [name]. */
    private fun clickHeart(activity: FavoriteMusicActivity, name: String) {
        // Collects the tree parents before children, so first() below finds the topmost node that
        // carries the name.
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach { walk(it) } }
        // The unmerged tree keeps the heart as its own node, apart from the row's text.
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        var row: SemanticsNode? = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }
        // Climbs from the text to its nearest clickable ancestor, which is the row.
        while (row!!.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        // Searches the row's descendants depth-first for the first clickable node. The search
        // starts at the children, so the row's own click is never returned.
        fun inner(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { c -> if (c.config.getOrNull(SemanticsActions.OnClick) != null) c else inner(c) }
        inner(row)!!.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }

    @Test
    fun listsPlaysAndUnfavourites() {
        standin.LocalProxy().install()
        // The cached source config is cleared before the import, so only the imported line is in
        // use.
        MusicScreens.sourceConfig = null
        importConfig(context, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        // two songs of the stand-in's catalog become the favourites
        val (a, b) = runBlocking { SongRepository().fetchPlaylistSongs("kw-热门-1", "kw", 1) }.getOrThrow()
        FavoriteManager.addToFavorites(context, a.rid, a.name, a.artist, a.pic, a.platform)
        FavoriteManager.addToFavorites(context, b.rid, b.name, b.artist, b.pic, b.platform)
        // Two distinct rids give two stored entries.
        assertEquals(2, stored().length())
        // the screen plays through the process-wide player, whose controller binds MusicService
        val service = ComposeScreen.bindMusicService()

        val activity = Robolectric.buildActivity(FavoriteMusicActivity::class.java).setup().get()
        ComposeScreen.idle()
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("我喜欢的音乐", a.name, b.name)))

        val player = MusicPlayerManager.getPlayerViewModel(context)
        ComposeScreen.click(b.name)
        ComposeScreen.idleUntil { player.currentSong.value?.title == b.name }
        // Tapping b plays it within the full list: the queue keeps the stored order a, b, and the
        // current index is 1.
        assertEquals(listOf(a.name, b.name), player.queue.value.map { it.title })
        assertEquals(1, player.currentIndex.value)

        clickHeart(activity, a.name)
        assertEquals(1, stored().length())
        // Removing a leaves only b in the store, found by its rid.
        assertEquals(b.rid, stored().getJSONObject(0).getString("rid"))
        assertFalse(ComposeScreen.texts().contains(a.name))

        clickHeart(activity, b.name)
        assertEquals(0, stored().length())
        // With the store empty, the list gives way to the empty-state text.
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().contains("还没有喜欢的歌曲"))
        service.destroy()
    }
}
