package app.player2

import android.content.Context
import android.os.Looper
import com.daldafen.emo.data.model.SearchPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.LocalProxy
import standin.SongApiServer
import java.time.Duration

/** A debounced query searches each selected platform; query and platforms survive a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Types [text] and waits (the requests run on Dispatchers.IO) until [done]. */
    private fun type(vm: SearchViewModel, text: String, done: () -> Boolean) {
        vm.onQueryChanged(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        com.daldafen.emo.ComposeScreen.idleUntil(done)
    }

    @Test
    fun queryListsBothPlatformsAndLandsInHistory() {
        LocalProxy().install()
        val vm = SearchViewModel(context)
        vm.selectedPlatforms.value = listOf(SearchPlatform.KUWO, SearchPlatform.NETEASE)
        vm.saveSelectedPlatforms()

        type(vm, "星河") { vm.suggestionsState.value.size == 2 }
        assertEquals(listOf("kw", "wy"), vm.suggestionsState.value.map { it.platform })
        assertTrue(vm.suggestionsState.value.all { it.name == "星河" })
        type(vm, "没有这首歌") { vm.suggestionsState.value.isEmpty() }
        assertTrue(vm.suggestionsState.value.isEmpty())

        // A restart: a new view model reads history and platforms back from search_prefs.
        val again = SearchViewModel(context)
        assertEquals(listOf("没有这首歌", "星河"), again.historyState.value)
        assertEquals(listOf(SearchPlatform.KUWO, SearchPlatform.NETEASE), again.selectedPlatformsState.value)
    }

    @Test
    fun queryClearedBeforeDebounceIsNotSearched() {
        LocalProxy().install()
        val vm = SearchViewModel(context)
        vm.selectedPlatforms.value = listOf(SearchPlatform.KUWO, SearchPlatform.NETEASE)

        // 星河 typed, then cleared 100 ms later, before the 300 ms debounce runs out; waits (long) for results.
        vm.onQueryChanged("星河")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        type(vm, "") { vm.suggestionsState.value.isNotEmpty() }
        assertEquals(emptyList<Any>(), vm.suggestionsState.value)
        assertEquals(emptyList<String>(), vm.historyState.value)
    }

    @Test
    fun millisecondDurationShowsMinutesAndSeconds() {
        // The search answer gives each song's duration in milliseconds: 263000 is 4 minutes 23 seconds.
        LocalProxy(object : SongApiServer() {
            override fun handle(target: String): Response = super.handle(target).let { r ->
                if ("action=search" !in target) r
                else Response(r.status, r.type, String(r.body).replace(Regex("\"duration\":\"[^\"]*\""), "\"duration\":\"263000\"").toByteArray())
            }
        }).install()
        val vm = SearchViewModel(context)
        vm.selectedPlatforms.value = listOf(SearchPlatform.KUWO)

        type(vm, "星河") { vm.suggestionsState.value.isNotEmpty() }
        assertEquals(listOf("04:23"), vm.suggestionsState.value.map { it.duration })
    }
}
