/*
 * Keeps a list of saved playlists as a JSON array in shared preferences and lets the user open,
 * delete or import entries, with a mini player bar while a song is loaded. MyPlaylistScreen reads
 * the stored JSON once on first composition and keeps the list in Compose state. Deleting replaces
 * that state and writes the new list back through savePlaylists, which uses the same key and field
 * names as the read side. ImportPlaylistDialog collects a platform code and input text and passes
 * both to onImport. PlaylistCard draws one entry and reports taps and delete presses to the
 * screen.
 */
package app.music.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.data.fetchPlaylistInfo
import app.player.MusicPlayerManager.getPlayerViewModel as getPlayer
import app.ui.screen.MiniPlayer as MiniPlayerBar
import com.google.gson.Gson
import com.daldafen.emo.data.model.UserPlaylistInfo
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

const val stableMarker: Int = 0

private val gson = Gson()

@Composable
fun ImportPlaylistDialog(
    onDismiss: () -> Unit,
    onImport: (String, String) -> Unit,
): Unit {
    // Starts on "kw", the first code in platforms. The remembered state lasts only while the
    // dialog stays in composition, so reopening the dialog resets it.
    val selectedPlatform = remember { mutableStateOf("kw") }
    val inputText = remember { mutableStateOf("") }
    // Each pair is a platform code and a display label. The code is what onImport receives and
    // what selectedPlatform stores. The label is shown only on the button and in the menu.
    val platforms = listOf(
        "kw" to "小我",
        "wy" to "小易",
        "kg" to "小狗",
        "qq" to "小秋",
        "mg" to "小咪",
    )
    val expanded = remember { mutableStateOf(false) }
    // When null, no error line is drawn under the text field.
    val errorText = remember { mutableStateOf<String?>(null) }

    // Editing the input clears a previous validation error.
    LaunchedEffect(inputText.value) {
        // A recognised link becomes its bare ID and sets the platform; other input clears the error.
        PlaylistUrlParser(inputText, selectedPlatform, errorText).run()
    }

    // The confirm button never closes the dialog itself. Closing is left to onDismiss or to
    // whatever onImport does.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    if (inputText.value.isBlank()) {
                        // isBlank also rejects input that is only whitespace, such as "   ", so
                        // onImport never receives empty text.
                        errorText.value = "请输入歌单链接或ID"
                    } else {
                        // The platform code comes first and the text second. The text is passed as
                        // it stands in the field, with no trimming here.
                        onImport(selectedPlatform.value, inputText.value)
                    }
                },
            ) {
                Text(text = "导入")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "取消")
            }
        },
        title = { Text(text = "导入歌单") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Box {
                    OutlinedButton(onClick = { expanded.value = true }) {
                        // Looks up the label for the current code; for example "wy" shows the
                        // second pair's label. A code that matches no pair is shown as the raw
                        // code.
                        Text(
                            text = platforms.firstOrNull { it.first == selectedPlatform.value }?.second
                                ?: selectedPlatform.value,
                        )
                    }
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        // Choosing an item stores its code and closes the menu in the same click.
                        platforms.forEach { (code, name) ->
                            DropdownMenuItem(
                                text = { Text(text = name) },
                                onClick = {
                                    selectedPlatform.value = code
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
                // Each keystroke replaces inputText, which restarts the LaunchedEffect keyed on
                // that value.
                OutlinedTextField(
                    value = inputText.value,
                    onValueChange = { inputText.value = it },
                    label = { Text(text = "歌单链接或ID") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                errorText.value?.let {
                    Text(text = it, color = MaterialTheme.colorScheme.error)
                }
            }
        },
    )
}

@Composable
fun MyPlaylistScreen(): Unit {
    // Used for the preferences read, the player lookup and starting activities.
    val context = LocalContext.current
    val showImportDialog = remember { mutableStateOf(false) }
    // The remember block runs only on first composition, so this preferences read happens once, on
    // the composing thread. Later changes come only through playlists.value.
    val playlists = remember {
        val json = context.getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)
            .getString("playlists_json", null)
        val loaded: List<UserPlaylistInfo> = if (json != null) {
            // Any parse error discards the whole list, not just the bad element. This covers
            // malformed JSON or an element that is not an object, and the screen then shows the
            // empty prompt.
            runCatching {
                val array = JSONArray(json)
                buildList {
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        add(
                            UserPlaylistInfo(
                                obj.optString("id"),
                                obj.optString("name"),
                                obj.optString("img"),
                                obj.optString("platform"),
                            ),
                        )
                    }
                }
            }.onFailure {
                Log.e("MyPlaylistActivity", "Failed to parse playlists JSON", it)
            }.getOrDefault(emptyList())
        } else {
            // When no list has been saved yet under this key, the screen starts empty.
            emptyList()
        }
        // The state holds a read-only List. Updates must assign a new list to value so Compose
        // sees the change.
        mutableStateOf(loaded)
    }
    // While true, a dimmed overlay with a spinner covers the screen.
    val isLoading = remember { mutableStateOf(false) }
    // A non-null message shows an alert dialog until the user dismisses it.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The scope is tied to this composition and is handed to the import handler for its background
    // work.
    val scope = rememberCoroutineScope()
    // A non-null value is the entry awaiting delete confirmation and shows that dialog.
    val playlistToDelete = remember { mutableStateOf<UserPlaylistInfo?>(null) }

    // The player is looked up on every recomposition, and four of its flows are collected as state
    // for the mini player.
    val player = getPlayer(context)
    val currentSong = player.currentSong.collectAsState()
    val isPlaying = player.isPlaying.collectAsState()
    val coverBitmap = player.albumArt.collectAsState()
    // Read only by onSeek, to turn a seek fraction into a position.
    val duration = player.duration.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary)
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "我的歌单",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Sets the flag checked at the end of this function, which adds the import dialog.
                IconButton(onClick = { showImportDialog.value = true }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "导入")
                }
            }

            // The empty prompt replaces the list entirely. The list is drawn only when at least
            // one entry exists.
            if (playlists.value.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "暂无歌单，点击右上角导入")
                }
            } else {
                // Leave room for the mini player while a song is loaded.
                val bottomPadding = if (currentSong.value != null) 80.dp else 16.dp
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, bottomPadding),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(playlists.value) { playlist ->
                        PlaylistCard(
                            playlist = playlist,
                            onClick = {
                                context.startActivity(
                                    Intent().setClassName(context, "com.daldafen.emo.ui.screen.PlaylistDetailActivity")
                                        .putExtra("PLAYLIST_ID", playlist.id)
                                        .putExtra("PLAYLIST_NAME", playlist.name)
                                        .putExtra("PLATFORM", playlist.platform).putExtra("PLAYLIST_IMG", playlist.img),
                                )
                            },
                            onDelete = { playlistToDelete.value = playlist },
                        )
                    }
                }
            }

            // Both the confirm button and an outside dismiss clear the message, which removes the
            // dialog.
            if (errorMessage.value != null) {
                AlertDialog(
                    onDismissRequest = { errorMessage.value = null },
                    confirmButton = {
                        TextButton(onClick = { errorMessage.value = null }) {
                            Text(text = "确定")
                        }
                    },
                    title = { Text(text = "提示") },
                    text = { Text(text = errorMessage.value ?: "") },
                )
            }
        }
        // Drawn over the Column in the enclosing Box: inside the Column it got no room below the
        // full-height list.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        // The mini player is aligned to the bottom of the Box and drawn over the list. The list's
        // 80 dp bottom padding keeps its last card reachable above the bar.
        if (currentSong.value != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
            ) {
                // Read again after the null check above. Both reads come from the same state
                // within one composition.
                val song: LocalSong = currentSong.value!!
                val cover: Bitmap? = coverBitmap.value
                MiniPlayerBar(
                    song = song,
                    isPlaying = isPlaying.value,
                    progress = player.getProgress(),
                    cover = cover,
                    onPlayPause = { player.togglePlayPause() },
                    onClick = { context.startActivity(Intent().setClassName(context, "com.daldafen.emo.ui.screen.FullPlayerActivity")) },
                    onNext = { player.playNext() },
                    onSeek = { fraction -> player.seekTo((fraction * duration.value).toLong()) },
                )
            }
        }
    }

    // Shown outside the Box, so it appears over the whole screen, including the mini player.
    if (playlistToDelete.value != null) {
        AlertDialog(
            onDismissRequest = { playlistToDelete.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        val target = playlistToDelete.value
                        if (target != null) {
                            // Copies into a new ArrayList for two reasons: the list held in state
                            // is never changed in place, and savePlaylists takes an ArrayList.
                            val updated = ArrayList(playlists.value)
                            // Removes the first element equal to target and leaves any later equal
                            // entries in place.
                            updated.remove(target)
                            // The UI state is replaced first and then persisted, so the list
                            // updates even if the write later fails.
                            playlists.value = updated
                            savePlaylists(context, updated)
                        }
                        playlistToDelete.value = null
                    },
                ) {
                    Text(text = "删除")
                }
            },
            dismissButton = {
                TextButton(onClick = { playlistToDelete.value = null }) {
                    Text(text = "取消")
                }
            },
            title = { Text(text = "删除歌单") },
            text = { Text(text = "确定删除「${playlistToDelete.value?.name ?: ""}」吗？") },
        )
    }

    // Leaving composition drops the dialog's remembered platform, text and error, so each opening
    // starts fresh.
    if (showImportDialog.value) {
        ImportPlaylistDialog(
            onDismiss = { showImportDialog.value = false },
            // The handler closes the dialog, shows the overlay and runs addPlaylist: the fetch on IO, no
            // second copy of the same id and platform, and its message when nothing is found.
            onImport = PlaylistActionHandler(scope, showImportDialog, isLoading, context, playlists, errorMessage),
        )
    }
}

@Composable
fun PlaylistCard(
    playlist: UserPlaylistInfo,
    onClick: () -> Unit,
    onDelete: () -> Unit,
): Unit {
    // The whole card opens the playlist. The delete icon in the row handles its own click
    // separately.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = playlist.name, fontWeight = FontWeight.Bold)
                // Shows the stored platform code itself, not the display label used in the import
                // dialog.
                Text(text = playlist.platform, modifier = Modifier.padding(top = 4.dp))
            }
            IconButton(onClick = onDelete) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = "删除")
            }
        }
    }
}

/**
 * Overwrites the entire stored array under the key MyPlaylistScreen reads. The keys id, name, img
 * and platform must match the ones the loader reads with optString.
 */
fun savePlaylists(context: Context, list: ArrayList<UserPlaylistInfo>): Unit {
    val sharedPreferences = context.getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)
    val array = JSONArray()
    for (info in list) {
        val obj = JSONObject()
        obj.put("id", info.id)
        obj.put("name", info.name)
        obj.put("img", info.img)
        obj.put("platform", info.platform)
        array.put(obj)
    }
    // commit writes synchronously on the calling thread and returns whether it succeeded. Called
    // from the delete button, that thread is the main thread. A failed write is only logged, and
    // the in-memory list keeps the change.
    val success = sharedPreferences.edit().putString("playlists_json", array.toString()).commit()
    Log.d("MyPlaylistActivity", "savePlaylists => success=$success, count=${list.size}")
}
