package app.data

/**
 * 文件夹信息数据类
 */
data class FolderInfo(
    val name: String,
    val path: String,
    val musicCount: Int = 0,
    val size: Long = 0,
    val uri: String? = null
)
