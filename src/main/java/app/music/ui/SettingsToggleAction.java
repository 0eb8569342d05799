/*
 * Handles a switch change for one of two settings, chosen by which constructor built the object.
 * Mode 0 stores the exclusive audio focus flag in state and preferences, then pushes it to the
 * player view model. The other mode controls desktop lyrics: when enabling without overlay
 * permission it opens the permission screen; otherwise it stores the flag and starts
 * DesktopLyricsService with a show or hide action. Failures in the view model or service steps are
 * logged or shown as a toast instead of being thrown.
 */
package app.music.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.daldafen.emo.service.DesktopLyricsService;

import app.data.DownloadSettings;
import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsToggleAction implements Function1 {
    // 0 toggles the audio focus mode, any other value toggles the desktop lyrics
    public final int mode;
    public final Context $this_Row;
    public final DownloadSettings $settings;
    /**
     * Both modes write the new switch value here, so this state holds the audio focus flag in mode
     * 0 and the desktop lyrics flag otherwise.
     */
    public final MutableState<Boolean> $exclusiveAudioFocus;

    /**
     * Passing Context first and then DownloadSettings selects the desktop lyrics mode; the
     * constructor with these two arguments swapped selects mode 0.
     */
    public SettingsToggleAction(Context context, DownloadSettings downloadSettings, MutableState<Boolean> mutableState) {
        this.mode = 1;
        this.$this_Row = context;
        this.$settings = downloadSettings;
        this.$exclusiveAudioFocus = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Context context = this.$this_Row;
                // Unboxing assumes a non-null Boolean; a null argument throws NullPointerException
                // here, before anything is saved.
                Boolean value = (Boolean) obj;
                boolean zBooleanValue = value;
                this.$exclusiveAudioFocus.setValue(value);
                // apply updates the preference in memory at once and writes it to disk in the
                // background, so state and stored value are both set before the view model is
                // touched.
                this.$settings.prefs.edit().putBoolean("exclusive_audio_focus", zBooleanValue).apply();
                Log.d("DownloadSettings",
                        "setExclusiveAudioFocus: " + zBooleanValue
                        + " (true=\u6df7\u5408\u64ad\u653e, false=\u72ec\u5360\u7126\u70b9)");
                try {
                    // If getting or updating the view model throws, the exception is logged, but
                    // the state and preference keep the new value.
                    MusicPlayerViewModel viewModel = MusicPlayerManager.getPlayerViewModel(context);
                    boolean previousMode = viewModel.exclusiveAudioFocus;
                    viewModel.exclusiveAudioFocus = zBooleanValue;
                    Log.d("MusicPlayerViewModel", "Audio focus mode updated: " + previousMode + " -> " + zBooleanValue);
                    viewModel.notifyAudioFocusMode();
                    Toast.makeText(context,
                            zBooleanValue ? "\u5df2\u542f\u7528\u6df7\u5408\u64ad\u653e"
                            : "\u5df2\u5173\u95ed\u6df7\u5408\u64ad\u653e\uff08\u4f7f\u7528\u7cfb\u7edf\u97f3\u9891\u7ba1\u7406\uff09",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("DownloadSettings", "Failed to update audio focus mode", e);
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) obj;
                boolean zBooleanValue = value;
                Context context = this.$this_Row;
                // Only enabling checks the overlay permission; disabling goes straight to storing
                // and hiding. Without the permission nothing is stored, and the state keeps its
                // old value.
                if (zBooleanValue && !Settings.canDrawOverlays(context)) {
                    try {
                        context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + context.getPackageName())));
                        Toast.makeText(context,
                                "\u8bf7\u6388\u4e88\u60ac\u6d6e\u7a97\u6743\u9650\u4ee5\u663e\u793a\u6b4c\u8bcd", Toast.LENGTH_LONG)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(context, "\u65e0\u6cd5\u6253\u5f00\u6743\u9650\u8bbe\u7f6e\u9875\u9762", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.$exclusiveAudioFocus.setValue(value);
                    this.$settings.prefs.edit().putBoolean("desktop_lyrics_enabled", zBooleanValue).apply();
                    Log.d("DownloadSettings", "Desktop lyrics enabled: " + zBooleanValue);
                    try {
                        Intent intent = new Intent(context, DesktopLyricsService.class);
                        if (zBooleanValue) {
                            intent.setAction("SHOW_LYRICS");
                            // On API 26 and later the intent goes through q2.f_2.j instead of
                            // startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                q2.f_2.j(context, intent);
                            } else {
                                context.startService(intent);
                            }
                            Toast.makeText(context, "\u684c\u9762\u6b4c\u8bcd\u5df2\u542f\u7528", Toast.LENGTH_SHORT).show();
                        } else {
                            // Hiding always uses startService, whatever the API level.
                            intent.setAction("HIDE_LYRICS");
                            context.startService(intent);
                            Toast.makeText(context, "\u684c\u9762\u6b4c\u8bcd\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // The state and preference were written before the service call, so a
                        // failed start still leaves the new value saved.
                        Log.e("DownloadSettings", "Failed to control desktop lyrics", e);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SettingsToggleAction(DownloadSettings downloadSettings, Context context, MutableState<Boolean> mutableState) {
        this.mode = 0;
        this.$settings = downloadSettings;
        this.$this_Row = context;
        this.$exclusiveAudioFocus = mutableState;
    }
}
