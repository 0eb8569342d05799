package app.music.ui

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.common.queryMediaMetadata
import com.daldafen.emo.ui.screen.LocalSong
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry
import java.io.File

class RecentSongResolver(
    private val context: Context,
    private val entry: RecentPlayEntry,
) {
    /**
     * Id, artist and album always come from the entry. Only duration, size, the URI and, for a
     * missing file, a title suffix are worked out here.
     */
    suspend fun resolve(): LocalSong =
        if (entry.filePath.startsWith("content://")) {
            val uri = Uri.parse(entry.filePath)
            val metadata = queryMediaMetadata(context, uri)
            // The pair's first value is used as the duration and its second as the file size.
            val duration = metadata.first
            val fileSize = metadata.second
            LocalSong(
                entry.id,
                entry.title,
                entry.artist,
                entry.album,
                duration,
                entry.filePath,
                fileSize,
                "本地",
                Uri.parse(entry.filePath),
                null
            )
        } else {
            val file = File(entry.filePath)
            // A missing file gets size 0, which is also the size the lost-file branch reports.
            val fileSize: Long = if (file.exists()) file.length() else 0L
            if (!file.exists()) {
                LocalSong(
                    entry.id,
                    "${entry.title} (已丢失)",
                    entry.artist,
                    entry.album,
                    0L,
                    entry.filePath,
                    0L,
                    "本地",
                    Uri.parse("file://${entry.filePath}"),
                    null
                )
            } else {
                var duration = 0L
                var foundUri: Uri? = null
                // A hit gives a content URI for the MediaStore row plus the duration stored in the
                // index.
                val mediaMetadata = queryAudioById(context = context, filePath = entry.filePath)
                if (mediaMetadata != null) {
                    duration = mediaMetadata.second
                    foundUri = mediaMetadata.first
                }
                // Fall back to matching the file by its name and size
                if (foundUri == null) {
                    // This lookup runs only when the path lookup found no row. A path hit whose
                    // duration is 0 skips it and goes straight to the metadata read below.
                    val mediaMetadata = queryAudioByNameAndSize(
                        context = context,
                        fileName = file.name,
                        fileSize = fileSize
                    )
                    if (mediaMetadata != null) {
                        duration = mediaMetadata.second
                        foundUri = mediaMetadata.first
                    }
                }
                val uri = foundUri ?: Uri.fromFile(file)
                // This covers both no match and a row whose stored duration is 0. A negative
                // result from the metadata read is clamped, so the duration is never below 0.
                if (duration == 0L) {
                    duration = queryMediaMetadata(context, uri).first
                    if (duration <= 0L) {
                        duration = 0L
                    }
                }
                LocalSong(
                    entry.id,
                    entry.title,
                    entry.artist,
                    entry.album,
                    duration,
                    entry.filePath,
                    fileSize,
                    "本地",
                    uri,
                    null
                )
            }
        }

    /**
     * Finds the audio row whose DATA column equals the path, passed as a bound selection argument,
     * and returns the first row's content URI and DURATION.
     */
    private fun queryAudioById(
        context: Context,
        filePath: String,
    ): Pair<Uri, Long>? {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DURATION
        )
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        // Any failure of the lookup counts as no match
        return runCatching {
            @Suppress("DEPRECATION")
            context.contentResolver.query(
                collection,
                projection,
                "${MediaStore.Audio.Media.DATA}=?",
                arrayOf(filePath),
                null
            )?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val duration =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    Pair(ContentUris.withAppendedId(collection, id), duration)
                }
            }
        }.getOrNull()
    }

    /**
     * Works like queryAudioById but matches on DISPLAY_NAME and SIZE. The size is passed as its
     * decimal string, e.g. 3145728 becomes "3145728". Two files that share both values give
     * whichever row comes first.
     */
    private fun queryAudioByNameAndSize(
        context: Context,
        fileName: String,
        fileSize: Long,
    ): Pair<Uri, Long>? {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DISPLAY_NAME
        )
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        // A null cursor, an empty result or any exception all give null, and use closes the cursor
        // in every case.
        return runCatching {
            context.contentResolver.query(
                collection,
                projection,
                "${MediaStore.Audio.Media.DISPLAY_NAME}=? AND ${MediaStore.Audio.Media.SIZE}=?",
                arrayOf(fileName, fileSize.toString()),
                null
            )?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val duration =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    Pair(ContentUris.withAppendedId(collection, id), duration)
                }
            }
        }.getOrNull()
    }
}
