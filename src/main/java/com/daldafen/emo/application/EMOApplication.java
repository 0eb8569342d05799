/*
 * Sets up app-wide objects when the process starts and saves player state on terminate. onCreate
 * loads the source config, then touches ThemeManager and the MusicPlayerManager view model, each
 * inside its own try so that a failure is logged and later steps still run. It then either
 * restores playback or saves the current state, depending on whether the stored queue index fits
 * the current queue.
 */
package com.daldafen.emo.application;

import android.app.Application;
import android.util.Log;

import app.data.ThemeManager;

import app.player2.MusicPlayerViewModel;

import app.player.MusicPlayerManager;

import app.ui.screen.MusicScreens;

import java.util.Collection;

public final class EMOApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("EMOApplication", "EMOApplication initialized");
        // The imported source rule (音源) is in force from the start, not only once the 我的 tab has read it.
        MusicScreens.loadSourceConfig(this);
        try {
            ThemeManager.Companion.getInstance(this);
            Log.d("EMOApplication", "ThemeManager initialized successfully");
        } catch (Exception e) {
            Log.e("EMOApplication", "Failed to initialize ThemeManager", e);
        }
        try {
            MusicPlayerManager.getPlayerViewModel(this);
            Log.d("EMOApplication", "MusicPlayerManager initialized successfully");
        } catch (Exception e2) {
            Log.e("EMOApplication", "Failed to initialize MusicPlayerManager", e2);
        }
        try {
            MusicPlayerViewModel playerViewModel = MusicPlayerManager.getPlayerViewModel(this);
            // current_index defaults to -1, so with nothing stored the check fails and the current
            // state is saved instead; with a queue of 3 items only 0, 1 or 2 lead to
            // restorePlayerState.
            int index = playerViewModel.getPreferences().getInt("current_index", -1);
            if (index >= 0 && index < ((Collection) playerViewModel.queue.getValue()).size()) {
                playerViewModel.restorePlayerState();
            } else {
                playerViewModel.saveCurrentState();
            }
        } catch (Exception e3) {
            Log.w("EMOApplication", "restore playback ignored", e3);
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        try {
            Log.d("EMOApplication", "准备保存播放器状态");
            MusicPlayerManager.getPlayerViewModel(this).saveCurrentState();
            Log.d("EMOApplication", "播放器状态已保存");
        } catch (Exception e) {
            Log.e("EMOApplication", "Failed to save player state on terminate", e);
        }
        try {
            // Kept in its own try so that a failed save above does not stop the callbacks from
            // being cleared.
            MusicPlayerManager.callbacks.clear();
            Log.d("EMOApplication", "MusicPlayerManager released");
        } catch (Exception e2) {
            Log.e("EMOApplication", "Failed to release MusicPlayerManager", e2);
        }
    }
}
