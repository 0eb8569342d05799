// Stand-in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegKit (retired, no registry serves it). It runs
// only the metadata probe `-i FILE -f ffmetadata -`: it reads FILE's tags and length through jaudiotagger
// and prints what ffmpeg prints (the input description with its Duration line, then the ffmetadata text).
// Any other command fails with return code 1.
package com.arthenica.ffmpegkit

import java.io.File
import java.util.Locale
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag

object FFmpegKit {
    private val FIELDS = listOf(
        "title" to FieldKey.TITLE,
        "artist" to FieldKey.ARTIST,
        "album" to FieldKey.ALBUM,
        "album_artist" to FieldKey.ALBUM_ARTIST,
        "lyrics" to FieldKey.LYRICS,
    )

    @JvmStatic
    fun executeWithArguments(arguments: Array<String>): FFmpegSession {
        val args = arguments.toList()
        val input = args.indexOf("-i").takeIf { it >= 0 && it + 1 < args.size }?.let { args[it + 1] }
        val format = args.indexOf("-f").takeIf { it >= 0 && it + 1 < args.size }?.let { args[it + 1] }
        if (input == null || format != "ffmetadata" || args.last() != "-") {
            return FFmpegSession(arguments, "stand-in: only `-i FILE -f ffmetadata -` is supported\n", ReturnCode(1))
        }
        val file = File(input)
        return try {
            val audio = AudioFileIO.read(file)
            val header = audio.audioHeader
            val tags = FIELDS.mapNotNull { (key, field) -> audio.tag?.value(field)?.let { key to it } }
            val out = StringBuilder()
            out.append("Input #0, ").append(file.extension.lowercase(Locale.ROOT)).append(", from '").append(input).append("':\n")
            if (tags.isNotEmpty()) {
                out.append("  Metadata:\n")
                tags.forEach { (key, value) -> out.append("    ").append(key.padEnd(16)).append(": ").append(value.lines().first()).append('\n') }
            }
            out.append("  Duration: ").append(duration(header.preciseTrackLength))
                .append(", start: 0.000000, bitrate: ").append(header.bitRate).append(" kb/s\n")
            out.append(";FFMETADATA1\n")
            tags.forEach { (key, value) -> out.append(key).append('=').append(escape(value)).append('\n') }
            FFmpegSession(arguments, out.toString(), ReturnCode(0))
        } catch (e: Exception) {
            FFmpegSession(arguments, "$input: Invalid data found when processing input (${e.message})\n", ReturnCode(1))
        }
    }

    private fun Tag.value(field: FieldKey): String? =
        try { getFirst(field).takeIf { it.isNotEmpty() } } catch (e: Exception) { null }

    // ffmpeg's form HH:MM:SS.cc
    private fun duration(seconds: Double): String {
        val centis = Math.round(seconds * 100)
        return String.format(Locale.ROOT, "%02d:%02d:%02d.%02d", centis / 360000, centis / 6000 % 60, centis / 100 % 60, centis % 100)
    }

    // ffmetadata escapes '=', ';', '#', '\' and newlines with a backslash
    private fun escape(value: String): String = value.replace(Regex("[=;#\\\\\n]")) { "\\" + it.value }
}
