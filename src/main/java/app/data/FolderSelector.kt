/*
 * Keeps the user's chosen folders as a JSON list of FolderInfo in its own preferences file.
 * createFolderInfo takes a persistable grant for a picked URI, reads its display name and derives
 * a filesystem-style path through extractPath. addFolder then loads the stored list, replaces an
 * entry with the same path or URI or appends the new one, and saves the whole list back.
 * loadFolders treats any parse failure as corrupt data and clears the stored list. Gson is built
 * with a type adapter registered for Uri.
 */
package app.data

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import app.documents.DocumentResolver
import com.google.gson.reflect.TypeToken
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException

class FolderSelector(val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("folder_selector_prefs", Context.MODE_PRIVATE)
    private val gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
        .create()

    /**
     * 从URI提取路径
     */
    companion object {
        // For content URIs the last segment is split at its first colon; "primary" maps to
        // /storage/emulated/0, and any other volume id maps to /storage/<id>, e.g.
        // "1234-ABCD:Music" gives "/storage/1234-ABCD/Music". With no colon or no segment it
        // returns uri.path, which can be null. File URIs give their path, and other schemes give
        // the full URI string.
        fun extractPath(uri: Uri): String? {
            return try {
                when (uri.scheme) {
                    "content" -> {
                        val segment = uri.lastPathSegment
                        if (segment != null) {
                            // Everything after the first colon is the relative path, so "primary:a:b" yields
                            // "/storage/emulated/0/a:b".
                            val parts = segment.split(":", limit = 2)
                            if (parts.size >= 2) {
                                val storage = parts[0]
                                val relPath = parts[1]
                                
                                if (storage == "primary") {
                                    "/storage/emulated/0/$relPath"
                                } else {
                                    "/storage/$storage/$relPath"
                                }
                            } else {
                                uri.path
                            }
                        } else {
                            uri.path
                        }
                    }
                    "file" -> uri.path
                    else -> uri.toString()
                }
                        } catch (e: Exception) {
                Log.e("FolderSelector", "Failed to extract path from URI: $uri", e)
                uri.toString()
            }
        }
    }

    /**
     * 持久化URI权限
     */
    fun persistPermission(uri: Uri) {
        try {
            // takePersistableUriPermission throws SecurityException when the URI was not granted
            // with these flags; the catch logs it so callers carry on without a persisted grant.
            val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            context.contentResolver.takePersistableUriPermission(uri, takeFlags)
            Log.d("FolderSelector", "Persisted permission for: $uri")
                    } catch (e: Exception) {
            Log.e("FolderSelector", "Failed to persist permission for: $uri", e)
        }
    }

    /**
     * 加载文件夹列表
     */
    fun loadFolders(): List<FolderInfo> {
        // Null when nothing was saved yet or after clearFolders.
        val json = prefs.getString("selected_folders", null)
        return try {
            if (json != null) {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // FolderInfo objects rather than maps.
                val type = object : TypeToken<List<FolderInfo>>() {}
                val list = gson.fromJson<List<FolderInfo>>(json, type.type)
                // Gson can return null, e.g. for JSON "null"; that becomes an empty list.
                list ?: emptyList()
            } else {
                emptyList()
            }
                    } catch (e: JsonIOException) {
            Log.e("FolderSelector", "Gson serialization error, clearing folder cache", e)
            clearFolders()
            emptyList()
        } catch (e: JsonSyntaxException) {
            Log.e("FolderSelector", "Gson syntax error, clearing folder cache", e)
            clearFolders()
            emptyList()
        } catch (e: Exception) {
            Log.e("FolderSelector", "Failed to load folder list", e)
            clearFolders()
            emptyList()
        }
    }

    /**
     * 保存文件夹列表
     */
    fun saveFolders(folders: List<FolderInfo>) {
        try {
            // The whole list replaces the previous value; apply writes asynchronously, and on an
            // exception the old value stays.
            val json = gson.toJson(folders)
            prefs.edit().putString("selected_folders", json).apply()
            Log.d("FolderSelector", "Saved ${folders.size} folders to preferences")
                    } catch (e: Exception) {
            Log.e("FolderSelector", "Failed to save folder list", e)
        }
    }

    /**
     * 从URI创建FolderInfo
     */
    fun createFolderInfo(folderUri: Uri): FolderInfo? {
        // The grant is persisted first and persistPermission swallows its own errors, so a failed
        // grant does not stop creation. Any later exception returns null.
        return try {
            Log.d("FolderSelector", "Creating FolderInfo from URI: $folderUri")
            
            // 持久化权限
            persistPermission(folderUri)
            
            // 获取文件夹名称
            val folderName = DocumentResolver.resolve(context, folderUri).name ?: "未命名文件夹"
            
            // 提取文件路径
            val extractedPath = extractPath(folderUri)
            Log.d("FolderSelector", "Extracted path: $extractedPath")
            // Falls back to the full URI string when extractPath gives null.
            val folderPath = extractedPath ?: folderUri.toString()
            
            // musicCount and size keep their zero defaults here.
            val folderInfo = FolderInfo(
                name = folderName,
                path = folderPath,
                uri = folderUri.toString()
            )
            
            Log.d("FolderSelector", "Created FolderInfo: name=$folderName, path=$folderPath, uri=$folderUri")
            folderInfo
                    } catch (e: Exception) {
            Log.e("FolderSelector", "Failed to create FolderInfo from URI: $folderUri", e)
            null
        }
    }

    /**
     * 添加文件夹到列表
     */
    fun addFolder(newFolder: FolderInfo): ArrayList<FolderInfo> {
        // Copied into a mutable list, because the list loadFolders returns may be read-only.
        val folders = ArrayList(loadFolders())
        
        // 检查是否已存在相同的文件夹
        val existingIndex = folders.indexOfFirst { 
            // A match on either field counts as a duplicate. Two entries whose uri is null also
            // match each other.
            it.path == newFolder.path || it.uri == newFolder.uri 
        }
        
        if (existingIndex != -1) {
            // 更新现有文件夹
            folders[existingIndex] = newFolder
            Log.d("FolderSelector", "Updated existing folder: ${newFolder.name}")
        } else {
            // 添加新文件夹
            folders.add(newFolder)
            Log.d("FolderSelector", "Added new folder: ${newFolder.name}")
        }
        
        // The returned list is the one just saved; this load, modify and save sequence is not
        // synchronized.
        saveFolders(folders)
        return folders
    }

    /**
     * 清空所有文件夹
     */
    fun clearFolders() {
        // Removing the key makes loadFolders return an empty list.
        prefs.edit().remove("selected_folders").apply()
        Log.d("FolderSelector", "Cleared all folders")
    }
}
