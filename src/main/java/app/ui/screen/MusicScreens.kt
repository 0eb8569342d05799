package app.ui.screen

import android.content.Context
import com.daldafen.emo.utils.SourceConfig
import androidx.activity.enableEdgeToEdge
import com.google.gson.Gson
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState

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
     * The search bar (ListComposeAction is its restart): the query field with its clear button (SearchScreenBlock
     * kind 10), the search button, and the platform filter 平台(n) (kind 11) whose menu checks one row per
     * platform (onSelect) and ends with 清空 (onClearAll) and 关闭 (onDismiss).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SearchBar(
        query: String, onQueryChange: (String) -> Unit, platforms: List<*>, onSearch: () -> Unit,
        isExpanded: Boolean, onSelect: (com.daldafen.emo.data.model.SearchPlatform) -> Unit,
        onToggleExpanded: () -> Unit, onDismiss: () -> Unit, onClearAll: () -> Unit
    ) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.OutlinedTextField(query, onQueryChange, androidx.compose.ui.Modifier.weight(1f), singleLine = true,
                trailingIcon = { app.screen.SearchScreenBlock(query, onQueryChange, 10).invoke(w0.p_2.wrap(androidx.compose.runtime.currentComposer), 0) })
            androidx.compose.material3.IconButton(onClick = onSearch) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Search, "搜索")
            }
            androidx.compose.foundation.layout.Box {
                app.screen.SearchScreenBlock(onToggleExpanded, platforms, 11).invoke(w0.p_2.wrap(androidx.compose.runtime.currentComposer), 0)
                androidx.compose.material3.DropdownMenu(expanded = isExpanded, onDismissRequest = onDismiss) {
                    for (platform in com.daldafen.emo.data.model.SearchPlatform.values()) {
                        androidx.compose.material3.DropdownMenuItem(
                            text = { androidx.compose.material3.Text(platform.displayName) }, onClick = { onSelect(platform) },
                            leadingIcon = { if (platform in platforms) androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, "选中") }
                        )
                    }
                    androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text("清空") }, onClick = onClearAll)
                    androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text("关闭") }, onClick = onDismiss)
                }
            }
        }
    }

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

    /** An online playlist's card for lowered callers (MultiCaseLambda kind 4): its compact card body in a Card. */
    @JvmStatic
    fun PlaylistCard(playlist: app.music.ui.PlaylistSimple, modifier: androidx.compose.ui.Modifier, composer: w0.m_2, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) {
            androidx.compose.material3.Card(modifier) { app.music.ui.SongCardContent(playlist, 1)(this) }
        }

    /** One online song's row for lowered callers (MultiCaseLambda kind 5): SongRow, a tap runs onClick. */
    @JvmStatic
    fun SongItem(song: com.daldafen.emo.data.model.OnlineSong, onClick: Function0<*>, composer: w0.m_2, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) { SongRow(song) { onClick() } }

    /** A list of online songs for lowered callers (MultiCaseLambda's default kind): a tap hands the song to onClick. */
    @JvmStatic
    fun SongList(songs: List<*>, onClick: Function1<Any?, *>, composer: w0.m_2, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) {
            androidx.compose.foundation.layout.Column {
                for (song in songs) SongRow(song as com.daldafen.emo.data.model.OnlineSong) { onClick(song) }
            }
        }
    /** A local song's art square (app.music.ui.SongArtSquare); lowered Java callers add the composer. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SongAlbumArt(song: com.daldafen.emo.ui.screen.LocalSong, size: Float, playing: Boolean, enabled: Boolean, dimmed: Boolean) =
        app.music.ui.SongArtSquare(song, size, playing, enabled, dimmed)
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
    /** The pause icon of the play/pause buttons (PlayerButtonsLambda). */
    @JvmStatic
    val pauseIcon: androidx.compose.ui.graphics.vector.ImageVector
        get() = icons.PlaybackIcons.pause()
    /** Lowered online song row (RecentPlayEntryContent kind 1): the favourites' OnlineSongItem (a tap plays, the menu selects). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SongRow(
        song: com.daldafen.emo.data.model.OnlineSong, onClick: Function0<*>, onSelect: Function1<*, *>?,
        composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int
    ) {
        val select = onSelect as Function1<com.daldafen.emo.data.model.OnlineSong, Any?>?
        app.ui.parts.LoweredContent.show(composer) {
            app.music.ui.OnlineSongItem(song, { onClick() }, select?.let { f -> { s: com.daldafen.emo.data.model.OnlineSong -> f(s); Unit } })
        }
    }

    /**
     * The search screen for lowered callers (ParamActions 3): the search tab's body (MainScreen's TabBody(1),
     * SearchScreenBlock kind 12). That body builds its own controller and actions, so the view model and the
     * two callbacks handed in are not read.
     */
    @JvmStatic
    fun SearchScreen(
        @Suppress("UNUSED_PARAMETER") viewModel: app.player2.MusicPlayerViewModel, @Suppress("UNUSED_PARAMETER") onOpen: Function2<*, *, *>,
        @Suppress("UNUSED_PARAMETER") onBack: Function0<*>, composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Int
    ) {
        app.ui.parts.LoweredContent.show(composer) { app.screen.TabBody(1) }
    }

    /** Recommended playlists for lowered callers (ActionLambda kind 1). No file says what it lists: it shows nothing. */
    @JvmStatic
    fun RecommendedPlaylists(
        @Suppress("UNUSED_PARAMETER") onClick: Function0<*>, @Suppress("UNUSED_PARAMETER") composer: Any?,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) {
    }

    /** No results, for lowered callers (ActionLambda's default kind): the search's SearchEmptyResults, 重试 runs onRetry. */
    @JvmStatic
    fun NoResultsPlaceholder(onRetry: Function0<*>, composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.ui.parts.LoweredContent.show(composer) { app.components.SearchEmptyResults { onRetry() } }
    /** The Home tab (首页) for lowered callers (LambdaDispatch kind 1). */
    @JvmStatic
    fun HomeScreen(composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) { HomeTab() }

    /** The search button's icon (LambdaDispatch kind 7), as the search bar draws it. */
    @JvmStatic
    fun SearchButton(composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) {
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Search, "搜索")
        }

    /** The indicator while a search runs (LambdaDispatch's other kinds): the search tab's loading view. */
    @JvmStatic
    fun SearchingIndicator(composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) { app.components.SearchLoading() }

    /**
     * The ranking screen (SectionContentWrapper kind 0): [content], the screen's lowered body (a
     * (Composer, Int) block such as ComposeLambda (app/backup) branch 4), fills the window; system
     * Back runs [onBack].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RankingScreen(onBack: Function0<*>, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) {
            androidx.activity.compose.BackHandler { onBack() }
            androidx.compose.material3.Surface(androidx.compose.ui.Modifier.fillMaxSize()) {
                (content as Function2<androidx.compose.runtime.Composer, Int, Any?>)(androidx.compose.runtime.currentComposer, 0)
            }
        }

    /**
     * The platform filter (ActionBarComposable kind 1): one chip per platform, checked when it is
     * in [platforms], a tap hands it to [onSelect]; 全选 runs [onSelectAll], 清空 [onClear], 关闭
     * [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlatformSelector(
        platforms: List<*>, onSelect: Function1<*, *>, onSelectAll: Function0<*>, onClear: Function0<*>,
        onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int
    ) = app.ui.parts.LoweredContent.show(composer) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
        ) {
            for (platform in com.daldafen.emo.data.model.SearchPlatform.values()) {
                androidx.compose.material3.FilterChip(
                    selected = platform in platforms || platform.value in platforms,
                    onClick = { (onSelect as Function1<Any?, Any?>)(platform) },
                    label = { androidx.compose.material3.Text(platform.displayName) }
                )
            }
            androidx.compose.material3.TextButton(onClick = { onSelectAll() }) { androidx.compose.material3.Text("全选") }
            androidx.compose.material3.TextButton(onClick = { onClear() }) { androidx.compose.material3.Text("清空") }
            androidx.compose.material3.TextButton(onClick = { onDismiss() }) { androidx.compose.material3.Text("关闭") }
        }
    }

    /**
     * The Home banners (ListContentWrapper kind 0): a pager of the first commit's banner cards
     * (ListItemContent2 kind 0; a tap opens the banner's link through UiEventAction kind 4).
     */
    @JvmStatic
    fun BannerCarousel(banners: List<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.parts.LoweredContent.show(composer) {
            if (banners.isNotEmpty()) {
                val context = androidx.compose.ui.platform.LocalContext.current
                val pagerState = androidx.compose.foundation.pager.rememberPagerState { banners.size }
                androidx.compose.foundation.pager.HorizontalPager(pagerState,
                    androidx.compose.ui.Modifier.fillMaxWidth().height(160.dp).padding(vertical = 8.dp), pageSpacing = 12.dp
                ) { page -> app.music.ui.ListItemContent2(banners, context, 0).invoke(this, page) }
            }
        }

    /** The banners of [viewModel] (ListContentWrapper kind 1): its enabled banners, sorted by order. */
    @JvmStatic
    fun BannerSection(viewModel: app.player2.HomeViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        BannerCarousel(viewModel.banners.value, composer, changed)

    /**
     * The hot-search section (ListContentWrapper kind 2): [onSearch] takes a keyword. No hot-search
     * list exists in the app's data (no endpoint or store names one), so it shows no keywords.
     */
    @JvmStatic
    fun HotSearchSection(onSearch: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}
