/*
 * Shows the favorite-music screen: onCreate sets FavoriteMusicContent, built with this activity,
 * as the Compose content inside a b_2 wrapper.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import e1.b_2;

import graphics.ContentHost;

import app.music.ui.FavoriteMusicContent;

public final class FavoriteMusicActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContentHost.setContent(this, new b_2(166032709, new FavoriteMusicContent(this, 1), true));
    }
}
