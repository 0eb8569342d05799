package app.music.ui

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.screen.ComposeComponents
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.runBlocking
import music.repository.CategoryStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.SongApiServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
/**
 * The ranking list's own pieces (ComposeComponents.PlatformSelector, MusicScreenContent's
 * category items, CategoryClickAction → RankingDetailLoader2) on the stand-in server: the kw categories
 * are listed, tapping one selects it and loads its songs, the 网易云音乐 chip switches the platform to wy.
 * MusicScreens.RankingScreen and its launcher are not in the build yet, so the list is hosted in a plain
 * ComponentActivity.
 */
class RankingListTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun listsCategoriesAndLoadsTappedOne() {
        standin.LocalProxy().install()
        val store = CategoryStore()
        val cats = runBlocking { store.fetchRankingCategories("kw") }
        assertTrue(cats.isNotEmpty())
        val categories = mutableStateOf<Any?>(cats)
        val selected = mutableStateOf<Any?>(null)
        val songs = mutableStateOf<Any?>(emptyList<OnlineSong>())
        val loading = mutableStateOf<Any?>(false)
        val platform = mutableStateOf<Any?>("kw")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val scope = rememberCoroutineScope()
            Column {
                ComposeComponents.PlatformSelector(platform.value as String, { p: Any? -> platform.value = p }, w0.p_2.wrap(currentComposer), 0)
                LazyColumn(content = MusicScreenContent(categories, scope, store, selected, loading, platform, songs) as LazyListScope.() -> Unit)
            }
        }
        ComposeScreen.idleLaidOut(activity, 4000) { it.contains(cats[0].name) }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("酷我音乐", "网易云音乐") + cats.map { it.name }))
        ComposeScreen.click(cats[0].name)
        ComposeScreen.idleUntil { (songs.value as List<*>).isNotEmpty() }
        assertTrue((songs.value as List<*>).isNotEmpty())
        assertEquals(cats[0].name, (selected.value as RankingCategory?)?.name)
        ComposeScreen.click("网易云音乐")
        ComposeScreen.idle()
        assertEquals("wy", platform.value)
    }

    /**
     * The tabs as the screen wires them (handlers.RankingListContent on a CoroutineScope, MusicScreenContent mode 0):
     * 网易云音乐 is tapped while wy's charts are held, then 酷我音乐, whose charts load; wy's answer, released last,
     * must not replace kw's charts nor touch the loading flag.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun heldEarlierPlatformDoesNotOverwriteLaterOne() {
        val release = CountDownLatch(1)
        val proxy = standin.LocalProxy(object : SongApiServer() {
            override fun handle(target: String): Response {
                if ("platform=wy" in target && "type=getLeaderboards" in target) release.await(60, TimeUnit.SECONDS)
                return super.handle(target)
            }
        }).install()
        val store = CategoryStore()
        val categories = mutableStateOf<Any?>(runBlocking { store.fetchRankingCategories("kw") })
        val selected = mutableStateOf<Any?>(null)
        val songs = mutableStateOf<Any?>(emptyList<OnlineSong>())
        val loading = mutableStateOf<Any?>(false)
        val platform = mutableStateOf<Any?>("kw")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val scope = rememberCoroutineScope()
            val onPlatform = remember(scope) { handlers.RankingListContent(scope, platform, selected, songs, loading, store, categories) }
            ComposeComponents.PlatformSelector(platform.value as String, onPlatform, w0.p_2.wrap(currentComposer), 0)
        }
        ComposeScreen.idle()
        fun sources() = (categories.value as List<RankingCategory>).map { it.source }.distinct()

        ComposeScreen.click("网易云音乐")
        ComposeScreen.idleUntil { proxy.requests.any { "platform=wy" in it && "type=getLeaderboards" in it } }
        ComposeScreen.click("酷我音乐")
        ComposeScreen.idleUntil { loading.value == false }
        assertEquals(listOf("kw"), sources())
        release.countDown()
        // Time for wy's late answer to land (it never does once the switch to kw cancelled it).
        ComposeScreen.idleUntil { "wy" in sources() }
        assertEquals("kw", platform.value)
        assertEquals(listOf("kw"), sources())
        assertFalse(loading.value as Boolean)
    }
}
