/*
 * Shows the theme settings screen through ComposeLambda(this, 5). Its onResume only logs; the
 * rebuild itself happens in MainActivity.onResume when the theme_changed preference is set.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import e1.b_2;

import graphics.ContentHost;

import app.screen.ComposeLambda;

public final class ThemeSettingsActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContentHost.setContent(this, new b_2(-691286043, new ComposeLambda(this, 5), true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("ThemeSettingsActivity", "Activity onResume, 强制刷新主题");
    }
}
