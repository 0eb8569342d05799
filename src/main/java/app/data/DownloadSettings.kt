package app.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import app.documents.DocumentResolver
import java.util.regex.Pattern

class DownloadSettings(context: Context) {
        @JvmField
        val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        /**
         * Application context kept for DocumentResolver lookups in getDisplayPath; prefs is
         * obtained from the passed context before this.
         */
        private val context: Context = context.applicationContext 
    companion object {
        private const val PREFS_NAME = "download_settings"

        /**
         * 将URI格式化为可读的路径描述
         */
        private fun describeUri(uri: String): String {
            // Splits the last path segment at its first colon into volume and relative path, e.g.
            // "primary:Music/New" gives the internal-storage label, then " > Music > New". A
            // segment without a colon gets a prefix, a missing segment returns the raw URI, and
            // any exception gives a fixed label.
            return try {
                val treeUri = Uri.parse(uri)
                val lastPath = treeUri.lastPathSegment
                if (lastPath != null) {
                    val decodedPath = lastPath
                    if (decodedPath.contains(":")) {
                        val parts = decodedPath.split(":", limit = 2)
                        if (parts.size == 2) {
                            // Only the "primary" volume id is replaced by a label; other volume
                            // ids are shown as they are.
                            val storageName = if (parts[0] == "primary") "内部存储" else parts[0]
                            val path = parts[1].replace("/", " > ")
                            return "$storageName > $path"
                        }
                    }
                    "已选择: $decodedPath"
                } else {
                    uri
                }
                        } catch (e: Exception) {
                Log.e("DownloadSettings", "格式化URI出错", e)
                "已选择自定义路径"
            }
        }

        /**
         * 文件名非法字符处理函数
         */
        fun sanitizeFileName(name: String): String {
            // Matches backslash, slash, colon, asterisk, question mark, double quote, angle
            // brackets and pipe, and each one becomes an underscore, e.g. "AC/DC: Live?" becomes
            // "AC_DC_ Live_".
            val illegalChars = Pattern.compile("[\\\\/:*?\"<>|]")
            return illegalChars.matcher(name).replaceAll("_")
        }
    }

    /**
     * 根据当前设置生成文件名
     */
    fun buildFileName(title: String, artist: String, album: String): String {
        // The elvis repeats the default because getString is nullable even when a default is
        // given.
        val pattern = prefs.getString("filename_pattern", "{artist} - {title}") ?: "{artist} - {title}"
        
        // Only the values are sanitized, not the pattern. Title is inserted first, so a title
        // containing literal "{artist}" or "{album}" text is replaced again by the later steps.
        return pattern
            .replace("{title}", sanitizeFileName(title))
            .replace("{artist}", sanitizeFileName(artist))
            .replace("{album}", sanitizeFileName(album))
    }

    /**
     * 下载目录：文件路径或 SAF 的 content:// 树 Uri，未设置时为空
     */
    fun getDownloadPath(): String = prefs.getString("download_path", "") ?: ""

    /**
     * 下载目录是否为 SAF 选择的文件夹
     */
    fun isUseSaf(): Boolean = getDownloadPath().startsWith("content://")

    /**
     * Lyrics default to on; album art below defaults to off.
     */
    fun isDownloadLyrics(): Boolean = prefs.getBoolean("download_lyrics", true)

    fun shouldDownloadAlbumArt(): Boolean = prefs.getBoolean("download_album_art", false)

    /**
     * 设置页显示的下载目录
     */
    fun getDownloadFolder(): String = getDisplayPath()

    /**
     * Stored under "default_quality", which no method in this class reads back.
     */
    fun setAudioQuality(quality: String) {
        prefs.edit().putString("default_quality", quality).apply()
    }

    /**
     * 获取显示路径
     */
    fun getDisplayPath(): String {
            // Empty when no directory has been chosen; a non-SAF path is returned unchanged.
            val path = prefs.getString("download_path", "")?:""
            return try {
                if (path?.startsWith("content://") == true) {
                    val uri = Uri.parse(path)
                    // The resolved document's name is shown only when it exists and the name is
                    // non-empty; otherwise describeUri builds text from the URI itself.
                    val documentFile = DocumentResolver.resolve(context, uri)
                    if (documentFile.exists()) {
                        val fileName = documentFile.name
                        if (fileName != null && !fileName.isEmpty()) {
                            "存储路径: $fileName"
                        } else {
                            describeUri(path)
                        }
                    } else {
                        describeUri(path)
                    }
                } else {
                    path
                }
                        } catch (e: Exception) {
                // Any failure while resolving falls back to the raw stored string.
                Log.e("DownloadSettings", "获取显示路径出错", e)
                path
            }
        }
    }
