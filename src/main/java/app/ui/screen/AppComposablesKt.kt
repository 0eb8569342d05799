/*
 * Gathers loose helpers and Compose screens for an online music player: file and stream utilities
 * (mapping a content URI into memory, copying a raw resource into a unique cache file), a
 * scroll-offset calculation, vector-icon building with two cached icons, and the playlist flow.
 * PlaylistDetailScreen owns a set of MutableState holders that startPlaylistLoad fills page by
 * page from SongRepository, and it renders loading, error, empty or list views from them. Tapping
 * a row or 播放全部 runs playSongAt, which resolves one play URL, converts the rest with
 * convertOnlineSong and hands the queue to MusicPlayerViewModel. PlaylistHeader keeps download
 * state shared by its cover card, QualitySelectionSheet and QualityDownloadAction.
 */
@file:JvmName("AppComposablesKt")

package app.ui.screen

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import com.daldafen.emo.data.model.UpdateInfo
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.music.ui.PlaylistCoverCard
import app.music.ui.QualityDownloadAction
import app.music.ui.PlaylistCardButtonContents
import app.player.MusicPlayerManager
import app.player2.MusicPlayerViewModel
import app.backup.EqualizerPreset as Preset
import music.repository.RemoteConfigManager2
import music.repository.SongRepository

/**
 * Maps the whole content behind the URI read-only, from offset 0 to the channel's size. The buffer
 * stays usable after the channel and descriptor are closed, because a mapping does not depend on
 * its channel. Returns null when the resolver returns no descriptor or an IOException is thrown;
 * other exceptions propagate.
 */
fun mapUriToBuffer(context: Context, uri: Uri): java.nio.MappedByteBuffer? {
    val resolver = context.contentResolver
    try {
        // The use blocks close the descriptor and the stream even on the early return from inside
        // them.
        resolver.openFileDescriptor(uri, "r", null)?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).use { fis ->
                val channel = fis.channel
                // A zero-length file gives an empty buffer, not null.
                return channel.map(
                    FileChannel.MapMode.READ_ONLY,
                    0L,
                    channel.size()
                )
            }
        }
    } catch (e: IOException) {
        // Only IOException is turned into null here.
        return null
    }
    // Reached only when openFileDescriptor returned null, so the use block never ran.
    return null
}

/**
 * Null input is a no-op, and only IOException from close is swallowed, so this can sit in finally
 * blocks without hiding the result or error of the try body.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            // Any exception other than IOException still propagates to the caller.
            closeable.close()
        } catch (e: IOException) {
        }
    }
}

/**
 * The caller owns the target file; this method owns the resource stream and closes it whether the
 * copy succeeds, fails or throws.
 */
fun writeResourceToFile(file: File, res: Resources, id: Int): Boolean {
    var inputStream: InputStream? = null
    try {
        inputStream = res.openRawResource(id)
        // Returns false only on an IOException during the copy; a missing resource id throws from
        // openRawResource before this line.
        return copyStreamToFile(file, inputStream)
    } finally {
        // inputStream is still null if openRawResource threw, which closeQuietly ignores.
        closeQuietly(inputStream)
    }
}

/**
 * Copies the whole stream into file, truncating it first, and returns true on success or false
 * after logging an IOException. The input stream is not closed here; the caller keeps ownership of
 * it.
 */
fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
    // allowThreadDiskWrites relaxes StrictMode for this thread and returns the previous policy,
    // which the outer finally restores so the relaxation never outlives this call.
    val old = StrictMode.allowThreadDiskWrites()
    try {
        // false means FileOutputStream truncates an existing file rather than adding to its end.
        val append = false
        var outputStream: java.io.FileOutputStream? = null
        try {
            outputStream = java.io.FileOutputStream(file, append)
            // The stream is read in 1 KB chunks; a 2500-byte input takes three reads of 1024, 1024
            // and 452 bytes, then a fourth returning -1.
            val buffer = ByteArray(1024)
            var size: Int
            // read returns -1 only at end of stream, and a 0 return just writes nothing, so the
            // loop ends only at end of stream.
            while (inputStream.read(buffer).also { size = it } != -1) {
                outputStream.write(buffer, 0, size)
            }
            // The output stream is closed in the finally below after this return value is chosen.
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            // Partial content may already be in the file when false is returned.
            return false
        } finally {
            // outputStream is null if the FileOutputStream constructor itself threw.
            closeQuietly(outputStream)
        }
    } finally {
        // Runs after the inner finally, so the old policy is back in place once the output stream
        // is closed.
        StrictMode.setThreadPolicy(old)
    }
}

/**
 * Creates and returns a new empty file in the cache directory, or null when there is no cache
 * directory or none of the 100 candidate names could be created.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // Process and thread ids keep names from different threads apart; with pid 1234 and tid 1250
    // the candidates run from .font1234-1250-0 to .font1234-1250-99.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    // 0..99 is inclusive, so exactly 100 names are tried in order.
    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile creates the file atomically and returns false if the name already
            // exists, so the returned file is one this call created.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    // All 100 names existed or failed with IOException.
    return null
}

/**
 * Accepts a range only when 0 <= fromIndex <= toIndex <= size; an empty range such as (3, 3, 3)
 * passes. Bounds are checked before order, so (-1, -2, 5) throws IndexOutOfBoundsException, while
 * (4, 2, 5) passes the bounds test and throws IllegalArgumentException.
 */
fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
    // toIndex equal to size is allowed, so toIndex is exclusive.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    // Reached only when both ends are inside 0..size.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Chooses an offset from scrollOffset relative to the window minOffset..maxOffset, with different
 * rules per direction. Forward: scrollOffset >= minOffset gives scrollOffset - minOffset; below
 * that it gives 0 if maxOffset - minOffset <= scrollOffset, else scrollOffset itself. Reverse:
 * scrollOffset < maxOffset - minOffset returns scrollOffset; otherwise maxOffset - minOffset if
 * minOffset > scrollOffset, else scrollOffset - minOffset.
 */
fun calculateScrollOffset(
    reverseScrolling: Boolean,
    scrollOffset: Int,
    minOffset: Int,
    maxOffset: Int
): Int {
    // An empty or inverted window: reverse gives 0, forward gives maxOffset - minOffset, which is
    // zero or negative; min 50, max 50 gives 0 in both directions.
    if (minOffset >= maxOffset) {
        return if (reverseScrolling) 0 else maxOffset - minOffset
    }
    // With min 10 and max 50, forward scroll 30 passes the minOffset <= scrollOffset test and
    // returns 20; reverse scroll 20 passes 40 > 20 and falls through to return 20 unchanged.
    if (if (!reverseScrolling) minOffset <= scrollOffset else maxOffset - minOffset > scrollOffset) {
        if (!reverseScrolling) {
            return scrollOffset - minOffset
        }
    } else {
        // Forward scroll 5 with min 10 and max 50 fails here because 40 <= 5 is false and ends at
        // return 5; reverse scroll 45 fails 10 > 45 and returns 35 below.
        if (if (reverseScrolling) minOffset > scrollOffset else maxOffset - minOffset <= scrollOffset) {
            return if (!reverseScrolling) 0 else maxOffset - minOffset
        }
        // Only the reverse direction subtracts minOffset in this branch; the forward case falls
        // through to return scrollOffset.
        if (reverseScrolling) {
            return scrollOffset - minOffset
        }
    }
    // Reached by reverse scrolls inside the first test and by forward scrolls below minOffset that
    // did not hit the zero case.
    return scrollOffset
}

// Copies the nodes of a vector group into the builder, keeping only path data, fill and clip paths.
fun appendVectorGroup(builder: ImageVector.Builder, group: VectorGroup) {
    // Children are visited by index in stored order, so drawing order is kept.
    for (i in 0 until group.size) {
        val node = group[i]
        // Every copied path gets the NonZero fill type whatever the source path used, and only its
        // fill brush is passed on.
        if (node is VectorPath) {
            builder.addPath(
                pathData = node.pathData,
                pathFillType = PathFillType.NonZero,
                fill = node.fill
            )
        } else if (node is VectorGroup) {
            // Each nested group is opened with an empty name and only its clip path, so transforms
            // of the source group are not copied.
            builder.addGroup(
                name = "",
                clipPathData = node.clipPathData
            )
            // Recursion adds the child's nodes inside the group just opened.
            appendVectorGroup(builder, node)
            // clearGroup closes that group, so the next sibling goes back to the enclosing level
            // instead of nesting one level deeper.
            builder.clearGroup()
        }
    }
}

/**
 * Builds a placeholder LocalSong for an online entry that has no resolved play URL yet. The id is
 * the rid's String hashCode widened to Long, so the same rid always gives the same id; the path
 * and Uri are synthetic strings built from the rid, and a null album becomes an empty string.
 * Cover and lyrics travel in OnlineMetadata.
 */
internal fun convertOnlineSong(song: OnlineSong): LocalSong {
    // Arguments are positional, so their order must match the LocalSong constructor.
    return LocalSong(
        song.rid.hashCode().toLong(),
        song.name,
        song.artist,
        song.album ?: "",
        song.parseDurationToMillis(),
        "online://${song.rid}",
        0L,
        "在线",
        Uri.parse("temp://online/${song.rid}"),
        OnlineMetadata(song.pic, song.lyrics)
    )
}

/**
 * Holds the built icon so the path data below is assembled only on first access.
 */
private var library: ImageVector? = null

/**
 * The 24-unit viewport matches the 24dp default size, so one path unit is one dp at default size.
 */
val Icons.Filled.LibraryMusic: ImageVector
    get() {
        // Later reads return the same cached instance without rebuilding.
        if (library != null) {
            return library!!
        }
        // Building and storing happen in one assignment, and the getter then returns the stored
        // value.
        library = ImageVector.Builder(
            name = "Filled.LibraryMusic",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                // One path holds three closed subpaths, all filled with the same solid black brush
                // under the default fill rule.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(20f, 2f)
                    lineTo(8f, 2f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    verticalLineToRelative(12f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    horizontalLineToRelative(12f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    lineTo(22f, 4f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                    moveTo(18f, 7f)
                    horizontalLineToRelative(-3f)
                    verticalLineToRelative(5.5f)
                    curveToRelative(0f, 1.38f, -1.12f, 2.5f, -2.5f, 2.5f)
                    reflectiveCurveTo(10f, 13.88f, 10f, 12.5f)
                    reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
                    curveToRelative(0.57f, 0f, 1.08f, 0.19f, 1.5f, 0.51f)
                    lineTo(14f, 5f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(2f)
                    close()
                    moveTo(4f, 6f)
                    lineTo(2f, 6f)
                    verticalLineToRelative(14f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    horizontalLineToRelative(14f)
                    verticalLineToRelative(-2f)
                    lineTo(4f, 20f)
                    lineTo(4f, 6f)
                    close()
                }
            }
            .build()
        // Non-null here because the assignment above always stores a built vector.
        return library!!
    }

/**
 * Cache for the queue icon, filled on first access in the same way as the library icon.
 */
private var queueMusic: ImageVector? = null

/** The queue icon as Java callers read it (MenuActionLambda 28). */
val queueMusicIcon: ImageVector
    get() = Icons.Filled.QueueMusic

/**
 * Built once and then reused from queueMusic, like the library icon above.
 */
val Icons.Filled.QueueMusic: ImageVector
    get() {
        if (queueMusic != null) {
            return queueMusic!!
        }
        // The three bars and the note share one path and one black fill.
        queueMusic = ImageVector.Builder(
            name = "Filled.QueueMusic",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                path(fill = SolidColor(Color.Black)) {
                    moveTo(15f, 6f)
                    horizontalLineTo(3f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(12f)
                    verticalLineTo(6f)
                    close()
                    moveTo(15f, 10f)
                    horizontalLineTo(3f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(12f)
                    verticalLineTo(10f)
                    close()
                    moveTo(3f, 16f)
                    horizontalLineToRelative(8f)
                    verticalLineToRelative(-2f)
                    horizontalLineTo(3f)
                    verticalLineTo(16f)
                    close()
                    moveTo(17f, 6f)
                    verticalLineToRelative(8.18f)
                    curveTo(16.69f, 14.07f, 16.35f, 14f, 16f, 14f)
                    curveToRelative(-1.66f, 0f, -3f, 1.34f, -3f, 3f)
                    reflectiveCurveToRelative(1.34f, 3f, 3f, 3f)
                    reflectiveCurveToRelative(3f, -1.34f, 3f, -3f)
                    verticalLineTo(8f)
                    horizontalLineToRelative(3f)
                    verticalLineTo(6f)
                    horizontalLineTo(17f)
                    close()
                }
            }
            .build()
        return queueMusic!!
    }

/**
 * Each call to next() on the result runs block up to its next yield, so values are produced on
 * demand.
 */
fun <T> createIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)
/**
 * Uses the default synchronized lazy mode, so initializer runs once even when several threads read
 * the value first.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
/**
 * LazyThreadSafetyMode.NONE skips locking, so this is for values only touched from one thread;
 * concurrent first access may run initializer more than once.
 */
fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * The source rectangle is the whole bitmap, from offset zero to its full width and height.
 */
fun createBitmapPainter(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter {
    // A 300x200 image draws its full 300x200 region, sampled with the given filter quality when
    // scaled.
    return BitmapPainter(image, IntOffset.Zero, IntSize(image.width, image.height), filterQuality)
}

// 播放指定索引
suspend fun playSongAt(
    songs: List<OnlineSong>,
    index: Int,
    viewModel: MusicPlayerViewModel,
    repository: SongRepository,
    context: Context
) {
    // Every failure path ends in a log line and a short toast and returns without touching the
    // player queue.
    try {
        // An index outside songs throws here and is handled by the generic catch below, for
        // example play-all on an empty list.
        val targetSong = songs[index]
        Log.d("PlaylistDetail", "Playing song: ${targetSong.name}")
        // Only the tapped song is resolved, at the fixed level exhigh. getOrElse is inline, so the
        // return inside it leaves playSongAt.
        val parsedSong = repository.fetchPlayUrl(targetSong, "exhigh").getOrElse { error ->
            Log.e("PlaylistDetail", "Failed to parse song: ${error.message}")
            Toast.makeText(context, "播放失败：${error.message}", Toast.LENGTH_SHORT).show()
            return
        }

        // A successful fetch can still carry a null or empty URL, which is treated as a failure.
        if (parsedSong.playUrl.isNullOrEmpty()) {
            Log.e("PlaylistDetail", "Parse failed: Empty play URL")
            Toast.makeText(context, "播放失败：无法获取播放链接", Toast.LENGTH_SHORT).show()
            return
        }

        Log.d("PlaylistDetail", "Current song parsed successfully: ${parsedSong.playUrl}")
        // run keeps the log, toast and return together as the fallback when conversion returns
        // null.
        val localSong = parsedSong.toLocalSong() ?: run {
            Log.e("PlaylistDetail", "Failed to convert parsed song to LocalSong")
            Toast.makeText(context, "播放失败：无法转换歌曲格式", Toast.LENGTH_SHORT).show()
            return
        }

        // Only songs with the target's rid get the resolved LocalSong; all others become
        // placeholders from convertOnlineSong. Duplicate rids all get the resolved entry.
        val allSongs = songs.map { if (it.rid == targetSong.rid) localSong else convertOnlineSong(it) }
        // This local index shadows the parameter. It looks up by id, and since localSong itself
        // sits at the target position the search finds it unless an earlier entry has an equal id.
        val index = allSongs.indexOfFirst { it.id == localSong.id }
        Log.d("PlaylistDetail", "Created play queue with ${allSongs.size} songs, current index: $index")

        // The original OnlineSong list is passed with the queue so the view model can keep the
        // online data for each position.
        if (index != -1 && allSongs.isNotEmpty()) {
            viewModel.setQueueWithOnlineInfo(ArrayList(allSongs), songs, index)
        }

    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the generic catch below does not swallow it and the
        // coroutine still stops.
        throw e
    } catch (e: Exception) {
        // Any other exception, including repository errors not wrapped in Result, ends as a toast.
        Log.e("PlaylistDetail", "Exception playing song", e)
        Toast.makeText(context, "播放失败：${e.message}", Toast.LENGTH_SHORT).show()
    }
}

/**
 * A tappable card row with an icon, a title and a subtitle; the whole card reacts to taps.
 */
@Composable
fun IconListItem(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // clickable comes after padding, so the outer 16dp/8dp margins are not part of the tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative; the title and subtitle carry the meaning.
            Icon(imageVector = icon, contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(text = title)
                Text(text = subtitle)
            }
        }
    }
}

/**
 * Settings list with a version row and a feedback row, each opening its own dialog through a
 * remembered boolean.
 */
@Composable
fun SettingsScreen(
    onBackClick: () -> Unit,
    onCheckUpdate: () -> Unit
) {
    val context = LocalContext.current
    // The manager and the update info are remembered, so getUpdateInfo runs once while this screen
    // stays in composition.
    val configManager = remember { RemoteConfigManager2() }
    // The dialog later shows this stored value; onCheckUpdate does not refresh it here.
    val updateInfo: UpdateInfo = remember { configManager.getUpdateInfo(context) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val showFeedback = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The subtitle reads the installed versionName on each recomposition, using an empty
            // string when it is null.
            IconListItem(
                icon = Icons.Filled.Info,
                title = "版本",
                subtitle = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
                onClick = {
                    showUpdateDialog.value = true
                    onCheckUpdate()
                }
            )
            // The feedback item: its dialog's two buttons are ContactAction 0 (QQ channel) and 1 (e-mail).
            IconListItem(Icons.Filled.Feedback, "问题反馈", "有问题或建议可以告诉我们", onClick = { showFeedback.value = true })
        }
        // The QQ and Email buttons run their action but leave the dialog open; only OK or an
        // outside tap close it.
        if (showFeedback.value) {
            // ContactAction is built anew on each tap with the captured context.
            FeedbackDialog(
                onDismiss = { showFeedback.value = false },
                onJoinQQChannel = { app.music.ui.ContactAction(context, 0).invoke() },
                onSendEmail = { app.music.ui.ContactAction(context, 1).invoke() },
            )
        }
        // Both the OK button and an outside tap just clear the flag.
        if (showUpdateDialog.value) {
            AlertDialog(
                onDismissRequest = { showUpdateDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { showUpdateDialog.value = false }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = { Text(text = updateInfo.toString()) }
            )
        }
    }
}

/**
 * Lists the download quality levels for the source given by sourceName and reports the tapped one.
 * The title shows only the count, and cancel or an outside tap both call onDismiss.
 */
@Composable
fun QualitySelectionSheet(
    sourceName: String,
    count: Int,
    playlistSongs: List<OnlineSong>,
    onDismiss: () -> Unit,
    onQualitySelected: (QualityInfo) -> Unit
) {
    // The list is chosen by exact match on the short source key; any other value, including an
    // empty string, falls to the last list with three levels.
    val qualities = when (sourceName) {
        "wy" -> listOf(
            QualityInfo("标准", "约128K", "standard"),
            QualityInfo("较高", "约192K", "higher"),
            QualityInfo("极高", "约320K", "exhigh"),
            QualityInfo("无损", "约1000K", "lossless")
        )
        "qq" -> listOf(
            QualityInfo("标准", "约128K", "128"),
            QualityInfo("高品质", "约320K", "320"),
            QualityInfo("无损", "约1000K", "lossless")
        )
        "mg" -> listOf(
            QualityInfo("标准", "约128K", "standard"),
            QualityInfo("高品", "约320K", "high"),
            QualityInfo("超高", "约1000K", "exhigh")
        )
        "kw" -> listOf(
            QualityInfo("标准", "约128K", "128"),
            QualityInfo("高品", "约320K", "320"),
            QualityInfo("无损", "约1000K", "lossless")
        )
        "kg" -> listOf(
            QualityInfo("标准", "约128K", "128"),
            QualityInfo("高品质", "约320K", "320"),
            QualityInfo("SQ", "约1000K", "sq"),
            QualityInfo("无损", "约1000K", "lossless")
        )
        else -> listOf(
            QualityInfo("标准", "约128K", "128"),
            QualityInfo("高品", "约320K", "320"),
            QualityInfo("无损", "约1000K", "lossless")
        )
    }

    // The sheet has no confirm action of its own; choosing a level calls onQualitySelected, and
    // closing it is left to that callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = count.toString()) },
        text = {
            Column {
                // Levels appear in list order, lowest first.
                qualities.forEach { quality ->
                    Text(
                        text = quality.displayName,
                        modifier = Modifier
                            .fillMaxWidth()
                            // The entries hold (label, size, code): the download gets the code as its
                            // quality (the level sent to the song API) and keeps the label to show.
                            .clickable { onQualitySelected(QualityInfo(quality.size, label = quality.quality)) }
                            .padding(vertical = 12.dp)
                    )
                }
            }
        }
    )
}

/**
 * Bottom sheet showing the current song's text and a button that calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSheet(
    playerViewModel: MusicPlayerViewModel,
    onDismiss: () -> Unit
) {
    // Collected outside the sheet content and read inside it, so a song change recomposes the
    // sheet body.
    val currentState = playerViewModel.currentSong.collectAsState()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = Color(0xFF1A1A1A),
        contentColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // When no song is current only the OK button is shown.
        val currentSong = currentState.value
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            if (currentSong != null) {
                Text(text = currentSong.toString(), color = Color.White)
            }
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

/**
 * Full-screen centered error with an icon, the message and a retry button that calls onRetryClick.
 */
@Composable
fun ErrorView(message: String, onRetryClick: () -> Unit) {
    // fillMaxSize with center alignment keeps the block in the middle of whatever space the parent
    // gives.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = errorIcon,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onRetryClick,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(text = "重试")
            }
        }
    }
}

/**
 * Feedback dialog with two contact buttons and OK; only OK and outside taps call onDismiss.
 */
@Composable
fun FeedbackDialog(
    onDismiss: () -> Unit,
    onJoinQQChannel: () -> Unit,
    onSendEmail: () -> Unit
) {
    // The contact callbacks are wired straight to the buttons, so closing after a contact action
    // is up to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = { Text(text = "反馈") },
        text = {
            Column {
                // Buttons appear in order QQ then Email.
                TextButton(onClick = onJoinQQChannel) {
                    Text(text = "QQ")
                }
                TextButton(onClick = onSendEmail) {
                    Text(text = "Email")
                }
            }
        }
    )
}

/**
 * Draws a painter in a childless layout. The size comes from the modifier chain, where paint by
 * default sizes to the painter's intrinsic size within the incoming constraints and the measure
 * policy takes the resulting minimums.
 */
@Composable
fun ImagePainterContent(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    alpha: Float
) {
    // Image semantics are added only when a description is given, so a null description leaves the
    // image without an accessibility label.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }
    // clipToBounds comes before paint, so a scale such as Crop that overflows the bounds is cut at
    // the layout edges.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = Alignment.Center,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = null
            ),
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}

/**
 * Wraps a bitmap in a painter and draws it through ImagePainterContent, with Fit scaling and full
 * opacity by default.
 */
@Composable
fun ImagePainterBox(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f
) {
    // Keyed on bitmap, so a new painter is made only when a different bitmap is passed.
    val painter = remember(bitmap) { createBitmapPainter(bitmap, FilterQuality.Low) }
    ImagePainterContent(painter, contentDescription, modifier, contentScale, alpha)
}

/**
 * Shows a spinner with 加载中... while enabled is true, and otherwise a text button that calls
 * onClick; callers pass the load-more-in-progress flag as enabled.
 */
@Composable
fun LoadingButton(enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // While true there is no button, so a second load cannot be started from here.
        if (enabled) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "加载中...",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )
            }
        } else {
            // The button body is a shared content lambda rather than inline text.
            TextButton(
                onClick = onClick,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                // 加载更多 (ButtonLambdas kind 0)
                content = PlaylistCardButtonContents.loadMoreButtonContent
            )
        }
    }
}

/**
 * Top bar with back arrow and a bold title on the primary colour.
 */
@Composable
fun DetailTopBar(title: String, onBackClick: () -> Unit) {
    // background is applied before statusBarsPadding, so the primary colour also fills the area
    // behind the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the arrow only calls onBackClick.
        IconButton(onClick = onBackClick) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the title all width left after the icon and spacer.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Playlist card plus the quality sheet for batch download. The sheet flag, downloading flag and
 * the two counters are created here and shared by PlaylistCoverCard, QualitySelectionSheet and
 * QualityDownloadAction, so all of them see the same values.
 */
@Composable
fun PlaylistHeader(
    playlistName: String,
    playlistImg: String,
    count: Int,
    subtitle: String,
    songs: List<OnlineSong>,
    onPlayAllClick: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These are remembered inside a lazy list item, so they reset when the header leaves
    // composition.
    val showQualitySheet = remember { mutableStateOf(false) }
    val isDownloading = remember { mutableStateOf(false) }
    val downloadedCount = remember { mutableStateOf(0) }
    val totalCount = remember { mutableStateOf(0) }

    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The cover, name, song count and platform, 播放全部 and 全部下载 (which opens the quality
        // sheet), and the 正在添加到下载队列... k/N progress while the batch is queued.
        PlaylistCoverCard(
            playlistImg, playlistName, count, subtitle, onPlayAllClick,
            showQualitySheet, isDownloading, totalCount, downloadedCount
        )
    }

    // The sheet shows while the flag is true; onDismiss clears it, and the download action also
    // receives the flag.
    if (showQualitySheet.value) {
        QualitySelectionSheet(
            sourceName = subtitle,
            count = count,
            playlistSongs = songs,
            onDismiss = { showQualitySheet.value = false },
            onQualitySelected = QualityDownloadAction(
                context, songs, scope, showQualitySheet, isDownloading, totalCount, subtitle, downloadedCount
            )
        )
    }
}

/**
 * Rounded chip showing the preset name, red when selected and translucent white otherwise; a tap
 * calls onSelect.
 */
@Composable
fun PresetChip(preset: Preset, selected: Boolean, onSelect: () -> Unit) {
    // onSelect is wired both through Surface's onClick and through a clickable modifier.
    Surface(
        onClick = onSelect,
        modifier = Modifier.clickable { onSelect() },
        shape = RoundedCornerShape(16.dp),
        color = if (selected) Color(0xFFE72D2D) else Color.White.copy(alpha = 0.1f)
    ) {
        Text(
            text = preset.name,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White
        )
    }
}

/**
 * Playlist screen: title is passed as the playlist id and subtitle as the source key to
 * startPlaylistLoad. The body shows loading first, then error, then the empty text, then the list,
 * in that priority, with a mini player over the bottom while a song is current.
 */
@Composable
fun PlaylistDetailScreen(title: String, subtitle: String, playlistName: String, playlistImg: String, onBackClick: () -> Unit) {
    // These holders are passed into startPlaylistLoad, which writes them from its coroutine; the
    // UI below only reads them.
    val songsState = remember { mutableStateOf<List<OnlineSong>>(emptyList()) }
    val loadingState = remember { mutableStateOf(true) }
    val loadingMorePlayState = remember { mutableStateOf(false) }
    // Last page loaded; the load-more button asks for this value plus one.
    val pageState = remember { mutableIntStateOf(1) }
    val hasMoreState = remember { mutableStateOf(true) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val playlistNameState = remember { mutableStateOf(playlistName) }
    val playlistImgState = remember { mutableStateOf(playlistImg) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repository = remember { SongRepository() }
    // Fetched on every recomposition; the flows below come from the view model it returns.
    val playerViewModel = MusicPlayerManager.getPlayerViewModel(context)
    val currentSong by playerViewModel.currentSong.collectAsState()
    val isPlaying by playerViewModel.isPlaying.collectAsState()
    val coverBitmap by playerViewModel.albumArt.collectAsState()
    val duration by playerViewModel.duration.collectAsState()

    // Runs the first load once when the screen enters composition. The work is launched on scope,
    // not on this effect's scope.
    LaunchedEffect(Unit) {
        startPlaylistLoad(
            scope, loadingState, songsState, pageState, hasMoreState, errorState, loadingMorePlayState,
            repository, title, subtitle, playlistNameState, playlistImgState, 1, true
        )
    }

    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Falls back to the passed name while the stored name is empty.
            DetailTopBar(playlistNameState.value.ifEmpty { playlistName }, onBackClick)
            Box(modifier = Modifier.fillMaxSize().imePadding()) {
                // An error from any load, including load more, replaces the whole list with
                // ErrorView.
                if (loadingState.value) {
                    LoadingView()
                } else if (errorState.value != null) {
                    ErrorView(errorState.value!!) {
                        startPlaylistLoad(
                            scope, loadingState, songsState, pageState, hasMoreState, errorState,
                            loadingMorePlayState, repository, title, subtitle, playlistNameState,
                            playlistImgState, 1, true
                        )
                    }
                } else if (songsState.value.isEmpty()) {
                    EmptyView("歌单暂无歌曲")
                } else {
                    // An extra 80dp of bottom padding while a song is current keeps the last rows
                    // clear of the mini player.
                    val bottomPadding = if (currentSong != null) 80.dp else 16.dp
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, bottomPadding),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The header is the first lazy item and scrolls with the songs.
                        item {
                            PlaylistHeader(
                                playlistName = playlistNameState.value.ifEmpty { playlistName },
                                playlistImg = playlistImgState.value.ifEmpty { playlistImg },
                                count = songsState.value.size,
                                subtitle = subtitle,
                                songs = songsState.value,
                                onPlayAllClick = {
                                    scope.launch {
                                        // Play all is playback from index 0 of the currently
                                        // loaded list.
                                        playSongAt(songsState.value, 0, playerViewModel, repository, context)
                                    }
                                }
                            )
                        }
                        // Each row plays the tapped position in the list as loaded at tap time.
                        itemsIndexed(songsState.value) { index, song ->
                            Text(
                                text = song.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        scope.launch {
                                            playSongAt(songsState.value, index, playerViewModel, repository, context)
                                        }
                                    }
                                    .padding(vertical = 8.dp)
                            )
                        }
                        // The load-more item disappears once a page comes back empty.
                        if (hasMoreState.value) {
                            item {
                                // While the flag is true this shows the spinner; a tap asks for
                                // the next page with reset false, so new songs are appended.
                                LoadingButton(enabled = loadingMorePlayState.value) {
                                    startPlaylistLoad(
                                        scope, loadingState, songsState, pageState, hasMoreState, errorState,
                                        loadingMorePlayState, repository, title, subtitle, playlistNameState,
                                        playlistImgState, pageState.intValue + 1, false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Drawn after the column inside the Box, so the mini player sits on top of the list.
        if (currentSong != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
            ) {
                // Progress is read from getProgress when this recomposes, not collected as a flow.
                MiniPlayer(
                    currentSong!!,
                    isPlaying,
                    playerViewModel.getProgress(),
                    coverBitmap,
                    { playerViewModel.togglePlayPause() },
                    {
                        // The open-player action relaunches this app's launch activity, doing
                        // nothing if there is none.
                        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                            context.startActivity(it)
                        }
                    },
                    { playerViewModel.playNext() },
                    { fraction: Float -> playerViewModel.seekTo((fraction * duration).toLong()) }
                )
            }
        }
    }
}

/**
 * Starts one page load into the given states. reset true clears songs, sets page to 1, hasMore to
 * true, clears the error and sets loading; otherwise a page above 1 only sets loadingMore. The
 * fetch runs in scope, and both flags are cleared after it succeeds or fails.
 */
fun startPlaylistLoad(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    songs: MutableState<List<OnlineSong>>,
    page: MutableIntState,
    hasMore: MutableState<Boolean>,
    error: MutableState<String?>,
    loadingMore: MutableState<Boolean>,
    repository: SongRepository,
    id: String,
    source: String,
    playlistName: MutableState<String>,
    playlistImg: MutableState<String>,
    pageToLoad: Int,
    reset: Boolean
) {
    // These writes happen before the launch, so the next frame already shows the loading view.
    if (reset) {
        loading.value = true
        songs.value = emptyList()
        page.intValue = 1
        hasMore.value = true
        error.value = null
    } else if (pageToLoad > 1) {
        // With reset false and pageToLoad 1 no flag is set at all.
        loadingMore.value = true
    }
    // Callers do not wait on this job; results arrive only through the states.
    scope.launch {
        // On success a reset replaces the list and a later page appends: 30 songs then a page of
        // 20 give 50.
        repository.fetchPlaylistSongs(id, source, pageToLoad)
            .onSuccess { newSongs ->
                songs.value = if (reset) newSongs else songs.value + newSongs
                // The page number moves only on success, so a failed next page leaves it unchanged
                // and the same page is asked for again.
                page.intValue = pageToLoad
                // A page with no songs ends paging: page 1 with 30 and page 2 with 0 leaves 30
                // songs, page 2 and hasMore false.
                hasMore.value = newSongs.isNotEmpty()
            }
            .onFailure { e ->
                error.value = e.message ?: "加载失败"
            }
        // Both flags are cleared after either outcome, so neither spinner stays on.
        loading.value = false
        loadingMore.value = false
    }
}
