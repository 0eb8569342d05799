package androidx.core.app;

import android.app.Activity;
import android.util.Log;

import com.daldafen.emo.MainActivity;

/**
 * Runnable shared by several lambdas: kind selects the body, activity is the captured activity.
 * ThemeManager.notifyListeners posts it to the activity's UI thread after a theme change.
 */
public final class ThemeChangeLambda implements Runnable {
    public final Activity activity;
    public final int kind;

    public ThemeChangeLambda(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14: {
                // Flips needsRefresh the way MainActivity.onResume does, so the main screen
                // recomposes with the new theme.
                MainActivity mainActivity = (MainActivity) this.activity;
                Log.d("MainActivity", "主题变更，刷新界面");
                mainActivity.needsRefresh$delegate.setValue(Boolean.valueOf(!mainActivity.getNeedsRefresh()));
                return;
            }
            case 18:
                // ThemeSettingsActivity is rebuilt so its whole content picks up the new theme.
                this.activity.recreate();
                return;
            default:
                throw new IllegalArgumentException("ThemeChangeLambda kind " + this.kind);
        }
    }
}
