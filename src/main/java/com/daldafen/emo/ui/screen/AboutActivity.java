/*
 * Shows the About screen: onCreate passes AboutScreenContent, built with this activity, to
 * ContentHost.setContent inside a b_2 wrapper. Each instance also creates its own
 * RemoteConfigManager2 in the helper field.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import e1.b_2;

import graphics.ContentHost;

import music.repository.RemoteConfigManager2;

import app.music.ui.AboutScreenContent;

public final class AboutActivity extends ComponentActivity {
    public static final int DEFAULT_FLAG = 0;
    public final RemoteConfigManager2 helper = new RemoteConfigManager2();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContentHost.setContent(this, new b_2(1356640709, new AboutScreenContent(this, 1), true));
    }
}
