/*
 * Shows the download settings screen and owns a result launcher that the screen reaches through
 * getFolderPickerLauncher. onCreate registers the launcher before setting the content, so it
 * exists before the activity is started and before the UI can ask for it.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.media3.common.ActivityResultLambda;

import contract.PermissionContract;

import e1.b_2;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

import graphics.ContentHost;

import app.music.ui.DownloadSettingsContentLambda;

public final class DownloadSettingsActivity extends ComponentActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until onCreate runs; getFolderPickerLauncher returns it as is.
     */
    public ActivityResultLauncher launcher;
    public Function1 settings;

    /** The folder picker's launcher as the Kotlin callers name it (launchFolderPicker). */
    public final ActivityResultLauncher getFolderPickerLauncher() {
        return this.launcher;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.launcher = registerForActivityResult(new PermissionContract(3), new ActivityResultLambda(this, 16));
        ContentHost.setContent(this, new b_2(216821211, new DownloadSettingsContentLambda(this, 1), true));
    }
}
