package app.ui.screen

import android.content.Context
import com.daldafen.emo.utils.SourceConfig
import androidx.activity.enableEdgeToEdge
import com.google.gson.Gson

/**
 * Facade of the online-music screens. So far it holds the imported source rules (音源): the config
 * lives in the "source_config" preferences as the imported JSON and is read back into sourceConfig,
 * which the song parser checks before any request.
 */
object MusicScreens {
    internal const val SOURCE_PREFS = "source_config"
    internal const val SOURCE_KEY = "config_json"

    @Volatile
    @JvmStatic
    var sourceConfig: SourceConfig? = null

    /** Reads the stored config; a missing or unreadable one leaves no config. */
    @JvmStatic
    fun loadSourceConfig(context: Context) {
        val json = context.getSharedPreferences(SOURCE_PREFS, Context.MODE_PRIVATE).getString(SOURCE_KEY, null)
        sourceConfig = try {
            json?.let { Gson().fromJson(it, SourceConfig::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun hasEnabledSourceRule(): Boolean = sourceConfig?.lines?.any { it.enabled } == true

    /** First step of MainActivity.onCreate, before setContent: draws the window edge to edge. */
    @JvmStatic
    fun setup(activity: androidx.activity.ComponentActivity) {
        activity.enableEdgeToEdge()
    }

    /** ContextCompat.checkSelfPermission: 0 (PERMISSION_GRANTED) when the app holds the permission. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    /** The search history section (app.music.search.SearchHistoryList) for lowered callers. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SearchHistorySection(history: List<*>, onClick: (String) -> Unit, onDelete: (String) -> Unit, onClear: () -> Unit) =
        app.music.search.SearchHistoryList(history, onClick, onDelete, onClear)

    /** The app theme around a screen (theme, dark mode), as the playlist detail screen wraps itself. */
    @androidx.compose.runtime.Composable
    fun SearchScreen(theme: app.data.AppTheme, darkTheme: Boolean, content: @androidx.compose.runtime.Composable () -> Unit) =
        app.ui.theme.AppTheme(theme, darkTheme, false, content)
}
