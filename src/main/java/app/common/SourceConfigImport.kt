package app.common

import android.content.Context
import app.ui.screen.MusicScreens
import com.daldafen.emo.utils.SourceConfig
import com.google.gson.Gson

/**
 * Imports source rules (音源) from pasted JSON {lines:[{id, name, enabled, searchApi, songApi, levels}]}.
 * Malformed JSON, no lines, or a line without id or name throws and nothing is stored; otherwise the
 * JSON is stored and becomes the current config at once.
 */
fun importConfig(context: Context, json: String) {
    val config = try {
        Gson().fromJson(json, SourceConfig::class.java)
    } catch (e: Exception) {
        null
    }
    @Suppress("SENSELESS_COMPARISON")
    val valid = config != null && config.lines != null && config.lines.isNotEmpty() &&
        config.lines.all { it != null && !it.id.isNullOrBlank() && !it.name.isNullOrBlank() }
    if (!valid) throw IllegalArgumentException("导入失败，请检查JSON格式和规则内容")
    context.getSharedPreferences(MusicScreens.SOURCE_PREFS, Context.MODE_PRIVATE).edit()
        .putString(MusicScreens.SOURCE_KEY, json).apply()
    MusicScreens.sourceConfig = config
}

/** Whether the current config has an enabled rule. */
fun hasEnabledSourceRule(): Boolean = MusicScreens.hasEnabledSourceRule()
