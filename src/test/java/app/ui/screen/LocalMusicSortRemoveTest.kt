package app.ui.screen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import app.music.ui.LocalMusicCache
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import com.daldafen.emo.ui.screen.LocalSong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy
import java.io.File

/** From MainActivity's 本地音乐 tab: the sort menu reorders the list; a row's menu 移除 drops the song; a row tap plays the list from that row. */
@RunWith(RobolectricTestRunner::class)
class LocalMusicSortRemoveTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The sort menu is a DropdownMenu: see ComposeScreen.holdInfiniteAnimations. */
    @Before
    fun holdInfiniteAnimations() = ComposeScreen.holdInfiniteAnimations()

    @After
    fun restoreRecomposerFactory() = ComposeScreen.releaseInfiniteAnimations()

    private val titles = listOf("a 稻香", "b 晴天", "c 七里香")

    /** The song titles on screen, in order, after a layout pass, once [done] holds. */
    private fun shown(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        return ComposeScreen.idleLaidOut(activity, 1920) { done(it.filter { t -> t in titles }) }.filter { it in titles }
    }

    private fun song(id: Long, title: String, artist: String): LocalSong {
        val file = ComposeScreen.silentWav(File(context.cacheDir, "$id.wav"), 0.5)
        return LocalSong(id, title, artist, "专辑", 500, file.absolutePath, file.length(), "wav", Uri.fromFile(file))
    }

    @Test
    fun sortReordersAndRemoveDropsTheRow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        LocalMusicCache.saveSongs(context, listOf(song(1, "b 晴天", "Zed"), song(2, "a 稻香", "Bob"), song(3, "c 七里香", "Amy")))
        LocalProxy().install()
        val controller = ComposeScreen.startMain("本地音乐")
        val activity = controller.get()
        assertEquals(listOf("a 稻香", "b 晴天", "c 七里香"), shown(activity) { it.size == 3 })

        ComposeScreen.click("排序")
        ComposeScreen.click("按艺术家")
        assertEquals(listOf("c 七里香", "a 稻香", "b 晴天"), shown(activity) { it.firstOrNull() == "c 七里香" })

        // The first row's menu (更多) opens the song dialog; its 移除 drops the song from the list and the cache.
        ComposeScreen.click("更多", first = true)
        ComposeScreen.click("移除")
        val left = shown(activity) { "c 七里香" !in it }
        assertEquals(listOf("a 稻香", "b 晴天"), left)
        assertEquals("已从列表中移除「c 七里香」", ShadowToast.getTextOfLatestToast())
        val cached = LocalMusicCache.loadCachedSongs(context).map { it.title }
        assertFalse(cached.toString(), "c 七里香" in cached)
        assertTrue(cached.toString(), "a 稻香" in cached && "b 晴天" in cached)

        // A row tap queues the list as shown and starts at that row (MultiActionLambda kind 7).
        ComposeScreen.click("b 晴天")
        val player = MusicPlayerManager.getPlayerViewModel(context)
        assertEquals(listOf("a 稻香", "b 晴天"), player.queue.value.map { it.title })
        assertEquals("b 晴天", player.currentSong.value?.title)

        controller.pause().stop().destroy()
    }
}
