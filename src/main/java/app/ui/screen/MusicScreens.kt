package app.ui.screen

import android.content.Context
import com.daldafen.emo.utils.SourceConfig
import androidx.activity.enableEdgeToEdge
import com.google.gson.Gson
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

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

    /** A song to queue (AddToQueueAction kind 1): the online song as a LocalSong with its duration, URL resolved at play. */
    @JvmStatic
    fun toLocalLoose(song: com.daldafen.emo.data.model.OnlineSong): com.daldafen.emo.ui.screen.LocalSong =
        ComposeComponents.toLocalSong(song)

    @JvmStatic
    fun hasEnabledSourceRule(): Boolean = sourceConfig?.lines?.any { it.enabled } == true

    /** Stores [value] in the flag [state] (ResetStateAction). */
    @JvmStatic
    fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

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

    /** The chart card of the Home strip (RankingCategoryContent kind 0): the ranking category card. */
    @JvmStatic
    fun RankingCard(category: com.daldafen.emo.data.model.RankingCategory, onSelect: Function0<*>?, composer: w0.m_2, changed: Int) =
        ComposeComponents.RankingCategoryCard(category, onSelect ?: {}, composer, changed)
    /**
     * The theme wrapper (the same one as AppTheme.ThemeProvider) for lowered screens: theme, dark,
     * dynamic, and the content as the composable lambda (e1.c_2.b) they build, run inside the theme.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ThemeProvider(theme: app.data.FolderFilter, darkTheme: Boolean, dynamicColor: Boolean = false, content: (androidx.compose.runtime.Composer, Int) -> Any?) =
        AppTheme.ThemeProvider(theme, darkTheme, dynamicColor) { content(androidx.compose.runtime.currentComposer, 1) }
    /** The app theme around a screen (theme, dark mode), as the playlist detail screen wraps itself. */
    @androidx.compose.runtime.Composable
    fun SearchScreen(theme: app.data.AppTheme, darkTheme: Boolean, content: @androidx.compose.runtime.Composable () -> Unit) =
        app.ui.theme.AppTheme(theme, darkTheme, false, content)
    /**
     * The search bar for lowered callers: the query field, search button and platform filter
     * (app.components.SearchBarRow); onClearAll is not part of the row.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SearchBar(
        query: String, onQueryChange: (String) -> Unit, platforms: List<*>, onSearch: () -> Unit,
        isExpanded: Boolean, onSelect: (com.daldafen.emo.data.model.SearchPlatform) -> Unit,
        onToggleExpanded: () -> Unit, onDismiss: () -> Unit, @Suppress("UNUSED_PARAMETER") onClearAll: () -> Unit
    ) = app.components.SearchBarRow(query, onQueryChange, platforms, onSearch, isExpanded, onSelect, onToggleExpanded, onDismiss)

    /**
     * A list of online songs for lowered callers: one row per song (name · artist, the current one
     * in the primary colour, a tap hands it to onDownload), then 加载更多 while there is more.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun OnlineSongList(
        current: com.daldafen.emo.data.model.OnlineSong?, songs: List<com.daldafen.emo.data.model.OnlineSong>,
        hasMore: Boolean, onLoadMore: () -> Unit, onDownload: (com.daldafen.emo.data.model.OnlineSong) -> Unit
    ) {
        androidx.compose.foundation.layout.Column {
            for (song in songs) {
                androidx.compose.material3.Text(
                    song.name + " · " + song.artist,
                    androidx.compose.ui.Modifier.clickable { onDownload(song) }.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (song == current) androidx.compose.material3.MaterialTheme.colorScheme.primary
                        else androidx.compose.ui.graphics.Color.Unspecified
                )
            }
            if (hasMore) {
                androidx.compose.material3.TextButton(onClick = onLoadMore) { androidx.compose.material3.Text("加载更多") }
            }
        }
    }

    /** The cached "Filled.Image" icon that DownloadSettingsContent builds on first use. */
    @JvmField
    var imageIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The music-note icon of the default-quality row. */
    @JvmStatic
    val musicNoteIcon: androidx.compose.ui.graphics.vector.ImageVector
        get() = app.music.ui.components.musicNoteIcon

    /** One quality of a song's download choices (OptionListContent kind 0, MultiCaseLambda 8): app.music.ui.components.QualityOption. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun QualityItem(quality: com.daldafen.emo.data.model.QualityInfo, onClick: () -> Unit) =
        app.music.ui.components.QualityOption(quality, onClick)
}
