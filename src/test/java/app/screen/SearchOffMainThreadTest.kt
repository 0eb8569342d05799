package app.screen

import android.os.Looper
import app.common.importConfig
import app.player.MusicPlayerManager
import app.ui.screen.MusicScreens
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.LocalProxy

/**
 * From MainActivity's 搜索 tab: the search and the song parse open their connections off the
 * main thread (every new connection asks the proxy selector, which records its thread here), and a kw
 * result plays the kw song although mg lists the same title.
 */
@RunWith(RobolectricTestRunner::class)
class SearchOffMainThreadTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun searchAndParseRunOffTheMainThread() {
        val proxy = LocalProxy().install()
        val onMain = java.util.Collections.synchronizedList(ArrayList<Boolean>())
        val selector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                if (Throwable().stackTrace.any { it.methodName == "searchMusic" || it.methodName == "parseSongForPlay" }) {
                    onMain.add(Looper.getMainLooper().isCurrentThread)
                }
                return selector.select(uri)
            }
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = selector.connectFailed(uri, sa, ioe)
        })
        val app = RuntimeEnvironment.getApplication()
        MusicScreens.sourceConfig = null
        importConfig(app, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        app.getSharedPreferences("search_prefs", 0).edit().putString("search_platforms", "[\"kw\",\"mg\"]").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        ComposeScreen.click("搜索")
        ComposeScreen.type("星河")
        ComposeScreen.idleLaidOut(controller.get(), 1920) { it.containsAll(listOf("kw", "mg")) }

        ComposeScreen.click("kw")
        // Songs play faster than real time here: the first audio file asked for is the song that played first.
        ComposeScreen.idleUntil { proxy.requests.any { "/audio/" in it } }
        val audio = proxy.requests.filter { "/audio/" in it }
        assertTrue(audio.toString(), audio.first().contains("/audio/kw/100105/"))
        assertTrue(onMain.toString(), onMain.isNotEmpty() && onMain.none { it })
        controller.pause().stop().destroy()
    }
}
