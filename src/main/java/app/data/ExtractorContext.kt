package app.data

import android.content.Context

/**
 * 提取器上下文
 * 封装 Context 依赖，提供给各个提取器使用
 */
class ExtractorContext(val context: Context)
