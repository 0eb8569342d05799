/*
 * Holds the app theme and dark-mode flag as StateFlows seeded from the theme_prefs
 * SharedPreferences, so collectors see the saved values from the start. A single instance per
 * process is shared through getInstance, which uses double-checked locking. notifyListeners reads
 * both current values and posts a ThemeChangeLambda onto the UI thread of each registered
 * activity, choosing the variant by the entry's index.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.screen.ActivityWithIndex
import com.daldafen.emo.MainActivity
import com.daldafen.emo.ui.screen.ThemeSettingsActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 主题管理器 - 使用 StateFlow 实现全局状态管理
 */
class ThemeManager(context: Context) {

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unsynchronized first check in
         * getInstance.
         */
        @Volatile
        var instance: ThemeManager? = null

        /** The one ThemeManager of the process, made on first use from the application context. */
        fun getInstance(context: Context): ThemeManager =
            instance ?: synchronized(this) {
                // Storing the application context means the singleton does not keep the caller's
                // Activity alive.
                instance ?: ThemeManager(context.applicationContext).also { instance = it }
            }
    }

    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    val themeState: MutableStateFlow<AppTheme> = MutableStateFlow(
        run {
            // An unknown saved name falls back to DEFAULT instead of throwing, as valueOf would.
            val index = prefs.getString("current_theme", "DEFAULT")
            // 按名称查找已保存的主题，找不到时使用 DEFAULT
            AppTheme.values().firstOrNull { it.name == index } ?: AppTheme.DEFAULT
        }
    )
    val currentTheme: StateFlow<AppTheme> = themeState.asStateFlow()

    val darkModeState: MutableStateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("dark_mode", false))
    val darkModeFlow: StateFlow<Boolean> = darkModeState.asStateFlow()

    val listeners: ArrayList<ActivityWithIndex> = ArrayList()

    fun notifyListeners() {
        val theme: AppTheme = themeState.value
        val isDark: Boolean = darkModeState.value
        Log.d("ThemeManager", "通知所有监听器主题变更: $theme, isDark=$isDark")
        for (item in listeners) {
            // An index 0 entry must be a MainActivity and any other index a ThemeSettingsActivity;
            // otherwise the cast throws ClassCastException.
            when (item.index) {
                0 -> {
                    val activity: Activity = item.activity as MainActivity
                    activity.runOnUiThread(androidx.core.app.ThemeChangeLambda(activity, 14))
                }

                else -> {
                    Log.d("ThemeSettingsActivity", "Theme changed, recreating activity")
                    val activity: Activity = item.activity as ThemeSettingsActivity
                    activity.runOnUiThread(androidx.core.app.ThemeChangeLambda(activity, 18))
                }
            }
        }
    }
}
